// Stand-in for the billing client's fixed results under the purchase-flow code's names (r0.j_2 holds the
// short-named ones; SERVICE_DISCONNECTED is its k).
package billing;

import r0.c;

public final class BillingResponses extends r0.j_2 {
    public static final c OK = new c(0, "");
    public static final c SERVICE_DISCONNECTED = k;
    public static final c SERVICE_TIMEOUT = new c(-3, "Timeout communicating with service.");
    public static final c LISTENER_MISSING = new c(5, "Purchases listener is not set.");
    public static final c SUBSCRIPTIONS_UNSUPPORTED = new c(-2, "Client does not support subscriptions.");
    public static final c EXTRA_PARAMS_UNSUPPORTED = new c(-2, "Client does not support extra params.");
    public static final c MULTI_ITEM_UNSUPPORTED = new c(-2, "Client does not support multi-item purchases.");
    public static final c PRODUCT_DETAILS_UNSUPPORTED = new c(-2, "Client does not support product details.");
    public static final c OFFER_TOKEN_UNSUPPORTED = new c(-2, "Client does not support offer tokens.");

    public static c of(String message, int code) {
        return new c(code, message);
    }
}
