package app.billing;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

public final class NavigationListener implements pager.PageChangeListener {
    public final MainActivity activity;

    public NavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // pager.PageChangeListener
    public final void onPageScrolled(int position, float positionOffset) {
    }

    @Override // pager.PageChangeListener
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // pager.PageChangeListener
    public final void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        if (position == 0) {
            mainActivity.navigationView.setCheckedItem(R.id.nav_galvanized);
        } else if (position == 1) {
            mainActivity.navigationView.setCheckedItem(R.id.nav_extruded);
        }
        mainActivity.invalidateOptionsMenu();
    }
}
