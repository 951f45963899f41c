/*
 * Drives the calculator page of a started MainActivity through Robolectric and checks the texts,
 * visibilities and colour-band drawables it shows. The calc helper picks a mode radio button,
 * types the five inputs, presses Calculate and runs pending main-looper work. Several tests make a
 * chain of calc calls on one activity, so the mode, the tolerance spinner and the inputs left by
 * one call carry into the next. TestApp.start(true) gives a pro user who sees the result at once.
 * TestApp.start(false) gives a non-pro user whose result waits behind a delayed dialog.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.renlero.ui.CalculatorFragment;

/** The calculator page: circuit modes, E12/E24, input errors and the non-pro wait dialog. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /** Picks the mode's radio button (0: none), fills the inputs and presses Calculate. */
    static CalculatorFragment calc(MainActivity a, int mode, String volts, String led, String ma, String series, String strings) {
        // This is always the activity's home fragment, so repeated calls on one activity reuse the
        // same views. A mode of 0 skips the click and keeps whichever mode was checked before.
        CalculatorFragment f = a.homeFragment;
        if (mode != 0) f.rootView.findViewById(mode).performClick();
        f.voltageInput.setText(volts);
        f.ledVoltageInput.setText(led);
        f.currentInput.setText(ma);
        f.seriesInput.setText(series);
        f.parallelInput.setText(strings);
        f.calculateButton.performClick();
        // Runs the posted main-looper tasks so the listeners finish. For a non-pro user the result
        // still waits on the delayed dialog, so the caller must advance the clock itself.
        TestApp.idle();
        return f;
    }

    static String text(TextView v) {
        return v.getText().toString();
    }

    static int image(ImageView v) {
        // Compares the resource id that the shadow recorded when the drawable was created, not its
        // pixels, so the asserts can match R.drawable ids directly.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void threeInSeriesGive120OhmsE12() {
        CalculatorFragment f = calc(TestApp.start(true), R.id.t6, "12", "3.2", "20", "3", "");
        assertEquals(View.VISIBLE, f.resultPanel.getVisibility());
        // 3 LEDs at 3.2 V drop 9.6 V, which leaves 2.4 V. 2.4 V / 0.020 A = 120 Ω, already an E12
        // value, and it dissipates 48 mW, which fits 1/8 W.
        assertEquals("Required resistance: 120Ω", text(f.messageLabel));
        assertEquals("120 Ω, power rating 1/8 W", text(f.formulaLabel));
        assertEquals("1 resistor, 3 LEDs", text(f.resultCountLabel));
        assertEquals(R.drawable.band_brown, image(f.bandOneImage));
        assertEquals(R.drawable.band_red, image(f.bandTwoImage));
        assertEquals(R.drawable.band_brown, image(f.bandThreeImage));
        assertEquals(R.drawable.gb, image(f.bandMultiplierImage));
        // The efficiency is the LED voltage over the supply: 9.6 / 12 = 80 %.
        assertEquals("Efficiency: 80 %", text(f.efficiencyLabel));
    }

    @Test
    public void seriesParallelSingleAndE24Switch() {
        MainActivity a = TestApp.start(true);
        CalculatorFragment f = calc(a, R.id.ta, "12", "3.2", "20", "2", "2");
        // Each string of 2 LEDs drops 6.4 V, which leaves 5.6 V. 5.6 V / 0.020 A = 280 Ω, and the
        // E12 series turns that into 270 Ω.
        assertEquals("270 Ω, power rating 1/8 W", text(f.formulaLabel));
        assertEquals("2 resistors, 4 LEDs", text(f.resultCountLabel));
        // With 270 Ω each string carries 5.6 / 270 ≈ 20.74 mA. Two strings give 41.48 mA, shown as
        // 41.5.
        assertEquals("Total current: 41.5 mA", text(f.totalCurrentLabel));
        assertEquals(View.VISIBLE, f.stringPowerLabel.getVisibility());

        calc(a, R.id.t_single, "12", "3.2", "20", "", "");
        // 12 − 3.2 = 8.8 V over 20 mA is 440 Ω. E12 gives 470 Ω, and 8.8² / 470 ≈ 0.165 W needs
        // the 1/4 W rating.
        assertEquals("Required resistance: 440Ω", text(f.messageLabel));
        assertEquals("470 Ω, power rating 1/4 W", text(f.formulaLabel));
        assertEquals(View.GONE, f.seriesPowerLabel.getVisibility());

        // Choosing E24 while the result shows recalculates with the E24 value.
        f.toleranceSpinner.setSelection(1);
        // Lets the spinner's selection listener run before the asserts.
        TestApp.idle();
        // In E24, 440 Ω becomes 430 Ω. 8.8² / 430 ≈ 0.18 W still fits 1/4 W.
        assertEquals("430 Ω, power rating 1/4 W", text(f.formulaLabel));
        assertEquals(R.drawable.band_orange, image(f.bandTwoImage));
        assertEquals(R.drawable.ga, image(f.bandMultiplierImage));

        // 10 V over 43 Ω dissipates 2.3 W: the rating rounds up, never below the dissipation.
        calc(a, 0, "12", "2", "230", "", "");
        // Mode 0 keeps the single mode, and the spinner stays on E24. So 10 V / 0.23 A ≈ 43.5 Ω is
        // shown as 43 Ω.
        assertEquals("43 Ω, power rating 3 W", text(f.formulaLabel));
    }

    @Test
    public void badInputShowsTheErrors() {
        MainActivity a = TestApp.start(true);
        CalculatorFragment f = calc(a, R.id.t_single, "", "3.2", "20", "", "");
        // An empty supply voltage gives the general message in messageLabel, not a per-field
        // error.
        assertEquals("Please fill in every field.", text(f.messageLabel));
        calc(a, R.id.t6, "12", "3.2", "20", "0", "");
        assertEquals("The number of LEDs must be at least 1.", f.seriesInput.getError().toString());
        calc(a, R.id.ta, "12", "3.2", "20", "2", "0");
        assertEquals("The number of strings must be at least 1.", f.parallelInput.getError().toString());
        calc(a, R.id.t6, "6", "3.2", "20", "2", "");
        // Two LEDs need 6.4 V, which is more than the 6 V supply, so the error sits on the supply
        // field.
        assertEquals("The LEDs need more voltage than the supply gives.", f.voltageInput.getError().toString());
        // None of the four failing inputs leaves the result panel shown.
        assertEquals(View.GONE, f.resultPanel.getVisibility());
    }

    @Test
    public void nonProWaitsTenSecondsAndGoProCancels() {
        MainActivity a = TestApp.start(false);
        CalculatorFragment f = calc(a, R.id.t6, "12", "3.2", "20", "3", "");
        // For a non-pro user, Calculate opens this wait dialog instead of showing the result.
        AlertDialog wait = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Calculating...", shadowOf(wait).getTitle().toString());
        // Nine seconds of main-looper time are not enough, so the result panel stays hidden.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(View.GONE, f.resultPanel.getVisibility());
        // The tenth second reaches the delay, which shows the 120 Ω result and closes the dialog.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Required resistance: 120Ω", text(f.messageLabel));
        assertFalse(wait.isShowing());

        // "Go PRO" closes the wait dialog and opens the pro dialog: no new result follows.
        calc(a, 0, "13", "3.2", "20", "3", "");
        // The second run, with a 13 V supply, opens a new wait dialog.
        wait = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(wait.isShowing());
        wait.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertEquals("Go PRO", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Even after the full ten seconds, the label still holds the 12 V result, so the cancelled
        // run never posted its result.
        assertEquals("Required resistance: 120Ω", text(f.messageLabel));
    }
}
