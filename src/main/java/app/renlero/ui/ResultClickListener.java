/*
 * Handles taps on result-area buttons. In mode 0, a pro user's current summary is cached as the
 * "before" snapshot. Then auto-optimize is switched on, the custom value is filled and a
 * calculation is requested, after which the fragment's new summary becomes the "after" snapshot
 * passed to a comparison dialog. Pro status is checked twice, first through the fragment's
 * proStatus and then through the host activity's billing helper. Failing either check leads to the
 * pro dialog.
 */
package app.renlero.ui;

import android.os.Bundle;
import android.view.View;

import app.billing.ComparisonDialogFragment;
import com.teltario.ledcalculator.MainActivity;

/**
 * Mode 0 runs auto-optimize and offers a before/after comparison. Mode 1 recalculates. Any other
 * mode shares the results.
 */
public final class ResultClickListener implements View.OnClickListener {

    public final int mode;
    public final CalculatorFragment fragment;

    public ResultClickListener(CalculatorFragment calculatorFragment, int mode) {
        this.mode = mode;
        this.fragment = calculatorFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CalculatorFragment calculatorFragment = this.fragment;
                if (calculatorFragment.proStatus.isPro) {
                    // Saved first, because resultSummary is read again after the recalculation as
                    // the after snapshot.
                    calculatorFragment.cachedResult = calculatorFragment.resultSummary;
                    calculatorFragment.autoOptimizeSwitch.setChecked(true);
                    StringBuilder stringBuilder = new StringBuilder();
                    // The custom value is the previous stringCount times ledsInSeries. For example,
                    // stringCount 4 and ledsInSeries 3 give "12".
                    stringBuilder.append(calculatorFragment.cachedResult.stringCount * calculatorFragment.ledsInSeries);
                    stringBuilder.append("");
                    calculatorFragment.customValueInput.setText(stringBuilder.toString());
                    calculatorFragment.requestCalculation();
                    // Read right after requestCalculation, so it differs from the cached snapshot
                    // only if that call updates resultSummary before returning.
                    CalculationResult afterResult = calculatorFragment.resultSummary;
                    CalculationResult beforeResult = calculatorFragment.cachedResult;
                    FragmentHost listener = calculatorFragment.listener;
                    if (listener != null) {
                        MainActivity mainActivity = (MainActivity) listener;
                        // The calculation has already run at this point, so failing this check
                        // only withholds the comparison dialog.
                        if (mainActivity.billingHelper.isPro) {
                            ComparisonDialogFragment comparisonDialogFragment = new ComparisonDialogFragment();
                            Bundle bundle = new Bundle();
                            // CalculationResult is Serializable, which lets both snapshots travel
                            // in the argument bundle.
                            bundle.putSerializable("before", beforeResult);
                            bundle.putSerializable("after", afterResult);
                            comparisonDialogFragment.setArguments(bundle);
                            comparisonDialogFragment.show(mainActivity.getSupportFragmentManager(), "");
                            return;
                        }
                        mainActivity.showProDialog("onShowCompareDialog");
                        return;
                    }
                    return;
                }
                // For a non-pro user, the switch is reset and the pro dialog opens, tagged with
                // the button's name.
                calculatorFragment.autoOptimizeSwitch.setChecked(false);
                ((MainActivity) calculatorFragment.proStatus.activity).showProDialog("optimizeButton");
                return;
            }
            case 1:
                this.fragment.requestCalculation();
                return;
            default: {
                FragmentHost listener = this.fragment.listener;
                // With no host attached, sharing is skipped silently.
                if (listener != null) {
                    ((MainActivity) listener).shareResults();
                    return;
                }
                return;
            }
        }
    }
}
