/*
 * Adapts the platform AccessibilityNodeProvider to a TypedDelegate host. Lookups and actions for
 * virtual view ids are passed to the host, and the NodeInfo wrappers it returns are unwrapped to
 * their platform node info. Text search returns null here, and performAction passes the host's
 * boolean straight through.
 */
package app.accessibility.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.config.TypedDelegate;

import java.util.List;

public class AccessibilityProviderCompat extends AccessibilityNodeProvider {
    /**
     * Every callback goes through this object; it is set once in the constructor.
     */
    public final TypedDelegate host;

    public AccessibilityProviderCompat(TypedDelegate typedDelegate) {
        this.host = typedDelegate;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfo itemView = this.host.resolveItemView(virtualViewId);
        if (itemView == null) {
            return null;
        }
        return itemView.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        this.host.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        NodeInfo subItem = this.host.resolveSubItem(focus);
        if (subItem == null) {
            return null;
        }
        return subItem.info;
    }

    /**
     * Reports whatever host.handleCommand returns for the virtual view id, action and argument
     * bundle.
     */
    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.host.handleCommand(virtualViewId, action, arguments);
    }
}
