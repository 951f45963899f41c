// Stand-in for the billing client's buy-intent call. No store exists, so the buy intent it gives is the
// stand-in store's answer itself (billing.BillingConnection.buyCode): opened by ProxyBillingActivity, it
// sends that answer to the client's purchases receiver (e1.T_2).
package tasks;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import billing.BillingConnection;

import java.util.concurrent.Callable;

public class ClientCall implements Callable<Bundle> {
    public final BillingConnection client;
    public final String sku, skuType;

    public ClientCall(BillingConnection client, String sku, String skuType, int apiVersion) {
        this.client = client;
        this.sku = sku;
        this.skuType = skuType;
    }

    @Override
    public Bundle call() {
        Intent answer = new Intent(e1.T_2.ACTION).setPackage(client.context.getPackageName())
                .putExtra("RESPONSE_CODE", BillingConnection.buyCode);
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putParcelable("BUY_INTENT", PendingIntent.getBroadcast(client.context, 0, answer,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        return bundle;
    }
}
