// Stand-in for the AppCompat AlertDialog.Builder: h holds the parameters, a() creates the dialog,
// e() creates and shows it.
package G;

import android.content.Context;
import android.content.DialogInterface;

import e.g_2;
import e.k_2;

public final class j_2 {
    public final g_2 h;

    public j_2(Context context) {
        this.h = new g_2(context);
    }

    /** Sets the positive button. */
    public final void d(int textId, DialogInterface.OnClickListener listener) {
        h.h = h.a.getText(textId);
        h.i = listener;
    }

    public final k_2 a() {
        return new k_2(h);
    }

    public final k_2 e() {
        k_2 dialog = a();
        dialog.show();
        return dialog;
    }
}
