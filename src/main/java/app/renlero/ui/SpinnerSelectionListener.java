/*
 * Reacts to spinner selections in one of two roles chosen by mode. In mode 0 the spinner starts
 * with an inert entry and two action entries, followed by LED presets. The action entries open
 * pro-only dialogs through the host activity. A preset fills the voltage and current inputs from
 * the matching ledList entry and logs the choice to analytics. In any other mode, position 0 or 1
 * sets the fragment's seriesIndex to 12 or 24 and recalculates if results are on screen.
 */
package app.renlero.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.billing.AddLedDialog;
import app.billing.SpinnerDialogFragment;
import app.led.Led;
import app.util.FormatUtil;
import com.teltario.ledcalculator.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Fixed at construction: 0 makes this an LED-preset listener, and any other value makes it a
     * seriesIndex listener.
     */
    public final int mode;
    public final CalculatorFragment fragment;


    public SpinnerSelectionListener(CalculatorFragment calculatorFragment, int mode) {
        this.mode = mode;
        this.fragment = calculatorFragment;
    }


    private void onParentSelection(AdapterView<?> adapterView) {
    }


    private void onParentDeselection(AdapterView<?> adapterView) {

    }


    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                // Entries 1 and 2 open the add/delete dialogs; LED presets start at index 3.
                if (position != 0) {
                    if (position == 1) {
                        FragmentHost listener = this.fragment.listener;
                        // Without an attached host, this entry does nothing.
                        if (listener != null) {
                            MainActivity mainActivity = (MainActivity) listener;
                            // Only pro users get the dialog; everyone else sees the pro dialog
                            // tagged with the action.
                            if (mainActivity.billingHelper.isPro) {
                                new AddLedDialog().show(mainActivity.getSupportFragmentManager(), "");
                                return;
                            } else {
                                mainActivity.showProDialog("onAddLed");
                                return;
                            }
                        }
                        return;
                    } else if (position == 2) {
                        FragmentHost listener = this.fragment.listener;
                        if (listener != null) {
                            MainActivity mainActivity = (MainActivity) listener;
                            if (mainActivity.billingHelper.isPro) {
                                new SpinnerDialogFragment().show(mainActivity.getSupportFragmentManager(), "");
                                return;
                            } else {
                                mainActivity.showProDialog("ondeleteLed");
                                return;
                            }
                        }
                        return;
                    } else {
                        CalculatorFragment calculatorFragment = this.fragment;
                        // Presets are offset by three entries, so spinner position 3 reads
                        // ledList index 0. The list must stay in step with the spinner entries.
                        Led led = (Led) calculatorFragment.ledList.get(position - 3);
                        // Both inputs are overwritten, replacing any values typed by hand. The
                        // LED's values are turned into text and passed through FormatUtil.format.
                        calculatorFragment.ledVoltageInput.setText(FormatUtil.format(led.voltage.toString()));
                        calculatorFragment.currentInput.setText(FormatUtil.format(led.current.toString()));
                        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(calculatorFragment.getContext());
                        Bundle bundle = new Bundle();
                        bundle.putString("item_name", led.name);
                        // Logs a select_item event with the LED's name as item_name.
                        firebaseAnalytics.logEvent("select_item", bundle);
                        return;
                    }
                }
                // Only position 0 ends here, and it changes nothing.
                return;
            default:
                if (position != 0) {
                    // Position 1 selects 24 and position 0 falls through to 12 below. Any higher
                    // position leaves seriesIndex unchanged and triggers no recalculation.
                    switch (position) {
                        case 1:
                            this.fragment.seriesIndex = 24;
                            // Recalculate only while results are visible, so the
                            // shown result picks up the new value.
                            if (this.fragment.resultPanel.getVisibility() == View.VISIBLE) {
                                this.fragment.requestCalculation();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }
                // Position 0 maps to 12.
                this.fragment.seriesIndex = 12;
                if (this.fragment.resultPanel.getVisibility() == View.VISIBLE) {
                    this.fragment.requestCalculation();
                    return;
                }
                return;
        }
    }


    /**
     * An emptied selection keeps the last inputs and seriesIndex.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
