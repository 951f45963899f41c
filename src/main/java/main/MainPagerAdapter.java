/*
 * Supplies the main screen's ViewPager with its pages. Page 0 builds a new calculator fragment
 * each time getItem runs and stores it on the activity. Page 1 returns the converter fragment the
 * activity already holds.
 */
package main;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import app.renlero.ui.CalculatorFragment;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

/**
 * The main screen's two pages: the calculator (kept as the activity's homeFragment) and the
 * colour-code converter.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public final MainActivity activity;

    public MainPagerAdapter(MainActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            // It is stored before being returned, so code that reaches activity.homeFragment, such
            // as AddLedDialog's reload, sees the instance being shown.
            activity.homeFragment = new CalculatorFragment();
            return activity.homeFragment;
        }
        // Every position other than 0 gives the converter; getCount limits positions to 0 and 1.
        return activity.proFragment;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return activity.getString(position == 0 ? R.string.tab_calculator : R.string.tab_converter);
    }
}
