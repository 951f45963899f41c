/*
 * Handles taps on the resistor picker of a PowerFragment; each instance is bound to one button
 * group by its mode. Digit, multiplier, series and small-multiplier taps write into the owner's
 * shared selectedParts array, and a ResistorValue built from that array goes to
 * PowerFragment.applyValue. The custom-value mode instead converts a typed number, snaps it to the
 * selected series and replaces selectedParts with the result.
 */
package app.renlero.ui;

import com.google.android.material.snackbar.Snackbar;

import android.view.View;

import app.led.ResistorValue;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.R;

/**
 * Handles resistor picker buttons (digit / multiplier / series / small multiplier / custom value).
 */
public final class PickerClickListener implements View.OnClickListener {
    /**
     * Button group: 0 first digit, 1 second digit, 2 multiplier, 3 series, 4 small multiplier, 5
     * custom value; anything else opens the pro dialog.
     */
    public final int mode;
    public final PowerFragment owner;

    public PickerClickListener(final PowerFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: { //For 1st band
                // The scan starts at index 1, so a tap on button 0 matches nothing and slot 0
                // keeps its previous digit.
                int i = 1;
                while (i < owner.firstDigitButtons.length) {
                    if (view == owner.firstDigitButtons[i]) {
                        owner.selectedParts[0] = i;
                        break;
                    }
                    i++;
                }

                // Even a tap that matched no button rebuilds and applies the unchanged parts.
                ResistorValue resistorValue = new ResistorValue(this.owner.selectedParts);
                PowerFragment.applyValue(this.owner, resistorValue);
                return;

            }
            case 1: {
                int i = 0;
                while (i < owner.secondDigitButtons.length) {
                    if (view == owner.secondDigitButtons[i]) {
                        owner.selectedParts[1] = i;
                        break;
                    }
                    i++;
                }
                ResistorValue resistorValue = new ResistorValue(owner.selectedParts);
                PowerFragment.applyValue(owner, resistorValue);

                return;
            }

            case 2: {
                int i = 0;
                while (i < owner.multiplierButtons.length) {
                    if (view == owner.multiplierButtons[i]) {
                        owner.selectedParts[2] = i;
                        break;
                    }
                    i++;
                }

                ResistorValue resistorValue = new ResistorValue(owner.selectedParts);
                PowerFragment.applyValue(owner, resistorValue);

                return;
            }

            case 3: {
                // Only 12 or 24 is written; a tap on any other view leaves slot 3 as it was.
                if (view == owner.seriesButtons[0]) {
                    owner.selectedParts[3] = 12;

                } else if (view == owner.seriesButtons[1]) {
                    owner.selectedParts[3] = 24;

                }

                ResistorValue resistorValue = new ResistorValue(owner.selectedParts);
                PowerFragment.applyValue(owner, resistorValue);

                return;
            }
            case 4: {
                if (view == owner.smallMultiplierButtons[0])
                {
                    // These write negative codes into slot 2, the slot the multiplier buttons fill
                    // with their index, so picking one replaces the other.
                    owner.selectedParts[2] = -1;
                }
                else if (view == owner.smallMultiplierButtons[1])
                {
                    owner.selectedParts[2] = -2;
                }

                ResistorValue resistorValue = new ResistorValue(owner.selectedParts);
                PowerFragment.applyValue(owner, resistorValue);

                return;

            }
            case 5: {
                try {

                    double customNumeralRaw = Double.parseDouble(owner.valueInput.getText().toString());
                    // Unit spinner position p scales by 1000^p: 4.7 at position 1 gives 4700 ohm.
                    double customValue = customNumeralRaw * Math.pow(10, owner.unitSpinner.getSelectedItemPosition() * 3);
                    // Snaps to the series in slot 3; its parts replace selectedParts, so later
                    // band taps edit the snapped value.
                    ResistorValue standardValue =  new ResistorValue(customValue, owner.selectedParts[3]);
                    owner.selectedParts = standardValue.parts;

                    PowerFragment.applyValue(owner, standardValue);

                } catch (NumberFormatException e) {

                    // An unparsable entry only shows a message, and selectedParts stays unchanged.
                    Snackbar.make(owner.customValueButton, owner.getResources().getText(R.string.ceh)).show();
                }

                return;

            }
            // Any other mode casts the host activity to MainActivity and asks it for the pro
            // dialog.
            default: {
                ((MainActivity) owner.activityHolder.activity).showProDialog("ResistorConverterImageViewBlock");
            }
        }
    }
}
