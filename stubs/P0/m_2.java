// Stand-in for the billing client's broadcast manager: the purchases listener and the receiver k that
// hands it the store's purchase answers, on context h. l is the library's second receiver slot; the
// stand-in has one receiver for both.
package P0;

import android.content.Context;

import billing.PurchaseUpdateCallback;
import e1.T_2;

public final class m_2 {
    public final Context h;
    public final T_2 k, l;
    public final PurchaseUpdateCallback purchasesCallback;

    public m_2(Context context, PurchaseUpdateCallback listener) {
        this.h = context;
        this.purchasesCallback = listener;
        this.k = this.l = new T_2(listener);
    }
}
