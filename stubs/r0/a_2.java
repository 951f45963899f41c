// Stand-in for the billing client under its short names (MainActivity.billingClient); the purchase-flow code
// reaches the same object as billing.BillingConnection. No billing service exists: the connection and every
// call answer at once from the stand-in store (see billing.BillingConnection), through the main thread.
package r0;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingConnection;
import billing.BillingListener;
import billing.BillingResponse;
import billing.BillingResponses;

import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public final class a_2 extends BillingConnection {
    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public int a;
    /** Acknowledging purchases is supported. */
    public boolean l;
    public final P0.m_2 d;
    public final Context e;
    public g_2 h;
    /** The bound billing service: none exists, so it stays null. */
    public Object g;
    /** Calls run in place, so no executor is made. */
    public ExecutorService v;

    public a_2(e1.z_2 options, Context context, d_2 listener) {
        this.context = e = context.getApplicationContext();
        broadcastManager = d = new P0.m_2(e, listener);
        handler = new Handler(Looper.getMainLooper());
        pendingPurchasesEnabled = true;
        libraryVersion = "stand-in";
    }

    /** Starts the connection; its answer reaches the listener through the main thread. */
    public void c(BillingListener listener) {
        boolean ok = setupCode == 0;
        a = ok ? 2 : 0;
        l = subscriptionsSupported = extraParamsSupported = multiItemSupported = productDetailsSupported
                = offerTokensSupported = packageNameSupported = ok;
        if (ok) {
            d.k.register(e);
        }
        h = new g_2(listener, ok ? BillingResponses.OK : new c(setupCode, "Billing service unavailable."));
        handler.post(h);
    }

    @Override
    public boolean isReady() {
        return a == 2;
    }

    public boolean a() {
        return isReady();
    }

    @Override
    public void logEvent(Object event) {
        o_2.d("BillingClient", String.valueOf(event));
    }

    public void h(Object event) {
        logEvent(event);
    }

    public void i(Object event) {
        logEvent(event);
    }

    /** Runs the call in place: there is no service to wait for, so it can't time out and onTimeout isn't needed. */
    @Override
    public Future submit(Callable call, long timeout, Runnable onTimeout, Handler handler) {
        FutureTask task = new FutureTask(call);
        task.run();
        return task;
    }

    public Future g(Callable call, long timeout, Runnable onTimeout, Handler handler) {
        return submit(call, timeout, onTimeout, handler);
    }

    public Handler d() {
        return handler;
    }

    /** The result of a call that could not start: the connection is gone. */
    public c f() {
        return j_2.k;
    }

    @Override
    public void reportResult(BillingResponse result) {
        handler.post(() -> d.purchasesCallback.onPurchasesUpdated((c) result, null));
    }

    /** Answers the owned purchases of the product type params.h. */
    @Override
    public void queryPurchases(M2.r_2 params, F0.g_2 callback) {
        boolean ready = isReady();
        ArrayList purchases = new ArrayList();
        if (ready && "inapp".equals(params.h)) {
            purchases.addAll(owned);
        }
        handler.post(() -> callback.onQueryPurchasesResponse(ready ? BillingResponses.OK : j_2.k, purchases));
    }

    public void b(M2.r_2 params, F0.g_2 callback) {
        queryPurchases(params, callback);
    }
}
