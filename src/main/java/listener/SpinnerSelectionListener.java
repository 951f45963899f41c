package listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Writes the spinner's selected position into selection[0], where the dialog's button reads it.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int[] selection;

    /** The caller passes kind 1; this listener has only the one job. */
    public SpinnerSelectionListener(int kind, int[] selection) {
        this.selection = selection;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        selection[0] = position;
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
