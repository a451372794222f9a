package app.accessibility.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.config.TypedDelegate;

import java.util.List;

public class AccessibilityProviderCompat extends AccessibilityNodeProvider {
    public final TypedDelegate host;

    public AccessibilityProviderCompat(TypedDelegate typedDelegate) {
        this.host = typedDelegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        NodeInfo itemView = this.host.resolveItemView(i);
        if (itemView == null) {
            return null;
        }
        return itemView.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.host.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int i) {
        NodeInfo subItem = this.host.resolveSubItem(i);
        if (subItem == null) {
            return null;
        }
        return subItem.info;
    }

    /**
     * Reports whatever host.handleCommand returns for view id i, action i2 and the argument
     * bundle.
     */
    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        return this.host.handleCommand(i, i2, bundle);
    }
}
