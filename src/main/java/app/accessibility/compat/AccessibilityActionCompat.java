/*
 * Wraps a platform AccessibilityNodeInfo.AccessibilityAction together with a numeric id, an
 * optional ViewFilter and an optional argument class. An instance either adopts a platform action
 * it is given or builds one from the id and label. Equality and hashing go only through the
 * platform action, so two wrappers holding equal platform actions compare equal whatever their
 * filter or argument class. The static initializer builds the set of standard actions and keeps
 * some of them in public fields. For actions added in later API levels it passes null on older
 * devices, so the constructor builds a plain action from the resource id instead.
 */
package app.accessibility.compat;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Instances are immutable after construction; every field is final and is set once by the
 * five-argument constructor.
 */
public final class AccessibilityActionCompat {
    /**
     * Shared instances, each assigned once in the static initializer; the other actions built
     * there are created but not kept in any field.
     */
    public static final AccessibilityActionCompat focusAction;
    public static final AccessibilityActionCompat scrollUpAction;
    public static final AccessibilityActionCompat scrollDownAction;
    public static final AccessibilityActionCompat dismissAction;
    public static final AccessibilityActionCompat clickAction;
    public static final AccessibilityActionCompat clearFocusAction;
    public static final AccessibilityActionCompat scrollBackwardAction;
    public static final AccessibilityActionCompat scrollForwardAction;
    public static final AccessibilityActionCompat expandAction;
    public static final AccessibilityActionCompat collapseAction;
    /**
     * The id given to the constructor, which toString uses to look up a name; getId reads the
     * platform action instead.
     */
    public final int actionId;
    /**
     * Optional predicate over views; every action built in the static initializer passes null
     * here.
     */
    public final ViewFilter filter;
    /**
     * Argument type for actions that take parameters, e.g. GranularityArguments for the
     * movement-granularity actions; null for the rest.
     */
    public final Class commandClass;
    /**
     * Typed as Object, but getId and toString cast it to
     * AccessibilityNodeInfo.AccessibilityAction, so any adopted object must be one.
     */
    public final Object platformAction;

    /**
     * Convenience form with no filter and no argument class; the platform action is built from the
     * id and the label, which may be null.
     */
    public AccessibilityActionCompat(int actionId, String label) {
        this(null, actionId, label, null, null);
    }

