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
    public final LinearLayout inputLayout;
    public final LinearLayout resultLayout;

    public LayoutModeListener(CalculatorFragment calculatorFragment, ImageView imageView, LinearLayout linearLayout,
                              LinearLayout linearLayout2) {

        this.fragment = calculatorFragment;
        this.icon = imageView;
        this.inputLayout = linearLayout;
        this.resultLayout = linearLayout2;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Every mode first resets results, then sets ledMode, the icon and which layouts show.
        // Mode 1 hides both layouts and the resistor label, 2 shows inputs only, and 3 shows both.
        if (checkedId == R.id.t_single) {
            this.fragment.resetResults();
            this.icon.setImageResource(R.drawable.mode_single);
            this.inputLayout.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.GONE);
            this.fragment.ledMode = 1;
            this.fragment.seriesResistorLabel.setVisibility(View.GONE);
        } else {
            // An unrecognized id returns here and changes nothing.
            if (checkedId != R.id.t6) {
                if (checkedId == R.id.ta) {
                    this.fragment.resetResults();
                    this.icon.setImageResource(R.drawable.mode_series_parallel);
                    this.inputLayout.setVisibility(View.VISIBLE);
                    this.resultLayout.setVisibility(View.VISIBLE);
                    this.fragment.ledMode = 3;
                    this.fragment.seriesResistorLabel.setVisibility(View.VISIBLE);
                    this.fragment.inputLayout.setHint(this.fragment.n(2131886332));
                }
                return;
            }
            this.fragment.resetResults();
            this.icon.setImageResource(R.drawable.mode_series);
            this.inputLayout.setVisibility(View.VISIBLE);
            this.fragment.inputLayout.setHint(this.fragment.n(2131886335));
            this.resultLayout.setVisibility(View.GONE);
            this.fragment.ledMode = 2;
            this.fragment.seriesResistorLabel.setVisibility(View.VISIBLE);
        }
        // Only modes 1 and 2 hide the count label. Mode 3 returns before reaching this line.
        this.fragment.resultCountLabel.setVisibility(View.GONE);
    }
}
