// Stand-in for the billing client's fixed results (short names; billing.BillingResponses adds the readable ones).
package r0;

public class j_2 {
    public static final c k = new c(-1, "Service connection is disconnected.");
    public static final c h = new c(5, "Invalid purchase token.");
    public static final c b = new c(-2, "Client does not support acknowledging purchases.");
    public static final c e = new c(5, "SKU type can't be empty.");
}
