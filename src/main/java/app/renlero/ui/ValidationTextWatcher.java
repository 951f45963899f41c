/*
 * Clears error state on calculator inputs whenever the watched field's text changes. Only
 * onTextChanged does any work, and the other callbacks do nothing. Each clear removes both the
 * error message and every compound drawable of the field, so any icon shown beside the error goes
 * as well.
 */
package app.renlero.ui;

import android.text.Editable;
import android.text.TextWatcher;

// Clears validation errors as soon as the user edits a field.
public final class ValidationTextWatcher implements TextWatcher {

    public final int mode;
    public final CalculatorFragment fragment;

    /**
     * mode selects which fields get cleared: 0 clears voltage and series, 1 clears voltage only,
     * and any other value clears parallel.
     */
    public ValidationTextWatcher(CalculatorFragment calculatorFragment, int mode) {
        this.mode = mode;
        this.fragment = calculatorFragment;
    }

    private void handleEditable(Editable editable) {

    }

    private void handleEditableChange(Editable editable) {

    }

    private void handleEditableUpdate(Editable editable) {
    }

    private void handleTextAfter(int start, int before, int count, CharSequence text) {

    }

    private void handleTextBefore(int start, int before, int count, CharSequence text) {
    }

    private void handleTextChange(int start, int before, int count, CharSequence text) {

    }

    /**
     * No work is needed after the change, because clearing already happens in onTextChanged.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Runs on every change, including text set from code, so filling a field from code also
        // clears its errors.
        switch (this.mode) {
            case 0:
                this.fragment.voltageInput.setError(null);
                // Passing null for all four positions removes the left, top, right and bottom
                // drawables at once.
                this.fragment.voltageInput.setCompoundDrawables(null, null, null, null);
                this.fragment.seriesInput.setError(null);
                this.fragment.seriesInput.setCompoundDrawables(null, null, null, null);
                return;
            case 1:
                this.fragment.voltageInput.setError(null);
                this.fragment.voltageInput.setCompoundDrawables(null, null, null, null);
                return;
            default:
                this.fragment.parallelInput.setError(null);
                this.fragment.parallelInput.setCompoundDrawables(null, null, null, null);
                return;
        }

    }
}
