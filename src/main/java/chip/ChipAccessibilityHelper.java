/*
 * Presents a chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. getVisibleVirtualViews always lists 0. It adds 1 only when the chip has a close
 * icon, its drawable state marks that icon visible and a close-icon click listener is set. For id
 * 1, onPopulateNodeForVirtualView supplies a description, the close icon's touch bounds, a click
 * action and the chip's enabled state.
 */
package chip;

import accessibility.Actions;
import accessibility.NodeInfo;

import touch.TouchHelper;

import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.teltario.ledcalculator.R;

import java.util.ArrayList;

public final class ChipAccessibilityHelper extends TouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override // touch.TouchHelper
    public final void getVisibleVirtualViews(ArrayList ids) {
        ids.add(0);
        Chip chip = this.chip;
        if (chip.hasCloseIcon()) {
            ChipState chipState = chip.chipDrawable;
            // virtual view 1 is the close icon
            if ((chipState != null && chipState.closeIconVisible) && chip.onCloseIconClickListener != null) {
                ids.add(1);
            }
        }
    }

    @Override // touch.TouchHelper
    public final void onPopulateNodeForVirtualView(int id, NodeInfo nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.node;
        if (id == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                // Without a custom description, the chip_close_icon_description string is filled
                // with the chip text, or with an empty string when there is no text, then trimmed
                // so the empty case leaves no stray spaces.
                accessibilityNodeInfo.setContentDescription(chip.getContext().getString(R.string.chip_close_icon_description, TextUtils.isEmpty(text) ? "" : text).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.getCloseIconTouchBoundsInt(chip));
            nodeInfo.addAction(Actions.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            return;
        }
        // Id 0 and any id other than 1 get an empty description and empty bounds.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.EMPTY_BOUNDS);
    }
}
