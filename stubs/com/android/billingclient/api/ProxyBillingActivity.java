// Stand-in for the billing client's proxy activity: it opens the buy intent it is given (the stand-in
// store's answer, see tasks.ClientCall) and closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.internal.play_billing.o_2;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            if (buyIntent != null) {
                buyIntent.send();
            }
        } catch (PendingIntent.CanceledException e) {
            o_2.f("ProxyBillingActivity", "Got exception while trying to start a purchase flow.", e);
        }
        finish();
    }
}
