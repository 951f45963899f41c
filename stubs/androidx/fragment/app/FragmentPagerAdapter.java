// Stand-in for the AndroidX FragmentPagerAdapter: each page is the view of a fragment, which the
// fragment manager attaches, creates and asks for its view.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page; called once per page. */
    public abstract Fragment getItem(int position);

    @Override
    public final View instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.add(fragment);
        return fragmentManager.createView(fragment, container);
    }
}
