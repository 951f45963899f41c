// Stand-in for the AppCompat AlertDialog: a framework AlertDialog set up from the builder's
// parameters.
package e;

import android.app.AlertDialog;

public final class k_2 extends AlertDialog {
    public k_2(g_2 p) {
        super(p.a);
        if (p.c != 0) {
            setIcon(p.c);
        }
        setTitle(p.e);
        setMessage(p.g);
        if (p.h != null) {
            setButton(BUTTON_POSITIVE, p.h, p.i);
        }
        if (p.j != null) {
            setButton(BUTTON_NEGATIVE, p.j, p.k);
        }
    }
}
