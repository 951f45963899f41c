/*
 * Checks the main activity from launch: its two tabs and pager pages, the navigation drawer, the
 * about dialog on a first start or an upgrade, and the exit dialog on back. The row helper finds
 * drawer rows by their menu-item tag. toggleDrawer presses the toolbar's drawer button, and dialog
 * fetches the latest alert dialog and checks its title. The about test launches several times
 * against the same "MyPrefsFile" preferences, so the stored version code decides whether the
 * dialog appears again.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.renlero.ui.CalculatorFragment;

/** The main screen from the app's start: pages, drawer, about and exit dialogs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    static TextView row(MainActivity activity, int itemId) {
        // Each drawer row carries its MenuItem as its tag. The first matching row is returned,
        // otherwise an AssertionError naming the id is thrown.
        for (TextView row : activity.navigationView.rows) {
            if (((android.view.MenuItem) row.getTag()).getItemId() == itemId) return row;
        }
        throw new AssertionError("no drawer row " + itemId);
    }

    /** Taps the toolbar's drawer button. */
    static void toggleDrawer(MainActivity activity) {
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, so if the toolbar held more than
            // one, each would be pressed.
            if (activity.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
    }

    static AlertDialog dialog(String title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fails if the latest alert dialog is closed or has another title. If no dialog exists at
        // all, this throws NullPointerException.
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void firstStartShowsMainScreenAndAboutDialogOnce() {
        // A fresh launch, so the about dialog of a first start is showing.
        MainActivity activity = TestApp.launch().get();
        assertNotNull(activity.getActionBar());
        assertEquals(2, activity.tabLayout.getChildCount());
        assertEquals(activity.getString(R.string.tab_calculator), ((TextView) activity.tabLayout.getChildAt(0)).getText());
        assertEquals(activity.getString(R.string.tab_converter), ((TextView) activity.tabLayout.getChildAt(1)).getText());
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.homeFragment instanceof CalculatorFragment);
        // Page 0 of the pager is the calculator fragment's own view.
        assertSame(activity.homeFragment.mView, activity.viewPager.pages[0]);

        // The about dialog's title ends with the version name 3.6.
        AlertDialog about = dialog(activity.getString(R.string.about_title) + "3.6");
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        SharedPreferences prefs = activity.getSharedPreferences("MyPrefsFile", 0);
        // Confirming stores version code 36, which keeps the dialog away on later launches.
        assertEquals(36, prefs.getInt("version_code", 0));

        int shown = ShadowDialog.getShownDialogs().size();
        TestApp.launch();
        // The second launch adds no dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // An upgrade from an older version shows it again and clears the stored pro flag.
        prefs.edit().putInt("version_code", 35).putBoolean("PRO_OWNED_KEY", true).commit();
        // A stored code of 35, below 36, counts as an upgrade.
        TestApp.launch();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // With a default of true, this passes only if the flag was written as false, not merely
        // removed.
        assertFalse(prefs.getBoolean("PRO_OWNED_KEY", true));
    }

    @Test
    public void tabsAndDrawerChoosePages() {
        MainActivity activity = TestApp.start(false);
        // Tab 1 selects page 1 and checks the converter's drawer item.
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.proFragment.mView.getVisibility());
        assertTrue(activity.navigationView.menu.findItem(R.id.nav_extruded).isChecked());

        toggleDrawer(activity);
        assertEquals(View.VISIBLE, activity.navigationView.getVisibility());
        row(activity, R.id.nav_galvanized).performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertTrue(activity.navigationView.menu.findItem(R.id.nav_galvanized).isChecked());
        // Choosing a row hides the drawer as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, activity.navigationView.getVisibility());

        row(activity, R.id.nav_extruded).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.navigationView.menu.findItem(R.id.nav_extruded).isChecked());
    }

    @Test
    public void backClosesOpenDrawerThenProUserConfirmsExit() {
        MainActivity activity = TestApp.start(true);
        toggleDrawer(activity);
        assertEquals(View.VISIBLE, activity.navigationView.getVisibility());
        // The first back press closes the drawer without finishing the activity.
        activity.onBackPressed();
        assertEquals(View.INVISIBLE, activity.navigationView.getVisibility());
        assertFalse(activity.isFinishing());

        // With the drawer closed, the second back press opens the exit dialog.
        activity.onBackPressed();
        AlertDialog exit = dialog(activity.getString(R.string.exit_dialog_title));
        assertFalse(activity.isFinishing());
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        assertTrue(activity.isFinishing());
        // After finishing, the billing helper holds no listeners.
        assertTrue(activity.billingHelper.listeners.isEmpty());
    }
}
