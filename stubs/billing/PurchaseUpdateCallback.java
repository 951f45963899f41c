// Stand-in for the billing client's purchases listener (r0.d_2 is the same listener under its short name).
package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseUpdateCallback {
    void onPurchasesUpdated(r0.c result, List<Purchase> purchases);
}
