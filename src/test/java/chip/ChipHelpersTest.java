/*
 * Drives a chip's accessibility helper and font callback under Robolectric. Virtual view 0 is the
 * chip body and 1 the close icon, which is listed only once its drawable, visible flag and click
 * listener are set. The close node's description, click action, enabled state and bounds follow
 * the chip. A font answer with code 0 rewrites a chip's custom text, and code 1 reaches a
 * FontRequestHolder's listener.
 */
package chip;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.accessibility.AccessibilityNodeInfo;
import com.google.android.material.chip.Chip;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import text.FontListener;
import text.FontRequestHolder;

@RunWith(RobolectricTestRunner.class)
public class ChipHelpersTest {
    @Test
    public void closeIconIsVirtualViewOneOnlyWhenShown() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication(), null);
        chip.setText("Red");
        // Layout fixes the 100 by 40 area whose right part, x 60 to 100, the close bounds are
        // checked against.
        chip.layout(0, 0, 100, 40);
        ChipAccessibilityHelper helper = new ChipAccessibilityHelper(chip, chip);
        ArrayList ids = new ArrayList();
        helper.getVisibleVirtualViews(ids);
        assertEquals(Arrays.asList(0), ids);

        chip.closeIcon = new ColorDrawable();
        chip.chipDrawable.closeIconVisible = true;
        chip.onCloseIconClickListener = v -> {};
        ids.clear();
        helper.getVisibleVirtualViews(ids);
        assertEquals(Arrays.asList(0, 1), ids);
        // Id -1 is the host, whose node lists both virtual ids as children.
        assertEquals(2, helper.createNode(-1).getChildCount());

        chip.setEnabled(false);
        AccessibilityNodeInfo close = helper.getAccessibilityNodeProvider(chip).createAccessibilityNodeInfo(1);
        assertEquals("Remove Red", close.getContentDescription());
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        assertFalse(close.isEnabled());
        Rect bounds = new Rect();
        close.getBoundsInParent(bounds);
        assertEquals(new Rect(60, 0, 100, 40), bounds);

        // With empty chip text the description drops the name, and a set close-icon description
        // wins over it.
        chip.setText("");
        assertEquals("Remove", helper.createNode(1).getContentDescription());
        chip.closeIconContentDescription = "Close";
        assertEquals("Close", helper.createNode(1).getContentDescription());
        assertEquals("", helper.createNode(0).getContentDescription());
    }

    @Test
    public void fontCallbacks() {
        Chip chip = new Chip(RuntimeEnvironment.getApplication(), null);
        chip.chipDrawable.useCustomText = true;
        chip.chipDrawable.customText = "Custom";
        new FontCallbackAdapter(0, chip).onFontRetrieved(null, true);
        assertEquals("Custom", chip.getText().toString());

        int[] told = {0};
        FontListener listener = () -> told[0]++;
        FontRequestHolder holder = new FontRequestHolder(listener);
        FontCallbackAdapter adapter = new FontCallbackAdapter(1, holder);
        // The retrieval with true leaves dirty false; after the retrieval with false and the
        // failure it is set, with the listener told twice over the three calls.
        adapter.onFontRetrieved(null, true);
        assertFalse(holder.dirty);
        adapter.onFontRetrieved(null, false);
        adapter.onFontRequestFailed(1);
        assertTrue(holder.dirty);
        assertEquals(2, told[0]);
    }
}
