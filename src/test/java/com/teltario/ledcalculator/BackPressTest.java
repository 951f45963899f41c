/*
 * Robolectric checks of the main screen's back-press flow. A non-pro start shows one shipped
 * recommended app in the banner. Back opens a dialog listing every app from the raw JSON: its rows
 * open store links, its positive button shares the app's store link, and its negative button on a
 * later back finishes the activity. The neutral button leads to rating, where five stars opens the
 * store page and closes the dialog and two stars shows a comment field and sends it by email. A
 * pro start leaves the banner empty.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BackPressTest {

    /** Title to store URL of the shipped recommended apps. */
    private static Map<String, String> shippedApps(MainActivity activity) throws Exception {
        // The \A delimiter makes the Scanner return the whole resource as one token, which is
        // parsed as one JSON array.
        JSONArray list = new JSONArray(new Scanner(activity.getResources().openRawResource(R.raw.recommended_apps))
                .useDelimiter("\\A").next());
        Map<String, String> apps = new HashMap<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject app = list.getJSONObject(i);
            // Keyed by title, so a repeated title keeps only the last store link.
            apps.put(app.getString("title"), app.getString("store"));
        }
        return apps;
    }

    private static AlertDialog back(MainActivity activity) {
        activity.onBackPressed();
        // Work queued by the back press is run first, so the latest dialog is the one it showed.
        TestApp.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button; its listener runs from the main looper. */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        TestApp.idle();
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.app_title)).getText().toString();
    }

    @Test
    public void nonProBackListsTheShippedAppsAndSharesAndExits() throws Exception {
        MainActivity activity = TestApp.start(false);
        Map<String, String> apps = shippedApps(activity);
        ViewGroup banner = activity.findViewById(R.id.ad_container);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        // The test accepts any shipped app in the banner row.
        assertTrue(apps.containsKey(title(banner.getChildAt(0))));

        AlertDialog dialog = back(activity);
        assertEquals("RECOMMENDED APPS", shadowOf(dialog).getTitle().toString());
        ViewGroup rows = dialog.findViewById(R.id.recycler);
        // One row per shipped app, each titled as a shipped app.
        assertEquals(apps.size(), rows.getChildCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(apps.containsKey(title(rows.getChildAt(i))));
        }
        // The second row is used, so the resource must hold at least two apps.
        View row = rows.getChildAt(1);
        row.findViewById(R.id.app_container).performClick();
        // getNextStartedActivity removes the intent it returns, so each later read sees only newer
        // starts.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(apps.get(title(row)), open.getDataString());

        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        // A second back shows the dialog again, and the negative button ends the activity.
        press(back(activity), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    /** Back, Rate, the given stars: returns the rating dialog. */
    private static AlertDialog rate(MainActivity activity, float stars) {
        press(back(activity), AlertDialog.BUTTON_NEUTRAL);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) rating.findViewById(R.id.rating_bar)).setRating(stars);
        return rating;
    }

    /** Above 4 stars opens the store page (in the store app when there is one), else the comment is emailed. */
    @Test
    public void rateOpensStoreForFiveStarsAndEmailsTheCommentOtherwise() {
        MainActivity activity = TestApp.start(false);
        String id = activity.getPackageName();
        AlertDialog rating = rate(activity, 5f);
        assertEquals(View.GONE, rating.findViewById(R.id.rating_comment).getVisibility());
        rating.findViewById(R.id.rating_submit).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + id, store.getDataString());
        // Submitting closes the rating dialog, so the next rate call opens a new one.
        assertFalse(rating.isShowing());

        rating = rate(activity, 2f);
        EditText comment = rating.findViewById(R.id.rating_comment);
        assertEquals(View.VISIBLE, comment.getVisibility());
        comment.setText("Too dim at 20 mA");
        rating.findViewById(R.id.rating_submit).performClick();
        // The started intent wraps the email in EXTRA_INTENT, as a chooser does.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto", email.getData().getScheme());
        assertEquals("feedback@developer.example", email.getData().getSchemeSpecificPart());
        assertEquals("Too dim at 20 mA", email.getStringExtra(Intent.EXTRA_TEXT));

        Intent market = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + id));
        ResolveInfo vending = new ResolveInfo();
        vending.activityInfo = new ActivityInfo();
        vending.activityInfo.name = "Store";
        vending.activityInfo.applicationInfo = new ApplicationInfo();
        vending.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Registering the store app for the market link makes it resolvable, so the next five-star
        // submit targets that package with the market URI instead of the web link.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, vending);
        rate(activity, 5f).findViewById(R.id.rating_submit).performClick();
        store = shadowOf(activity).getNextStartedActivity();
        assertEquals(market.getData(), store.getData());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
    }

    @Test
    public void proHasNoBanner() {
        MainActivity activity = TestApp.start(true);
        // Pro adds no view to the ad container.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());
    }
}
