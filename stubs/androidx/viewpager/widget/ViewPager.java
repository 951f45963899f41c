// Stand-in for the AndroidX ViewPager: creates every page of its adapter (all are laid out) and
// shows the current one; mOnPageChangeListeners holds the page-change listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * Unlike the AndroidX ViewPager, which creates only the pages near the current one, scrolls
 * between them and clamps an out-of-range item, this stub builds every page at once, swaps their
 * visibility and ignores an out-of-range item.
 */
public class ViewPager extends FrameLayout {
    public List<OnPageChangeListener> mOnPageChangeListeners;
    public PagerAdapter adapter;
    public View[] pages = new View[0];
    public int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setAdapter(PagerAdapter pagerAdapter) {
        removeAllViews();
        adapter = pagerAdapter;
        current = 0;
        pages = new View[pagerAdapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = pagerAdapter.instantiateItem(this, i);
            if (pages[i] != null) {
                pages[i].setVisibility(i == current ? VISIBLE : INVISIBLE);
                addView(pages[i]);
            }
        }
    }

    public final PagerAdapter getAdapter() {
        return adapter;
    }

    public final int getCurrentItem() {
        return current;
    }

    public final void setCurrentItem(int item) {
        if (item < 0 || item >= pages.length || item == current) {
            return;
        }
        if (pages[current] != null) {
            pages[current].setVisibility(INVISIBLE);
        }
        if (pages[item] != null) {
            pages[item].setVisibility(VISIBLE);
        }
        current = item;
        if (mOnPageChangeListeners != null) {
            for (OnPageChangeListener listener : mOnPageChangeListeners) {
                listener.onPageSelected(item);
                listener.onPageScrolled(item, 0f);
                listener.onPageScrollStateChanged(0);
            }
        }
    }

    /** Stand-in for the AndroidX ViewPager.OnPageChangeListener. */
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset);

        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);
    }
}
