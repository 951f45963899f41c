/*
 * Keeps MainActivity's navigation drawer in step with a ViewPager. Selecting page 0 checks
 * nav_galvanized and page 1 checks nav_extruded, then the options menu is rebuilt, while scroll
 * callbacks do nothing.
 */
package app.billing;

import androidx.viewpager.widget.ViewPager;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

public final class NavigationListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrolled(int position, float positionOffset) {
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        // Any other position leaves the checked drawer item unchanged but still invalidates the
        // options menu.
        if (position == 0) {
            mainActivity.navigationView.setCheckedItem(R.id.nav_galvanized);
        } else if (position == 1) {
            mainActivity.navigationView.setCheckedItem(R.id.nav_extruded);
        }
        mainActivity.invalidateOptionsMenu();
    }
}
