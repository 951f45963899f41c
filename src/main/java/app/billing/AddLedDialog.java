/*
 * Builds a dialog from the add-LED layout and handles its own button. On a click, the handler
 * reads the three fields, rejects unusable input with a toast, inserts one row into the LEDs
 * table, reloads the calculator's LED list and only then dismisses. onCreateDialog must run before
 * onClick, because it is what fills the three input fields. The handler also needs the dialog to
 * be hosted by MainActivity with its homeFragment set.
 */
package app.billing;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import app.led.LedDatabase;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

/**
 * Dialog that adds an LED (name, forward voltage in V, current in mA) to the LEDs table and
 * refreshes the calculator's LED spinner.
 */
public final class AddLedDialog extends DialogFragment implements View.OnClickListener {
    public EditText nameInput;
    public EditText voltageInput;
    public EditText currentInput;

    @Override
    public final Dialog onCreateDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_led, null);
        nameInput = view.findViewById(R.id.add_led_name);
        voltageInput = view.findViewById(R.id.add_led_voltage);
        currentInput = view.findViewById(R.id.add_led_current);
        view.findViewById(R.id.add_led_button).setOnClickListener(this);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.add_led).setView(view).create();
    }

    @Override
    public final void onClick(View view) {
        // The cast ties this handler to MainActivity; both the toast and the list reload go
        // through this reference.
        MainActivity activity = (MainActivity) getActivity();
        String name = nameInput.getText().toString().trim();
        double voltage;
        double current;
        // If either field fails to parse, both values become 0, so the check below rejects the
        // input just as it rejects a non-positive number. Writing the checks as !(x > 0) also
        // rejects NaN, which Double.parseDouble accepts.
        try {
            voltage = Double.parseDouble(voltageInput.getText().toString());
            current = Double.parseDouble(currentInput.getText().toString());
        } catch (NumberFormatException e) {
            voltage = current = 0;
        }
        // The dialog stays open until the input is usable.
        if (name.isEmpty() || !(voltage > 0) || !(current > 0)) {
            Toast.makeText(activity, R.string.add_led_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        LedDatabase database = new LedDatabase(activity);
        // The values are bound as arguments rather than spliced into the SQL text. The image
        // column is given the default LED drawable's resource id.
        database.getWritableDatabase().execSQL("INSERT INTO LEDs (name, voltage, current, image) VALUES (?, ?, ?, ?)",
                new Object[]{name, voltage, current, R.drawable.led});
        // Each click opens a fresh helper and closes it straight after the single insert.
        database.close();
        activity.homeFragment.reloadLeds(activity);
        dismissInternal(true, false);
    }
}
