// Stand-in for the AndroidX FragmentManager (the type AppCompatActivity.getSupportFragmentManager()
// returns): attaches, creates and detaches the fragments of its activity.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public final class FragmentManager {
    public final AppCompatActivity activity;
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    /** Attaches and creates the fragment. */
    public final void add(Fragment fragment) {
        fragments.add(fragment);
        fragment.host = activity;
        fragment.mCalled = false;
        fragment.onAttach(activity);
        fragment.onCreate(null);
    }

    /** Creates the fragment's view in the given container (which the caller adds it to). */
    public final View createView(Fragment fragment, ViewGroup container) {
        fragment.mView = fragment.onCreateView(activity.getLayoutInflater(), container);
        return fragment.mView;
    }

    /** Detaches the fragment. */
    public final void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            fragment.onDetach();
            fragment.mView = null;
            fragment.host = null;
        }
    }

    /** Detaches every fragment when the activity is destroyed. */
    public final void destroy() {
        for (Fragment fragment : new ArrayList<>(fragments)) {
            remove(fragment);
        }
    }
}
