// Stand-in for the billing client's purchases listener under its short name (billing.PurchaseUpdateCallback).
package r0;

public interface d_2 extends billing.PurchaseUpdateCallback {
}
