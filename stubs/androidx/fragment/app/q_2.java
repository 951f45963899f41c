// Stand-in for the AndroidX Fragment (shortened names as the app calls them): a part of a screen
// whose lifecycle its FragmentManager drives: v attach, w create, x create the view (kept in L),
// A detach.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import e.n_2;

public class q_2 {
    /** The arguments given by M(Bundle). */
    public Bundle m;
    /** The view x() created, null until then and after detach. */
    public View L;
    /** Set when the fragment went through its base detach. */
    public boolean J_3;
    /** The activity the fragment is attached to, null when detached. */
    public n_2 host;

    /** Attached to its host. */
    public void v(Context context) {
    }

    /** Created, after v. */
    public void w(Bundle savedInstanceState) {
    }

    /** Creates the fragment's view; null means it has none. */
    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Detached from its host. */
    public void A() {
        J_3 = true;
    }

    /** The host's context, null when detached. */
    public final Context h() {
        return host;
    }

    /** The host's context; throws when detached. */
    public final Context I() {
        return J();
    }

    /** The host activity; throws when detached. */
    public final n_2 J() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** The host activity, null when detached. */
    public final n_2 j() {
        return host;
    }

    public final Resources m() {
        return I().getResources();
    }

    public final String n(int resId) {
        return m().getString(resId);
    }

    public void M(Bundle args) {
        m = args;
    }
}
