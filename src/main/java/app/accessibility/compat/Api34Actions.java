/*
 * Returns the platform's scroll-in-direction action, which exists only from API 34; the private
 * constructor forbids instances.
 */
package app.accessibility.compat;

import android.view.accessibility.AccessibilityNodeInfo;

public final class Api34Actions {
    private Api34Actions() {
    }

    public static AccessibilityNodeInfo.AccessibilityAction scrollInDirection() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION;
    }
}
