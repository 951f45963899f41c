/*
 * Answers accessibility node requests for a host view and its virtual children. The provider
 * handed to the framework forwards every id to createNode. The host id yields the host's own node
 * plus one child per id the subclass reports at that moment. Any other id yields a default virtual
 * node, which the subclass then fills in.
 */
package touch;

import accessibility.NodeInfo;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

/**
 * Accessibility delegate that presents parts of its host view as virtual views. The host's node
 * lists the ids from getVisibleVirtualViews as children; the node of each id is filled in by
 * onPopulateNodeForVirtualView. Installed with host.setAccessibilityDelegate(helper).
 */
public abstract class TouchHelper extends View.AccessibilityDelegate {
    public final View host;

    public TouchHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList ids);

    public abstract void onPopulateNodeForVirtualView(int id, NodeInfo nodeInfo);

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        // A new provider with no state of its own is returned per call, and each node is built
        // when it is asked for, so nodes follow the current ids.
        return new AccessibilityNodeProvider() {
            @Override
            public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
                return createNode(id);
            }
        };
    }

    public final AccessibilityNodeInfo createNode(int id) {
        if (id == AccessibilityNodeProvider.HOST_VIEW_ID) {
            AccessibilityNodeInfo node = new AccessibilityNodeInfo(this.host);
            this.host.onInitializeAccessibilityNodeInfo(node);
            ArrayList ids = new ArrayList();
            getVisibleVirtualViews(ids);
            for (Object child : ids) {
                // Ids must be Integer objects; anything else fails this cast with a
                // ClassCastException.
                node.addChild(this.host, (Integer) child);
            }
            return node;
        }
        // The defaults are set before the subclass populates the node, so it can override them, as
        // a disabled chip does with enabled.
        AccessibilityNodeInfo node = new AccessibilityNodeInfo(this.host, id);
        node.setEnabled(true);
        node.setClassName(View.class.getName());
        node.setPackageName(this.host.getContext().getPackageName());
        node.setParent(this.host);
        onPopulateNodeForVirtualView(id, new NodeInfo(node));
        return node;
    }
}
