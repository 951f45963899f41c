/*
 * Checks the rate prompt shown at start, which is driven by counters in the
 * "android_rate_pref_file" preferences. Each start resets alert-dialog tracking, creates the
 * activity through TestApp.controller(false) and returns the rate dialog if one is showing. Going
 * by the cases, each start raises the stored launch count by one. A dialog appears for 10 launches
 * with an 11-day-old install, but not for 9 launches or for a 9-day-old install. Choosing remind
 * later or rate now both keep the next start from prompting.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RatePromptTest {
    /**
     * Milliseconds in one day: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    /** Stores the launch count and install age, then starts the app; returns the rate dialog shown, or null. */
    private static AlertDialog start(int launches, long installDaysAgo) {
        // The install date is set that many days back from now.
        prefs().edit().putInt("android_rate_launch_times", launches)
                .putLong("android_rate_install_date", new Date().getTime() - installDaysAgo * DAY).commit();
        return start();
    }

    private static AlertDialog start() {
        ShadowAlertDialog.reset();
        TestApp.controller(false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that is left over but already dismissed counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void launchesAreCountedAndTheDueDialogRemindsLater() {
        assertNull(start());
        // The first start records an install date and a launch count of 1.
        assertTrue(prefs().getLong("android_rate_install_date", 0) > 0);
        assertEquals(1, prefs().getInt("android_rate_launch_times", 0));
        assertNull(start());
        assertEquals(2, prefs().getInt("android_rate_launch_times", 0));

        AlertDialog dialog = start(9, 11);
        // The start itself raised 9 to 10, which, together with 11 days, makes the prompt due.
        assertEquals(10, prefs().getInt("android_rate_launch_times", 0));
        assertEquals("Rate now", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("Remind me later", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        long before = new Date().getTime();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        TestApp.idle();
        // Remind later stores a time no earlier than the click, and the next start shows nothing.
        assertTrue(prefs().getLong("android_rate_remind_interval", 0) >= before);
        assertNull(start());
    }

    @Test
    public void rateNowOpensTheStoreAndStopsThePrompt() {
        AlertDialog dialog = start(9, 11);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link ends with details?id= followed by the package name.
        assertTrue(store.getDataString().endsWith("details?id=" + RuntimeEnvironment.getApplication().getPackageName()));
        // After rating, even 20 launches and 30 days show nothing.
        assertNull(start(20, 30));
    }

    @Test
    public void tooFewLaunchesOrARecentInstallShowNothing() {
        // 8 stored launches become 9, which is too few.
        assertNull(start(8, 11));
        // 9 stored launches become 10, but a 9-day-old install is still too recent.
        assertNull(start(9, 9));
    }
}
