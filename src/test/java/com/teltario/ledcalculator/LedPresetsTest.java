/*
 * Checks the add and delete entries of the LED spinner on the calculator page, and what they
 * store. Selecting row 1 opens an add dialog whose fields are filled in and submitted. Row 2 opens
 * a delete dialog that has its own spinner of LEDs. Results are checked both in the spinner and by
 * reading LedDatabase directly; by the asserts, the database holds three fewer entries than the
 * spinner has rows. Non-pro users get the purchase dialog for both rows instead. ConverterTest
 * also uses the shows helper.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.led.Led;
import app.led.LedDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The LED spinner's add (row 1) and delete (row 2) entries. */
@RunWith(RobolectricTestRunner.class)
public class LedPresetsTest {

    @Test
    public void proAddsLedThatCanBeChosen() {
        MainActivity activity = TestApp.start(true);
        Spinner spinner = activity.homeFragment.ledSpinner;
        int rows = spinner.getCount();
        // choose returns the latest dialog, which here is the add dialog.
        Dialog dialog = choose(spinner, 1);
        add(dialog, "Test LED", "2.0", "15");
        assertEquals(rows + 1, spinner.getCount());
        // The new LED lands at the old row count, so it is the last row. Its label starts with the
        // name and may carry more text after it.
        assertTrue(label(spinner, rows).startsWith("Test LED"));
        // A valid add closes the dialog.
        assertFalse(dialog.isShowing());

        choose(spinner, rows);
        // Choosing the new row fills the LED voltage and current fields, with 2.0 shown as 2.
        assertEquals("2", activity.homeFragment.ledVoltageInput.getText().toString());
        assertEquals("15", activity.homeFragment.currentInput.getText().toString());
    }

    @Test
    public void unusableInputGetsMessageAndAddsNothing() {
        MainActivity activity = TestApp.start(true);
        Spinner spinner = activity.homeFragment.ledSpinner;
        int rows = spinner.getCount();
        Dialog dialog = choose(spinner, 1);
        String message = activity.getString(R.string.add_led_invalid);
        // Four unusable inputs: an empty name, a voltage that is not a number, a zero current and
        // a negative voltage. Toasts are reset before each one, so the check sees only the toast
        // from that attempt.
        for (String[] input : new String[][]{{"", "2", "15"}, {"X", "abc", "15"}, {"X", "2", "0"}, {"X", "-2", "15"}}) {
            ShadowToast.reset();
            add(dialog, input[0], input[1], input[2]);
            assertEquals(message, ShadowToast.getTextOfLatestToast());
        }
        // The dialog stays open through all four attempts, so each attempt reuses it.
        assertTrue(dialog.isShowing());
        assertEquals(rows, spinner.getCount());
        // Nothing was stored: the database count is still three below the spinner's rows.
        assertEquals(rows - 3, new LedDatabase(activity).loadLeds().size());
    }

    @Test
    public void proDeletesTheChosenLed() {
        MainActivity activity = TestApp.start(true);
        Spinner spinner = activity.homeFragment.ledSpinner;
        List<String> before = names(activity);
        int rows = spinner.getCount();
        Dialog dialog = choose(spinner, 2);
        Spinner list = dialog.findViewById(R.id.sp_file_format);
        // The delete list holds one entry more than there are stored LEDs, so stored LED i sits at
        // list position i + 1.
        assertEquals(before.size() + 1, list.getCount());
        // Position 2 picks the second stored LED, which is index 1 in before.
        choose(list, 2);
        dialog.findViewById(R.id.createSheetButton).performClick();
        TestApp.idle();

        before.remove(1);
        assertEquals(before, names(activity));
        assertEquals(rows - 1, spinner.getCount());
        // Spinner row 4 now shows the LED at index 1. This matches stored LED i sitting at spinner
        // row i + 3.
        assertEquals(before.get(1), label(spinner, 4).substring(0, before.get(1).length()));
        // The R.string.record_deleted text appears in the activity's view tree.
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.record_deleted)));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void nonProGetsProDialogForAddAndDelete() {
        MainActivity activity = TestApp.start(false);
        Spinner spinner = activity.homeFragment.ledSpinner;
        int leds = names(activity).size();
        for (int row = 1; row <= 2; row++) {
            // Keeps the latest dialog so the test can tell that a new pro dialog opened.
            Dialog last = ShadowDialog.getLatestDialog();
            choose(spinner, row);
            ShadowAlertDialog pro = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            // A new alert dialog must have opened for this row, not the one left over from before.
            assertNotSame(last, ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(activity.getString(R.string.buy_the_ultimate_version), pro.getTitle().toString());
            // Dismissed so the next row starts with no pro dialog showing.
            ShadowAlertDialog.getLatestAlertDialog().dismiss();
        }
        // Neither row changed the stored LEDs.
        assertEquals(leds, names(activity).size());
    }

    private static Dialog choose(Spinner spinner, int position) {
        spinner.setSelection(position);
        // Lets the selection listener run. If no dialog opened, the dialog returned is an older
        // one.
        TestApp.idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void add(Dialog dialog, String name, String voltage, String current) {
        ((EditText) dialog.findViewById(R.id.add_led_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.add_led_voltage)).setText(voltage);
        ((EditText) dialog.findViewById(R.id.add_led_current)).setText(current);
        dialog.findViewById(R.id.add_led_button).performClick();
        TestApp.idle();
    }

    private static String label(Spinner spinner, int position) {
        // Builds a fresh row view from the adapter, with a null convertView, instead of reading
        // the row the spinner shows, so any position can be read.
        View row = spinner.getAdapter().getView(position, null, spinner);
        return ((TextView) row.findViewById(R.id.row_label)).getText().toString();
    }

    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        // Opens a new LedDatabase on every call, so the names reflect what is stored now, not what
        // the spinner shows.
        for (Led led : new LedDatabase(activity).loadLeds()) {
            names.add(led.name);
        }
        return names;
    }

    /** Whether a shown TextView in the tree has this text. */
    static boolean shows(View view, String text) {
        // isShown also needs every ancestor to be visible, so text inside a hidden parent does not
        // count. The search is depth-first and stops at the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
