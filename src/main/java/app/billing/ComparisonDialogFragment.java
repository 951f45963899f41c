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

/**
 * Dialog that shows two CalculationResult values, before and after, side by side.
 */
public class ComparisonDialogFragment extends DialogFragment {
    public CalculationResult before;
    public CalculationResult after;
    public LayoutInflater inflater;

    @Override
    public final Dialog P() {
        try {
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
            this.inflater = activity.getLayoutInflater();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // inflater is set only by the try block above, so this line needs the activity to have
        // been present.
        final View inflate = this.inflater.inflate(R.layout.dialog_comparison, null);
        final TextView nb_leds_bef_tv = inflate.findViewById(R.id.nb_leds_before_tv);
        final TextView nb_leds_aft_tv = inflate.findViewById(R.id.nb_leds_after_tv);
        final TextView power_bef_tv = inflate.findViewById(R.id.power_before_tv);
        final TextView power_aft_tv = inflate.findViewById(R.id.power_after_tv);
        final TextView nb_strips_bef_tv = inflate.findViewById(R.id.nb_strips_before_tv);
        final TextView nb_strips_aft_tv = inflate.findViewById(R.id.nb_strips_after_tv);
        final TextView nb_points_bef_tv = inflate.findViewById(R.id.nb_points_before_tv);
        final TextView nb_points_aft_tv = inflate.findViewById(R.id.nb_points_after_tv);
        final TextView nb_reels_bef_tv = inflate.findViewById(R.id.reels_before_tv);
        final TextView nb_reels_aft_tv = inflate.findViewById(R.id.reels_after_tv);

        final TextView d_tv_before = inflate.findViewById(R.id.d_tv_before);
        final TextView d_tv_after = inflate.findViewById(R.id.d_tv_after);
        final TextView l_tv_before = inflate.findViewById(R.id.l_tv_before);
        final TextView l_tv_after = inflate.findViewById(R.id.l_tv_after);
        final TextView nb_points_strip_bef_tv = inflate.findViewById(R.id.nb_points_strip_before_tv);
        final TextView nb_points_strip_aft_tv = inflate.findViewById(R.id.nb_points_strip_after_tv);

        // CalculationResult keeps the strings in count, the LEDs per string in position, the
        // resistor in label, the string current (A) in resistance, the total power (W) in current
        // and the efficiency (%) in voltage.
        // "%.0f" rounds to a whole number and needs a floating-point value; an int argument throws
        // IllegalFormatConversionException.
        nb_leds_bef_tv.setText(String.format("%.0f", (double) (this.before.position * this.before.count)) + n(2131886347));
        nb_leds_aft_tv.setText(String.format("%.0f", (double) (this.after.position * this.after.count)) + n(2131886347));

        // Total power, stored in watts and shown in milliwatts: 0.191 gives "191.0".
        // String.format uses the default locale, so the decimal separator may be a comma.
        power_bef_tv.setText(String.format("%.1f", this.before.current * 1000.0) + n(2131886258));
        power_aft_tv.setText(String.format("%.1f", this.after.current * 1000.0) + n(2131886258));

        nb_strips_bef_tv.setText(String.valueOf(this.before.count));
        nb_strips_aft_tv.setText(String.valueOf(this.after.count));

        // The efficiency is a whole percent already.
        nb_points_bef_tv.setText(String.valueOf((int) this.before.voltage));
        nb_points_aft_tv.setText(String.valueOf((int) this.after.voltage));

        // The resistor text is concatenated as is, with no number formatting.
        nb_reels_bef_tv.setText(this.before.label + n(2131886336));
        nb_reels_aft_tv.setText(this.after.label + n(2131886336));

        // Currents are stored in amperes and shown in milliamperes
        d_tv_before.setText(String.format("%.0f", this.before.resistance * 1000.0) + n(2131886322));
        d_tv_after.setText(String.format("%.0f", this.after.resistance * 1000.0) + n(2131886322));

        // Same conversion for the total current: 0.016 A over 3 strings shows as "48".
        l_tv_before.setText(String.format("%.0f", this.before.resistance * this.before.count * 1000.0) + n(2131886322));
        l_tv_after.setText(String.format("%.0f", this.after.resistance * this.after.count * 1000.0) + n(2131886322));

        nb_points_strip_bef_tv.setText(String.valueOf(this.before.position));
        nb_points_strip_aft_tv.setText(String.valueOf(this.after.position));

        builder.setView(inflate);
        return builder.create();
    }
}
