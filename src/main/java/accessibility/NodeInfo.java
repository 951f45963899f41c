package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Wraps the node being filled in for a virtual view.
 */
public final class NodeInfo {
    public final AccessibilityNodeInfo node;

    public NodeInfo(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public final void addAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.node.addAction(action);
    }
}
