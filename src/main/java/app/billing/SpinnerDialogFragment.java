/*
 * Builds a dialog holding a spinner fed by IconAdapter and a button. The selected position lives
 * in a one-element array. The spinner's selection listener and the button's click listener both
 * get that array, so the button acts on the latest position.
 */
package app.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import app.ui.ItemClickListener;

import com.teltario.ledcalculator.R;

import java.util.Objects;

import adapter.IconAdapter;
import listener.SpinnerSelectionListener;

public class SpinnerDialogFragment extends DialogFragment {

    public LayoutInflater inflater;
    /**
     * Assigned in onCreateDialog from the inflated layout.
     */
    public Spinner spinner;

    @Override
    public final Dialog onCreateDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());

        try {
            Activity activity = getActivity();
            Objects.requireNonNull(activity);
            this.inflater = activity.getLayoutInflater();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        final View view = this.inflater.inflate(R.layout.dialog_delete_led, null);
        this.spinner = view.findViewById(R.id.sp_file_format);

        IconAdapter iconAdapter = new IconAdapter(this.getActivity());
        try {
            // If setting the adapter fails, the error is printed and the spinner has no adapter.
            this.spinner.setAdapter(iconAdapter);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Holds the selected position, shared between the spinner and the button listener
        final int[] result = {0};
        // The array starts at 0, so without a selection event the stored position stays 0.
        this.spinner.setOnItemSelectedListener(new SpinnerSelectionListener(1, result));
        // The button listener gets this fragment and the same array, so it sees selections made
        // after the dialog was built.
        view.findViewById(R.id.createSheetButton).setOnClickListener(new ItemClickListener(this, 2, result));
        builder.setView(view);
        return builder.create();
    }
}
