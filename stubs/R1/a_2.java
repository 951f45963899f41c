// Stand-in for the billing client's call-timeout answer: tells the listener the call timed out
// (kind 27: the acknowledge call, otherwise the product-details query).
package R1;

import billing.BillingListener;
import billing.BillingResponses;

public final class a_2 implements Runnable {
    public final int kind;
    public final BillingListener listener;

    public a_2(r0.a_2 client, int kind, BillingListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (kind == 27) {
            listener.a(BillingResponses.SERVICE_TIMEOUT);
        } else {
            listener.c(BillingResponses.SERVICE_TIMEOUT, null);
        }
    }
}
