/*
 * Checks the pro optimize features of the calculator page, reusing CalculatorTest's calc and text
 * helpers. One test presses the optimize button after a series-parallel result and reads a dialog
 * that pairs each before value with its after value. Another turns on auto-optimize, which
 * replaces the mode choice with a total LED count and picks the series count, the strings and the
 * mode itself. Non-pro users get the Go PRO dialog from both controls.
 */
package com.teltario.ledcalculator;

import static com.teltario.ledcalculator.CalculatorTest.calc;
import static com.teltario.ledcalculator.CalculatorTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.renlero.ui.CalculatorFragment;

/** Auto-optimize (pro): the LED arrangement it computes and the before/after comparison. */
@RunWith(RobolectricTestRunner.class)
public class OptimizeTest {

    /**
     * Joins the before and after TextViews of one dialog row as "before | after".
     */
    static String row(Dialog d, int before, int after) {
        return text((TextView) d.findViewById(before)) + " | " + text((TextView) d.findViewById(after));
    }

    @Test
    public void optimizeShowsBeforeAndAfter() {
        CalculatorFragment f = calc(TestApp.start(true), R.id.ta, "12", "3.2", "20", "2", "2");
        assertEquals(View.VISIBLE, f.optimizeButton.getVisibility());
        f.optimizeButton.performClick();
        TestApp.idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // Before: 2 strings of 2 LEDs. After: the total of 4 re-arranged gives 3 in series, one string.
        assertEquals("4 LEDs | 3 LEDs", row(d, R.id.nb_leds_before_tv, R.id.nb_leds_after_tv));
        assertEquals("2 | 1", row(d, R.id.nb_strips_before_tv, R.id.nb_strips_after_tv));
        assertEquals("2 | 3", row(d, R.id.nb_points_strip_before_tv, R.id.nb_points_strip_after_tv));
        // Before shows the unrounded 280 Ω of 2 LEDs in series (5.6 V / 20 mA). After, 3 in series
        // leave 2.4 V, which gives 120 Ω.
        assertEquals("280 Ω | 120 Ω", row(d, R.id.reels_before_tv, R.id.reels_after_tv));
        assertEquals("496.0 mW | 236.0 mW", row(d, R.id.power_before_tv, R.id.power_after_tv));
        // Efficiency: 6.4 / 12 ≈ 53 % before, and 9.6 / 12 = 80 % after.
        assertEquals("53 | 80", row(d, R.id.nb_points_before_tv, R.id.nb_points_after_tv));
        // Current through the chosen resistor: 5.6 V / 270 Ω ≈ 20.7 mA, shown as 21, and 2.4 V /
        // 120 Ω = 20 mA.
        assertEquals("21 mA | 20 mA", row(d, R.id.d_tv_before, R.id.d_tv_after));
        // Afterwards the calculator itself shows the optimized 120 Ω result.
        assertEquals("120 Ω, power rating 1/8 W", text(f.formulaLabel));
    }

    @Test
    public void autoOptimizeArrangesTheTotal() {
        MainActivity a = TestApp.start(true);
        CalculatorFragment f = a.homeFragment;
        f.autoOptimizeSwitch.performClick();
        // Auto-optimize hides the mode group and shows the options that hold the LED count.
        assertEquals(View.GONE, f.modeGroup.getVisibility());
        assertEquals(View.VISIBLE, f.optionsLayout.getVisibility());
        // 10 LEDs at 12 V and 3.2 V: 3 in series (floor 3.75), round(10 / 3) = 3 strings.
        f.customValueInput.setText("10");
        calc(a, 0, "12", "3.2", "20", "", "");
        // More than one string selects R.id.ta and fills both count fields.
        assertEquals(R.id.ta, f.modeGroup.getCheckedRadioButtonId());
        assertEquals("3", text(f.seriesInput));
        assertEquals("3", text(f.parallelInput));
        // 3 × 3 = 9 LEDs, one fewer than asked for.
        assertEquals("3 resistors, 9 LEDs", text(f.resultCountLabel));
        // 3 LEDs fit in one string.
        f.customValueInput.setText("3");
        calc(a, 0, "12", "3.2", "20", "", "");
        // A single string selects R.id.t6.
        assertEquals(R.id.t6, f.modeGroup.getCheckedRadioButtonId());
        assertEquals("1 resistor, 3 LEDs", text(f.resultCountLabel));
        f.customValueInput.setText("0");
        calc(a, 0, "12", "3.2", "20", "", "");
        // A count of 0 puts the error on the count field itself.
        assertEquals("The number of LEDs must be at least 1.", f.customValueInput.getError().toString());
    }

    @Test
    public void nonProGetsTheProDialog() {
        MainActivity a = TestApp.start(false);
        CalculatorFragment f = a.homeFragment;
        f.autoOptimizeSwitch.performClick();
        // For a non-pro user, a click leaves the switch unchecked.
        assertFalse(f.autoOptimizeSwitch.isChecked());
        assertEquals("Go PRO", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Cleared so the later check sees only a newly opened dialog.
        ShadowAlertDialog.reset();
        calc(a, R.id.ta, "12", "3.2", "20", "2", "2");
        // Runs out the ten-second wait that a non-pro calculation shows before its result.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        f.optimizeButton.performClick();
        assertFalse(f.autoOptimizeSwitch.isChecked());
        // The optimize button leads to the same Go PRO dialog.
        assertEquals("Go PRO", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
