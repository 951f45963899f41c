/*
 * Robolectric tests of what the drawer's items start. Each test starts the main screen through
 * TestApp.start with pro off. It then taps an item with choose, which checks that the drawer hides
 * and takes the intent that was started. Next, open checks that the intent names the expected
 * class and builds that activity. The theme test follows the restart into a new main screen, and
 * the contact test runs one intent with no mail app and then with one. The web, share and rate
 * tests check extras, loaded addresses and intent data.
 */
package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pro.ProStatus;

/** The screens and actions the main screen's drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class SecondaryScreensTest {

    /** Taps the drawer item and returns the intent it started; the drawer is closed afterwards. */
    static Intent choose(MainActivity activity, int itemId) {
        MainScreenTest.row(activity, itemId).performClick();
        assertEquals(View.INVISIBLE, activity.navigationView.getVisibility());
        // Robolectric queues started intents on the application's shadow, so this removes and
        // returns the one the click just started, or null if it started none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // A drawer item wired to the wrong screen fails here as an assertion rather than building
        // the wrong activity. setup then runs create, start, post-create, resume and visible.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void changeThemeRestartsMainScreenInChosenTheme() {
        MainActivity main = TestApp.start(false);
        // Kept so that a later check can show the restart made a fresh ProStatus rather than
        // reusing this one.
        ProStatus before = main.billingHelper;
        ChangeThemeActivity themes = open(ChangeThemeActivity.class, choose(main, R.id.nav_theme));
        themes.findViewById(R.id.theme_green).performClick();
        assertEquals(R.style.ColorGreen, themes.preferences.getInt("theme_selected", 0));
        assertEquals(R.color.colorGreen, themes.preferences.getInt("tool_bar_selected", 0));
        assertTrue(themes.isFinishing());

        // The restart intent is read from the theme activity's own shadow, because that activity
        // started it.
        MainActivity restarted = open(MainActivity.class, shadowOf(themes).getNextStartedActivity());
        assertNotSame(before, restarted.billingHelper);
        TypedValue primary = new TypedValue();
        // With resolveRefs true, colorPrimary resolves to the colour value itself. It can then be
        // compared with the green resource's colour int, which shows the new screen applied the
        // stored theme.
        restarted.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        assertEquals(restarted.getColor(R.color.colorGreen), primary.data);
    }

    @Test
    public void contactSupportMailsOrOffersLink() {
        MainActivity main = TestApp.start(false);
        // The same intent is used for both runs below, so only the package manager's registered
        // activities differ between them.
        Intent contact = choose(main, R.id.nav_contact);
        // No mail app: the snackbar's action opens the support link.
        ContactSupportActivity noMail = open(ContactSupportActivity.class, contact);
        noMail.findViewById(R.id.contact_send).performClick();
        // The action button is reached through the first child of the shown snackbar's view, the
        // content layout.
        View action = ((SnackbarContentLayout) Snackbar.current.view.getChildAt(0)).getActionView();
        action.performClick();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(noMail.getString(R.string.support_link), link.getDataString());

        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // Registering an activity with a SENDTO filter for mailto gives the next send a handler,
        // so the second screen takes the mail path.
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        // A new screen is built from the same intent, so it sees the mail app registered above.
        ContactSupportActivity mail = open(ContactSupportActivity.class, contact);
        ((EditText) mail.findViewById(R.id.contact_subject)).setText("Wrong colour bands");
        ((EditText) mail.findViewById(R.id.contact_message)).setText("4.7k shows yellow violet black");
        mail.findViewById(R.id.contact_send).performClick();
        // The started intent carries the SENDTO mail intent in EXTRA_INTENT, and the subject and
        // message typed above must come through as its extras.
        Intent sent = shadowOf(mail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals("Wrong colour bands", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("4.7k shows yellow violet black", sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyPolicyAndTermsLoadTheirAddresses() {
        MainActivity main = TestApp.start(false);
        Intent privacy = choose(main, R.id.nav_privacy);
        // The drawer marks the page kind in the type extra, pp here and tc for the terms. The
        // WebView must then have loaded the link string matching that kind.
        assertEquals("pp", privacy.getStringExtra("type"));
        WebView page = open(WebViewActivity.class, privacy).findViewById(R.id.web_view);
        assertEquals(main.getString(R.string.privacy_policy_link), shadowOf(page).getLastLoadedUrl());

        Intent terms = choose(main, R.id.nav_terms);
        assertEquals("tc", terms.getStringExtra("type"));
        page = open(WebViewActivity.class, terms).findViewById(R.id.web_view);
        assertEquals(main.getString(R.string.terms_link), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void shareAndRateStartTheirIntents() {
        MainActivity main = TestApp.start(false);
        String storeLink = main.getString(R.string.store_link);
        Intent chooser = choose(main, R.id.nav_share);
        // Share goes through a chooser that wraps an ACTION_SEND. Whatever text comes first, the
        // text must end with a colon, a newline and the store link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(":\n" + storeLink));

        Intent rate = choose(main, R.id.nav_rate);
        // Rate opens the same store link directly with ACTION_VIEW, so the parsed link must equal
        // the intent's data.
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(Uri.parse(storeLink), rate.getData());
    }
}
