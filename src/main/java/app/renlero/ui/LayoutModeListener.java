/*
 * Maps the checked radio id to one of three circuit modes. The ids t_single, t6 and ta set ledMode
 * to 1, 2 and 3, swap the mode icon, and change the visibility of the series and parallel layouts
 * passed in. Modes 2 and 3 also change the fragment's input hint. Any other id leaves everything
 * untouched.
 */
package app.renlero.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.teltario.ledcalculator.R;

// Switches the calculator between its three circuit modes.
public final class LayoutModeListener implements RadioGroup.OnCheckedChangeListener {

    public final CalculatorFragment fragment;
    public final ImageView icon;
    public final LinearLayout seriesLayout;
    public final LinearLayout parallelLayout;

    public LayoutModeListener(CalculatorFragment fragment, ImageView icon, LinearLayout seriesLayout,
                              LinearLayout parallelLayout) {

        this.fragment = fragment;
        this.icon = icon;
        this.seriesLayout = seriesLayout;
        this.parallelLayout = parallelLayout;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every mode first resets results, then sets ledMode, the icon and which layouts show.
        // Mode 1 hides both layouts and the series power label, 2 shows the series layout only, and
        // 3 shows both.
        if (checkedId == R.id.t_single) {
            this.fragment.resetResults();
            this.icon.setImageResource(R.drawable.mode_single);
            this.seriesLayout.setVisibility(View.GONE);
            this.parallelLayout.setVisibility(View.GONE);
            this.fragment.ledMode = 1;
            this.fragment.seriesPowerLabel.setVisibility(View.GONE);
        } else {
            // Any id other than t6 comes here, but only ta acts; other ids return with nothing
            // changed.
            if (checkedId != R.id.t6) {
                if (checkedId == R.id.ta) {
                    this.fragment.resetResults();
                    this.icon.setImageResource(R.drawable.mode_series_parallel);
                    this.seriesLayout.setVisibility(View.VISIBLE);
                    this.parallelLayout.setVisibility(View.VISIBLE);
                    this.fragment.ledMode = 3;
                    this.fragment.seriesPowerLabel.setVisibility(View.VISIBLE);
                    // Mode 1 never sets the hint, so after switching to it the hint from the
                    // earlier mode remains.
                    this.fragment.inputLayout.setHint(this.fragment.getString(R.string.hint_leds_per_string));
                }
                // This return also skips hiding resultCountLabel, so mode 3 keeps the label's
                // current visibility.
                return;
            }
            this.fragment.resetResults();
            this.icon.setImageResource(R.drawable.mode_series);
            this.seriesLayout.setVisibility(View.VISIBLE);
            this.fragment.inputLayout.setHint(this.fragment.getString(R.string.hint_leds_in_series));
            this.parallelLayout.setVisibility(View.GONE);
            this.fragment.ledMode = 2;
            this.fragment.seriesPowerLabel.setVisibility(View.VISIBLE);
        }
        // Only t_single and t6 reach this line.
        this.fragment.resultCountLabel.setVisibility(View.GONE);
    }
}
