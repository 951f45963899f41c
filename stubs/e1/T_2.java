// Stand-in for the billing client's purchases receiver: the store's answer to a buy arrives as a broadcast
// (sent by the buy intent), which it hands to the purchases listener. c(Context) stops receiving.
package e1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import billing.BillingConnection;
import billing.PurchaseUpdateCallback;

import java.util.ArrayList;

public final class T_2 extends BroadcastReceiver {
    public static final String ACTION = "com.android.vending.billing.PURCHASES_UPDATED";
    public final PurchaseUpdateCallback listener;
    public boolean registered;

    public T_2(PurchaseUpdateCallback listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        if (!registered) {
            context.registerReceiver(this, new IntentFilter(ACTION), Context.RECEIVER_NOT_EXPORTED);
            registered = true;
        }
    }

    public void c(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int code = intent.getIntExtra("RESPONSE_CODE", 6);
        listener.onPurchasesUpdated(new r0.c(code, "Response code " + code),
                code == 0 ? new ArrayList<>(BillingConnection.owned) : null);
    }
}
