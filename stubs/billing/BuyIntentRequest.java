// Stand-in for the billing client's buy-intent call with extra parameters: the stand-in store needs none
// of them, so it is the plain call (tasks.ClientCall).
package billing;

import android.os.Bundle;

public final class BuyIntentRequest extends tasks.ClientCall {
    public BuyIntentRequest(BillingConnection client, int apiVersion, String sku, String skuType,
            PurchaseParams params, Bundle extras) {
        super(client, sku, skuType, apiVersion);
    }
}
