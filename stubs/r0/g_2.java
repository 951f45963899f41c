// Stand-in for the billing client's service connection. No billing service exists, so nothing binds to it:
// it carries the connection answer to the state listener i, unless the connection ended (h) first.
package r0;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import billing.BillingListener;

public final class g_2 implements ServiceConnection, Runnable {
    public final Object g = new Object();
    public BillingListener i;
    public boolean h;
    public final c answer;

    public g_2(BillingListener listener, c answer) {
        this.i = listener;
        this.answer = answer;
    }

    @Override
    public void run() {
        BillingListener listener;
        synchronized (g) {
            listener = h ? null : i;
        }
        if (listener != null) {
            listener.onBillingResult(answer);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
