// Stand-in for the AndroidX FragmentManager (the type e.n_2.w() returns): attaches, creates and
// detaches the fragments of its activity.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import e.n_2;

import java.util.ArrayList;

public final class FragmentManager {
    public final n_2 activity;
    public final ArrayList<q_2> fragments = new ArrayList<>();

    public FragmentManager(n_2 activity) {
        this.activity = activity;
    }

    /** Attaches and creates the fragment. */
    public final void add(q_2 fragment) {
        fragments.add(fragment);
        fragment.host = activity;
        fragment.J_3 = false;
        fragment.v(activity);
        fragment.w(null);
    }

    /** Creates the fragment's view in the given container (which the caller adds it to). */
    public final View createView(q_2 fragment, ViewGroup container) {
        fragment.L = fragment.x(activity.getLayoutInflater(), container);
        return fragment.L;
    }

    /** Detaches the fragment. */
    public final void remove(q_2 fragment) {
        if (fragments.remove(fragment)) {
            fragment.A();
            fragment.L = null;
            fragment.host = null;
        }
    }

    /** Detaches every fragment when the activity is destroyed. */
    public final void destroy() {
        for (q_2 fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
