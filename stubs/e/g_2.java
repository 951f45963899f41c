// Stand-in for the AppCompat alert-dialog parameters (G.j_2.h): what the built dialog shows.
package e;

import android.content.Context;
import android.content.DialogInterface;

public final class g_2 {
    public final Context a;
    /** Icon drawable id, 0 for none. */
    public int c;
    /** Title. */
    public CharSequence e;
    /** Message. */
    public CharSequence g;
    /** Positive button text and listener. */
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    /** Negative button text and listener. */
    public CharSequence j;
    public DialogInterface.OnClickListener k;

    public g_2(Context context) {
        this.a = context;
    }
}
