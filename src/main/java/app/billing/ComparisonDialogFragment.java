/*
 * Shows two calculation results side by side in an AlertDialog, one labelled before and one after.
 * onCreateDialog reads both results from the fragment arguments and gets a layout inflater from
 * the host activity. It then inflates the comparison layout and writes each figure into a matching
 * before/after pair of text views. Stored watts and amperes are scaled to milli-units, and unit
 * suffixes come from string resources.
 */
package app.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.renlero.ui.CalculationResult;

import com.teltario.ledcalculator.R;

import java.util.Objects;

public class ComparisonDialogFragment extends DialogFragment {
    /**
     * Filled from the argument keys "before" and "after" at the start of onCreateDialog; every
     * text set below reads both of them.
     */
    public CalculationResult before;
    public CalculationResult after;
    public LayoutInflater inflater;

    @Override
    public final Dialog onCreateDialog() {
        try {
            // A missing argument bundle or a value of another type is caught below and only
            // printed, so before and after keep whatever they held, which is null on a new
            // fragment.
            Objects.requireNonNull(this.mArguments);
            this.before = (CalculationResult)this.mArguments.getSerializable("before");
            this.after = (CalculationResult)this.mArguments.getSerializable("after");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        try {
            Activity activity = this.getActivity();
            Objects.requireNonNull(activity);
            // The inflater comes from the host activity; if there is no activity the exception is
            // printed and the field keeps its earlier value.
            this.inflater = activity.getLayoutInflater();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The view is inflated with no parent because the AlertDialog becomes its container
        // through setView.
        final View view = this.inflater.inflate(R.layout.dialog_comparison, null);
        final TextView ledsBefore = view.findViewById(R.id.nb_leds_before_tv);
        final TextView ledsAfter = view.findViewById(R.id.nb_leds_after_tv);
        final TextView powerBefore = view.findViewById(R.id.power_before_tv);
        final TextView powerAfter = view.findViewById(R.id.power_after_tv);
        final TextView stringsBefore = view.findViewById(R.id.nb_strips_before_tv);
        final TextView stringsAfter = view.findViewById(R.id.nb_strips_after_tv);
        final TextView efficiencyBefore = view.findViewById(R.id.nb_points_before_tv);
        final TextView efficiencyAfter = view.findViewById(R.id.nb_points_after_tv);
        final TextView resistorBefore = view.findViewById(R.id.reels_before_tv);
        final TextView resistorAfter = view.findViewById(R.id.reels_after_tv);

        final TextView currentBefore = view.findViewById(R.id.d_tv_before);
        final TextView currentAfter = view.findViewById(R.id.d_tv_after);
        final TextView totalCurrentBefore = view.findViewById(R.id.l_tv_before);
        final TextView totalCurrentAfter = view.findViewById(R.id.l_tv_after);
        final TextView ledsPerStringBefore = view.findViewById(R.id.nb_points_strip_before_tv);
        final TextView ledsPerStringAfter = view.findViewById(R.id.nb_points_strip_after_tv);

        // CalculationResult keeps the string current in amperes and the total power in watts.
        // "%.0f" rounds to a whole number and needs a floating-point value; an int argument throws
        // IllegalFormatConversionException.
        ledsBefore.setText(String.format("%.0f", (double) (this.before.ledsInSeries * this.before.stringCount)) + getString(R.string.unit_leds));
        ledsAfter.setText(String.format("%.0f", (double) (this.after.ledsInSeries * this.after.stringCount)) + getString(R.string.unit_leds));

        // Total power, stored in watts and shown in milliwatts: 0.191 gives "191.0".
        // String.format uses the default locale, so the decimal separator may be a comma.
        powerBefore.setText(String.format("%.1f", this.before.totalPower * 1000.0) + getString(R.string.unit_mw));
        powerAfter.setText(String.format("%.1f", this.after.totalPower * 1000.0) + getString(R.string.unit_mw));

        // stringCount is printed as a plain integer with no locale formatting.
        stringsBefore.setText(String.valueOf(this.before.stringCount));
        stringsAfter.setText(String.valueOf(this.after.stringCount));

        // The efficiency is a whole percent already.
        efficiencyBefore.setText(String.valueOf((int) this.before.efficiency));
        efficiencyAfter.setText(String.valueOf((int) this.after.efficiency));

        // The resistor text is concatenated as is, with no number formatting.
        resistorBefore.setText(this.before.resistanceText + getString(R.string.unit_ohm_suffix));
        resistorAfter.setText(this.after.resistanceText + getString(R.string.unit_ohm_suffix));

        // Currents are stored in amperes and shown in milliamperes
        currentBefore.setText(String.format("%.0f", this.before.current * 1000.0) + getString(R.string.unit_ma));
        currentAfter.setText(String.format("%.0f", this.after.current * 1000.0) + getString(R.string.unit_ma));

        // Same conversion for the total current: 0.016 A over 3 strings shows as "48".
        totalCurrentBefore.setText(String.format("%.0f", this.before.current * this.before.stringCount * 1000.0) + getString(R.string.unit_ma));
        totalCurrentAfter.setText(String.format("%.0f", this.after.current * this.after.stringCount * 1000.0) + getString(R.string.unit_ma));

        // ledsInSeries is the per-string count that the LED total above multiplies.
        ledsPerStringBefore.setText(String.valueOf(this.before.ledsInSeries));
        ledsPerStringAfter.setText(String.valueOf(this.after.ledsInSeries));

        builder.setView(view);
        // DialogFragment shows the dialog returned here.
        return builder.create();
    }
}
