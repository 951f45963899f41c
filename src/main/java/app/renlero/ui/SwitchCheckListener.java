/*
 * Reacts to a switch toggle in one of two fragments. In mode 0, a pro user's toggle swaps the mode
 * group and the options layout and locks or unlocks the series and parallel inputs.
 * FocusClickListener later reads that lock to decide whether to pulse. For a non-pro user, the
 * switch is turned back off and the pro dialog opens. In other modes, the toggle flips a
 * PowerFragment between a custom value input and the band pickers.
 */
package app.renlero.ui;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

/**
 * Mode 0 expects a CalculatorFragment and drives auto-optimize. Any other mode expects a
 * PowerFragment, so the fragment passed in must match the mode.
 */
public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {


    public final int mode;
    public final Fragment fragment;


    public SwitchCheckListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }


    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.mode) {
            case 0: {
                // A fragment of any other type throws ClassCastException here.
                CalculatorFragment main = (CalculatorFragment) this.fragment;
                if (main.proStatus.isPro) {
                    // The mode group and the options layout are always shown opposite each other.
                    main.modeGroup.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                    main.optionsLayout.setVisibility(!isChecked ? View.GONE : View.VISIBLE);
                    // Inputs are locked while auto-optimize is on.
                    boolean editable = !isChecked;
                    // Both flags are changed so the inputs refuse focus from keys and from touch
                    // alike.
                    main.seriesInput.setFocusable(editable);
                    main.seriesInput.setFocusableInTouchMode(editable);
                    main.parallelInput.setFocusable(editable);
                    main.parallelInput.setFocusableInTouchMode(editable);
                    return;
                }
                // For a non-pro user, the toggle is undone and the pro dialog opens with the
                // switch's tag.
                main.autoOptimizeSwitch.setChecked(false);
                ((MainActivity) main.proStatus.activity).showProDialog("autoOptimizeSwitch");
                return;
            }
            default: {
                PowerFragment valueFragment = (PowerFragment) this.fragment;
                if (isChecked) {
                    valueFragment.valueInput.setVisibility(View.VISIBLE);
                    valueFragment.detailLabel.setVisibility(View.VISIBLE);
                    valueFragment.bandPickers.setVisibility(View.GONE);
                    valueFragment.titleLabel.setText(valueFragment.getString(R.string.converter_custom_title));
                    // Input and output are cleared so no value from the band view remains.
                    valueFragment.valueInput.setText("");
                    valueFragment.outputText.setText("");
                    return;
                }
                // Turning off hides the input and resets selectedParts[3] to 24.
                valueFragment.detailLabel.setVisibility(View.GONE);
                valueFragment.bandPickers.setVisibility(View.VISIBLE);
                valueFragment.titleLabel.setText(valueFragment.getString(R.string.converter_bands_title));
                // Unlike the on path, outputText is left as it was.
                valueFragment.valueInput.setVisibility(View.GONE);
                valueFragment.selectedParts[3] = 24;
                return;
            }
        }
    }
}
