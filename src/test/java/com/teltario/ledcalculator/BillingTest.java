package com.teltario.ledcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProxyBillingActivity;

import java.util.List;

import billing.BillingConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static final String BOUGHT = "{\"productId\":\"ledcalculatorpro_1\",\"purchaseToken\":\"t\"}";
    static final String PENDING = "{\"productId\":\"ledcalculatorpro_1\",\"purchaseState\":4}";

    /** The pro dialog's OK: product details, the buy screen, and back with the store's answer (unpaid). */
    @Test
    public void proDialogOkBuysThroughBuyScreen() {
        MainActivity activity = TestApp.start(false);
        assertEquals("Purchase Canceled", buy(activity));
        assertNotPro(activity);
    }

    /** A bought item is refused by the signature check; a pending one is only reported; "already owned" re-queries. */
    @Test
    public void storeAnswersOfTheBuy() throws Exception {
        MainActivity activity = TestApp.start(false);
        BillingConnection.buyCode = 0;
        BillingConnection.owned.add(new Purchase(BOUGHT, "sig"));
        assertEquals("Error : Invalid Purchase", buy(activity));
        assertNotPro(activity);
        BillingConnection.owned.set(0, new Purchase(PENDING, "sig"));
        assertEquals("Purchase is Pending. Please complete Transaction", buy(activity));
        BillingConnection.buyCode = 7;
        BillingConnection.owned.set(0, new Purchase(BOUGHT, "sig"));
        assertEquals("Error : Invalid Purchase", buy(activity));
        assertNotPro(activity);
    }

    /** A client whose connection failed isn't used: the tap connects a new one, which goes on to buy once connected. */
    @Test
    public void tapReconnectsClientNotReady() {
        TestApp.start(false);
        BillingConnection.setupCode = 3;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestApp.idle();
        assertFalse(activity.billingClient.isReady());
        okProDialog(activity);
        assertEquals("Error Billing service unavailable.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        BillingConnection.setupCode = 0;
        okProDialog(activity);
        assertEquals(ProxyBillingActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** After onDestroy the client is closed, the shared pro status lets the activity go, and the store's purchase answers no longer reach the activity. */
    @Test
    public void destroyEndsConnection() {
        ActivityController<MainActivity> controller = TestApp.controller(false);
        MainActivity activity = controller.get();
        controller.pause().stop().destroy();
        assertFalse(activity.billingClient.isReady());
        assertFalse(activity.billingHelper.listeners.contains(activity));
        assertNull(activity.billingHelper.activity);
        activity.getApplicationContext().sendBroadcast(new Intent(e1.T_2.ACTION)
                .setPackage(activity.getPackageName()).putExtra("RESPONSE_CODE", 1));
        TestApp.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("BillingClient").stream().allMatch(log -> log.throwable == null));
    }

    /** handlePurchases passes other products and stops the list at an unverifiable one; OK without a list is an error. */
    @Test
    public void purchaseAnswerBranches() throws Exception {
        MainActivity activity = TestApp.start(false);
        activity.handlePurchases(List.of(new Purchase("{\"productId\":\"other\"}", ""),
                new Purchase(BOUGHT, "sig"), new Purchase(PENDING, "")));
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("Error : Invalid Purchase", ShadowToast.getTextOfLatestToast());
        activity.onPurchasesUpdated(new r0.c(0, "no list"), null);
        assertEquals("Error no list", ShadowToast.getTextOfLatestToast());
        assertNotPro(activity);
    }

    /** Taps the pro dialog's OK, runs the buy screen it opens, and gives the toast it ends with. */
    static String buy(MainActivity activity) {
        okProDialog(activity);
        Intent buyScreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProxyBillingActivity.class.getName(), buyScreen.getComponent().getClassName());
        ShadowToast.reset();
        Robolectric.buildActivity(ProxyBillingActivity.class, buyScreen).setup();
        TestApp.idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static void okProDialog(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_download);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
    }

    static void assertNotPro(MainActivity activity) {
        assertFalse(activity.billingHelper.isPro);
        assertFalse(activity.preferences.getBoolean("PRO_OWNED_KEY", true));
    }
}
