/*
 * Gives a visual hint on a tap. When the input picked by mode is not focusable, the auto-optimize
 * switch plays the fragment's pulse animation. SwitchCheckListener makes both inputs unfocusable
 * while auto-optimize is on. A focusable input gets no reaction.
 */
package app.renlero.ui;

import android.view.View;

// Hints at the auto-optimize switch when a locked input is tapped.
public final class FocusClickListener implements View.OnClickListener {

    public final int mode;
    public final CalculatorFragment fragment;

    public FocusClickListener(CalculatorFragment calculatorFragment, int mode) {
        this.mode = mode;
        this.fragment = calculatorFragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 watches the series input, and every other value watches the parallel input.
        switch (this.mode) {
            case 0:
                if (!this.fragment.seriesInput.isFocusable()) {
                    this.fragment.autoOptimizeSwitch.startAnimation(this.fragment.pulseAnim);
                    return;
                }
                return;
            default:
                if (!this.fragment.parallelInput.isFocusable()) {
                    this.fragment.autoOptimizeSwitch.startAnimation(this.fragment.pulseAnim);
                    return;
                }
                return;
        }
    }
}
