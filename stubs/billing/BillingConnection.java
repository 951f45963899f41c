// Stand-in for the billing client as the purchase-flow code (app.billing.BillingHandler) names it; r0.a_2 is
// the same client under its short names. No billing service or store exists: the static fields below are the
// stand-in store's answers, unpaid unless a test sets them otherwise.
package billing;

import android.content.Context;
import android.os.Handler;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public abstract class BillingConnection {
    /** Answer to a connection: 0 connected, any other code fails it (the client is then not ready). */
    public static int setupCode = 0;
    /** Answer to a buy: 1 canceled (unpaid); 0 bought (the owned purchases are delivered), 7 already owned, others errors. */
    public static int buyCode = 1;
    /** The purchases the store reports as owned: none unless a test adds some. */
    public static final ArrayList<Purchase> owned = new ArrayList<>();

    public Context context;
    public P0.m_2 broadcastManager;
    public Handler handler;
    public boolean subscriptionsSupported, extraParamsSupported, multiItemSupported, productDetailsSupported,
            offerTokensSupported, packageNameSupported, pendingPurchasesEnabled, alternativeBillingEnabled;
    public String libraryVersion;

    public abstract boolean isReady();

    public abstract void logEvent(Object event);

    public abstract Future submit(Callable call, long timeout, Runnable onTimeout, Handler handler);

    /** Gives a failed buy's result to the purchases listener. */
    public abstract void reportResult(BillingResponse result);

    public abstract void queryPurchases(M2.r_2 params, F0.g_2 callback);
}
