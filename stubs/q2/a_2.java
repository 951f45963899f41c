// Stand-in for the rate-prompt library's settings: singleton f, the app context a, dialog options b,
// days after install c, launch count d, days after "remind me later" e. MainActivity counts the launches
// and shows the dialog itself; the library's preferences are C_2.C(a).
package q2;

import android.content.Context;

public final class a_2 {
    public static a_2 f;
    public final Context a;
    public final d_2 b = new d_2();
    public int c, d, e;

    public a_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
