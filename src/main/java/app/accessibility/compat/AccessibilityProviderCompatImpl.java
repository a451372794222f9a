/*
 * Adds the extra-data callback to the provider, but the callback only dereferences the host and
 * puts nothing into the node info or bundle.
 */
package app.accessibility.compat;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.config.TypedDelegate;

public final class AccessibilityProviderCompatImpl extends AccessibilityProviderCompat {
    public AccessibilityProviderCompatImpl(TypedDelegate typedDelegate) {
        super(typedDelegate);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        this.host.getClass();
    }
}
