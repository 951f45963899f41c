// Stand-in for the billing client's owned-purchases answer: it hands the purchases to
// MainActivity.handlePurchases (the number tells which caller made it).
package F0;

import com.android.billingclient.api.Purchase;
import com.teltario.ledcalculator.MainActivity;

import java.util.List;

public class g_2 {
    public final int a;
    public final MainActivity b;

    public g_2(int caller, MainActivity activity) {
        this.a = caller;
        this.b = activity;
    }

    public final void onQueryPurchasesResponse(r0.c result, List<Purchase> purchases) {
        if (result.b == 0) {
            b.handlePurchases(purchases);
        }
    }
}
