// Stand-in for the AndroidX Fragment: a part of a screen whose lifecycle its FragmentManager
// drives: onAttach, onCreate, onCreateView (the view kept in mView), onDetach.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class Fragment {
    /** The arguments given by setArguments(Bundle). */
    public Bundle mArguments;
    /** The view onCreateView() created, null until then and after detach. */
    public View mView;
    /** Set when the fragment went through its base detach. */
    public boolean mCalled;
    /** The activity the fragment is attached to, null when detached. */
    public AppCompatActivity host;

    /** Attached to its host. */
    public void onAttach(Context context) {
    }

    /** Created, after onAttach. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Creates the fragment's view; null means it has none. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** Detached from its host. */
    public void onDetach() {
        mCalled = true;
    }

    /** The host's context, null when detached. */
    public final Context getContext() {
        return host;
    }

    /** The host's context; throws when detached. */
    public final Context requireContext() {
        return requireActivity();
    }

    /** The host activity; throws when detached. */
    public final AppCompatActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** The host activity, null when detached. */
    public final AppCompatActivity getActivity() {
        return host;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }
}
