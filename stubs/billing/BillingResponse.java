// Stand-in for the billing client's result as the purchase-flow code names it; every result is an r0.c,
// which holds the same code and message under its short names b and c.
package billing;

public abstract class BillingResponse {
    public int responseCode;
    public String debugMessage;
}
