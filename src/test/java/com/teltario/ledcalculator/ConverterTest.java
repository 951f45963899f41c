/*
 * Checks the colour-code converter, which is the activity's second pager page, for pro and non-pro
 * users. A pro user builds a value by clicking children of the digit and multiplier rows, switches
 * to E24, and then enters a custom value with a unit. After each step the test compares the output
 * text and the four band drawables. All steps share one page, so each assert checks state left by
 * the steps before it. A non-pro user sees a cover and a panel over the page until grantPro hides
 * them.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The colour-code converter page (PowerFragment). */
@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    @Test
    public void proConvertsBandsAndCustomValues() {
        MainActivity activity = TestApp.start(true);
        // Switches to page 1 so the converter is the page being shown.
        activity.viewPager.setCurrentItem(1);
        View page = activity.proFragment.mView;
        ViewGroup first = page.findViewById(R.id.firstDigitRow);
        ViewGroup second = page.findViewById(R.id.secondDigitRow);
        ViewGroup power = page.findViewById(R.id.multiplierRow);
        TextView output = page.findViewById(R.id.converterOutput);
        // For a pro user the lock panel is hidden from the start.
        assertEquals(View.GONE, page.findViewById(R.id.nonProPanel).getVisibility());

        first.getChildAt(3).performClick(); // the first row starts at digit 1
        // The second row's child index matches its digit: child 7 gives 7, which makes 47.
        second.getChildAt(7).performClick();
        // Child 2 of the multiplier row gives 47 × 100 = 4.7 kΩ, shown as yellow, violet and red
        // bands.
        power.getChildAt(2).performClick();
        assertEquals("4.7 kΩ", output.getText().toString());
        assertBands(page, R.drawable.band_yellow, R.drawable.band_violet, R.drawable.band_red, R.drawable.gb);

        // 51 is in E24; E12 would snap it to 56.
        page.findViewById(R.id.seriesE24).performClick();
        // Child 4 of the first row is the digit 5, and child 1 of the second row is 1, so 51 × 100
        // = 5.1 kΩ.
        first.getChildAt(4).performClick();
        second.getChildAt(1).performClick();
        assertEquals("5.1 kΩ", output.getText().toString());
        assertBands(page, R.drawable.band_green, R.drawable.band_brown, R.drawable.band_red, R.drawable.ga);
        ((ViewGroup) page.findViewById(R.id.smallMultiplierRow)).getChildAt(0).performClick();
        // Child 0 of the small multiplier row turns 51 into 5.1 Ω, so the third band becomes gold.
        assertEquals("5.1 Ω", output.getText().toString());
        assertBands(page, R.drawable.band_green, R.drawable.band_brown, R.drawable.band_gold, R.drawable.ga);

        ((Switch) page.findViewById(R.id.customValueSwitch)).setChecked(true);
        EditText input = page.findViewById(R.id.customValueInput);
        // Checking the switch reveals the custom value field.
        assertEquals(View.VISIBLE, input.getVisibility());
        input.setText("4.6");
        ((Spinner) page.findViewById(R.id.unitSpinner)).setSelection(1);
        page.findViewById(R.id.customValueButton).performClick();
        // 4.6 with unit selection 1 becomes 4.7 kΩ, a value of the E24 series that is still
        // selected.
        assertEquals("4.7 kΩ", output.getText().toString());
        assertBands(page, R.drawable.band_yellow, R.drawable.band_violet, R.drawable.band_red, R.drawable.ga);

        input.setText("abc");
        page.findViewById(R.id.customValueButton).performClick();
        // Lets the message for the unreadable input appear.
        TestApp.idle();
        assertEquals("4.7 kΩ", output.getText().toString());
        // Text that is not a number leaves the output unchanged and puts the R.string.ceh text on
        // screen.
        assertTrue(LedPresetsTest.shows(activity.getWindow().getDecorView(), activity.getString(R.string.ceh)));
        // The parts stay those of 4.7 kΩ: an orange multiplier makes it 47 kΩ.
        ((Switch) page.findViewById(R.id.customValueSwitch)).setChecked(false);
        power.getChildAt(3).performClick();
        // Child 3 of the multiplier row multiplies the digits 4 and 7 by 1000, which gives 47 kΩ.
        assertEquals("47 kΩ", output.getText().toString());
    }

    @Test
    public void nonProSeesLockUntilProIsBought() {
        MainActivity activity = TestApp.start(false);
        View page = activity.proFragment.mView;
        View cover = page.findViewById(R.id.nonProView);
        View panel = page.findViewById(R.id.nonProPanel);
        // A non-pro user sees both the cover and the panel.
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Tapping the panel opens the purchase dialog.
        panel.performClick();
        assertEquals(activity.getString(R.string.buy_the_ultimate_version),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        activity.grantPro();
        // grantPro hides both views at once, without a restart.
        assertEquals(View.GONE, cover.getVisibility());
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Compares the four band ImageViews, in order, with the expected drawable resource ids, and
     * names the failing band 1 to 4 in the message. Passing fewer than four ids throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void assertBands(View page, int... drawables) {
        int[] ids = {R.id.band1, R.id.band2, R.id.band3, R.id.band4};
        for (int i = 0; i < 4; i++) {
            ImageView band = page.findViewById(ids[i]);
            assertEquals("band " + (i + 1), drawables[i], shadowOf(band.getDrawable()).getCreatedFromResId());
        }
    }
}