    /**
     * Returns the platform action's id, not actionId; the two differ only when an adopted platform
     * action carries a different id from the one passed alongside it.
     */
    public final int getId() {
        return ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getId();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AccessibilityActionCompat)) {
            return false;
        }
        Object otherAction = ((AccessibilityActionCompat) obj).platformAction;
        Object action = this.platformAction;
        if (action == null) {
            if (otherAction != null) {
                return false;
            }
        } else if (!action.equals(otherAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object action = this.platformAction;
        if (action != null) {
            return action.hashCode();
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AccessibilityActionCompat: ");
        String name = NodeInfo.actionName(this.actionId);
        // Fall back to the platform label for ids without a symbolic name
        if (name.equals("ACTION_UNKNOWN") && ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel() != null) {
            name = ((AccessibilityNodeInfo.AccessibilityAction) this.platformAction).getLabel().toString();
        }
        sb.append(name);
        return sb.toString();
    }

    /**
     * Constructor for parameterised actions: the label is null and commandClass names the argument
     * type.
     */
    public AccessibilityActionCompat(int actionId, Class commandClass) {
        this(null, actionId, null, null, commandClass);
    }

    /**
     * Main constructor. With a null platformAction, a new AccessibilityAction is built from
     * actionId and label. Otherwise the given object is adopted as it is and the label is ignored.
     */
    public AccessibilityActionCompat(Object platformAction, int actionId, CharSequence label, ViewFilter filter, Class commandClass) {
        this.actionId = actionId;
        this.filter = filter;
        if (platformAction == null) {
            this.platformAction = new AccessibilityNodeInfo.AccessibilityAction(actionId, label);
        } else {
            this.platformAction = platformAction;
        }
        this.commandClass = commandClass;
    }

    static {
        // Standard actions use single-bit ids from ACTION_FOCUS (1) up to ACTION_SET_TEXT (1 << 21);
        // only some are kept in fields.
        focusAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_FOCUS, (String) null);
        clearFocusAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, (String) null);
        // Actions not stored in a field are still constructed; the shown code keeps no reference
        // to them.
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SELECT, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_SELECTION, (String) null);
        clickAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLICK, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_LONG_CLICK, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CLEAR_ACCESSIBILITY_FOCUS, (String) null);
        // Movement-granularity, HTML-element, set-selection and set-text actions carry the
        // argument class that describes their parameters.
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_NEXT_AT_MOVEMENT_GRANULARITY, GranularityArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PREVIOUS_AT_MOVEMENT_GRANULARITY, GranularityArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_NEXT_HTML_ELEMENT, HtmlElementArguments.class);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PREVIOUS_HTML_ELEMENT, HtmlElementArguments.class);
        scrollForwardAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, (String) null);
        scrollBackwardAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COPY, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_PASTE, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_CUT, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_SELECTION, SelectionArguments.class);
        expandAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_EXPAND, (String) null);
        collapseAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_COLLAPSE, (String) null);
        dismissAction = new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_DISMISS, (String) null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.ACTION_SET_TEXT, SetTextArguments.class);
        // From here on each action is passed as a platform constant together with its android.R.id
        // resource id, which becomes actionId.
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_ON_SCREEN, android.R.id.accessibilityActionShowOnScreen, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_TO_POSITION, android.R.id.accessibilityActionScrollToPosition, null, null, ScrollToPositionArguments.class);
        scrollUpAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_UP, android.R.id.accessibilityActionScrollUp, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_LEFT, android.R.id.accessibilityActionScrollLeft, null, null, null);
        scrollDownAction = new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_DOWN, android.R.id.accessibilityActionScrollDown, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_RIGHT, android.R.id.accessibilityActionScrollRight, null, null, null);
        // The page actions exist on the platform only from SDK 29. Below that, null is passed, and
        // the constructor builds an unlabelled action whose id is the resource id.
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP : null, android.R.id.accessibilityActionPageUp, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN : null, android.R.id.accessibilityActionPageDown, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT : null, android.R.id.accessibilityActionPageLeft, null, null, null);
        new AccessibilityActionCompat(Build.VERSION.SDK_INT >= 29 ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT : null, android.R.id.accessibilityActionPageRight, null, null, null);
        new AccessibilityActionCompat(AccessibilityNodeInfo.AccessibilityAction.ACTION_CONTEXT_CLICK, android.R.id.accessibilityActionContextClick, null, null, null);
        // Same version gate for the remaining newer actions: set progress from SDK 24, move window
        // from 26, the tooltips from 28, press-and-hold and IME enter from 30, the drag actions
        // from 32 and text suggestions from 33.
        new AccessibilityActionCompat(24 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS : null, android.R.id.accessibilityActionSetProgress, null, null, SetProgressArguments.class);
        new AccessibilityActionCompat(26 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_MOVE_WINDOW : null, android.R.id.accessibilityActionMoveWindow, null, null, MoveWindowArguments.class);
        new AccessibilityActionCompat(28 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TOOLTIP : null, android.R.id.accessibilityActionShowTooltip, null, null, null);
        new AccessibilityActionCompat(28 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_HIDE_TOOLTIP : null, android.R.id.accessibilityActionHideTooltip, null, null, null);
        new AccessibilityActionCompat(30 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD : null, android.R.id.accessibilityActionPressAndHold, null, null, null);
        new AccessibilityActionCompat(30 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER : null, android.R.id.accessibilityActionImeEnter, null, null, null);
        new AccessibilityActionCompat(32 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START : null, android.R.id.accessibilityActionDragStart, null, null, null);
        new AccessibilityActionCompat(32 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP : null, android.R.id.accessibilityActionDragDrop, null, null, null);
        new AccessibilityActionCompat(32 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL : null, android.R.id.accessibilityActionDragCancel, null, null, null);
        new AccessibilityActionCompat(33 <= Build.VERSION.SDK_INT ? AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS : null, android.R.id.accessibilityActionShowTextSuggestions, null, null, null);
        // The scroll-in-direction action comes from Api34Actions.scrollInDirection(), which is
        // called only when the SDK is 34 or higher.
        new AccessibilityActionCompat(34 <= Build.VERSION.SDK_INT ? Api34Actions.scrollInDirection() : null, android.R.id.accessibilityActionScrollInDirection, null, null, null);
    }
}
