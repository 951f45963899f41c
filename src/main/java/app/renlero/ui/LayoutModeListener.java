package app.renlero.ui;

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
        // Mode 1 hides both layouts and the resistor label, 2 shows inputs only, and 3 shows both
        // (8 is GONE).
        if (checkedId == 2131296798) {
            this.fragment.resetResults();
            this.icon.setImageResource(2131231032);
            this.inputLayout.setVisibility(8);
            this.resultLayout.setVisibility(8);
            this.fragment.ledMode = 1;
            this.fragment.seriesResistorLabel.setVisibility(8);
        } else {
            // An unrecognized id returns here and changes nothing.
            if (checkedId != 2131296789) {
                if (checkedId == 2131296722) {
                    this.fragment.resetResults();
                    this.icon.setImageResource(2131231030);
                    this.inputLayout.setVisibility(0);
                    this.resultLayout.setVisibility(0);
                    this.fragment.ledMode = 3;
                    this.fragment.seriesResistorLabel.setVisibility(0);
                    this.fragment.inputLayout.setHint(this.fragment.getString(R.string.hint_leds_per_string));
                }
                return;
            }
            this.fragment.resetResults();
            this.icon.setImageResource(2131231031);
            this.inputLayout.setVisibility(0);
            this.fragment.inputLayout.setHint(this.fragment.getString(R.string.hint_leds_in_series));
            this.resultLayout.setVisibility(8);
            this.fragment.ledMode = 2;
            this.fragment.seriesResistorLabel.setVisibility(0);
        }
        // Only modes 1 and 2 hide the count label. Mode 3 returns before reaching this line.
        this.fragment.resultCountLabel.setVisibility(8);
    }
}
