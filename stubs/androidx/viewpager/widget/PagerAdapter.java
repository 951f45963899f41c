// Stand-in for the AndroidX PagerAdapter: the pages a ViewPager shows.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    /** The title of a page (the TabLayout's tab text). */
    public abstract CharSequence getPageTitle(int position);

    /** Creates the view of a page; the ViewPager adds it to the container. */
    public abstract View instantiateItem(ViewGroup container, int position);
}
