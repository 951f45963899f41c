// Stand-in for the billing client's acknowledge call: the stand-in store knows only the purchases in
// billing.BillingConnection.owned, so any other purchase token is answered "item not owned".
package e1;

import billing.BillingConnection;
import billing.BillingListener;
import billing.BillingResponses;

import com.android.billingclient.api.Purchase;

import java.util.concurrent.Callable;

public final class v0_2 implements Callable<Void> {
    public final r0.a_2 client;
    public final M2.r_2 params;
    public final BillingListener listener;

    public v0_2(r0.a_2 client, M2.r_2 params, BillingListener listener, int kind) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        boolean owned = false;
        for (Purchase purchase : BillingConnection.owned) {
            owned |= params.h.equals(purchase.c.optString("token", purchase.c.optString("purchaseToken")));
        }
        r0.c result = owned ? BillingResponses.OK : new r0.c(8, "Item not owned.");
        client.handler.post(() -> listener.a(result));
        return null;
    }
}
