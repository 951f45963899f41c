/*
 * Holds the platform's standard click accessibility action as one shared constant.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

public final class Actions {
    public static final AccessibilityAction CLICK = AccessibilityAction.ACTION_CLICK;
}
