// Stand-in for the billing client's subscription-update parameters of a buy.
package common;

public final class SubscriptionUpdate {
    public Object purchaseToken, externalTransactionId;
    public int prorationMode;

    public SubscriptionUpdate(int kind) {
    }
}
