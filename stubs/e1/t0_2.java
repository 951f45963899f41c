// Stand-in for the billing client's product-details query: the stand-in store sells one in-app product.
package e1;

import billing.BillingListener;
import billing.BillingResponses;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class t0_2 implements Callable<Void> {
    public static final String PRODUCT = "ledcalculatorpro_1";
    public final r0.a_2 client;
    public final List<String> skus;
    public final BillingListener listener;

    public t0_2(r0.a_2 client, List<String> skus, BillingListener listener) {
        this.client = client;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() throws Exception {
        ArrayList<SkuDetails> details = new ArrayList<>();
        // Only this one product is known here: any other SKU gets no details, yet the answer is
        // still OK.
        if (skus.contains(PRODUCT)) {
            details.add(new SkuDetails("{\"productId\":\"" + PRODUCT + "\",\"type\":\"inapp\"}"));
        }
        client.handler.post(() -> listener.c(BillingResponses.OK, details));
        return null;
    }
}
