// Stand-in for the AndroidX ViewPager page-change listener (ViewPager.W holds these).
package pager;

public interface PageChangeListener {
    void onPageScrolled(int position, float positionOffset);

    void onPageScrollStateChanged(int state);

    void onPageSelected(int position);
}
