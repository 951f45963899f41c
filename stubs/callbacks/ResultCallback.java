// Stand-in for the owned-purchases answer under the purchase-flow code's name: F0.g_2 for the handler's activity.
package callbacks;

import app.billing.BillingHandler;

public final class ResultCallback extends F0.g_2 {
    public ResultCallback(int caller, BillingHandler handler) {
        super(caller, handler.activity);
    }
}
