// Stand-in for the billing client's log events under the purchase-flow code's name (r0.h_2.a).
package billing;

public final class BillingEvents extends r0.h_2 {
    public static String create(int reason, int operation, BillingResponse result) {
        return a(reason, operation, result);
    }
}
