// Stand-in for the billing client's buy parameters.
package billing;

import java.util.ArrayList;

public final class PurchaseParams {
    public boolean hasPackageName, offerPersonalized;
    public String obfuscatedAccountId, obfuscatedProfileId;
    public common.SubscriptionUpdate subscriptionUpdate;
    public ArrayList skuDetailsList;
    public com.google.android.gms.internal.play_billing.e_2 productDetailsList;
}
