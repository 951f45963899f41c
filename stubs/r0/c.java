// Stand-in for the billing client's result: response code b, debug message c (the same values as
// billing.BillingResponse's responseCode and debugMessage).
package r0;

public final class c extends billing.BillingResponse {
    public final int b;
    public final String c;

    public c(int code, String message) {
        responseCode = b = code;
        debugMessage = c = message;
    }
}
