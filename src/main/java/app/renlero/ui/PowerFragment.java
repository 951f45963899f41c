/*
 * Builds the converter screen. onCreateView looks up the views, fills three band rows and the
 * small-multiplier row with generated coloured buttons, and wires every control to
 * PickerClickListener or SwitchCheckListener with a mode number: 0 first digit, 1 second digit, 2
 * multiplier, 3 series, 4 small multiplier, 5 custom value and 6 the pro cover. The listener
 * dispatches on that mode. applyValue redraws the four band images and the output text from a
 * ResistorValue. The non-pro cover views stay visible unless ProStatus reports pro.
 */
package app.renlero.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.led.ResistorValue;
import app.util.FormatUtil;

import com.teltario.ledcalculator.R;

import pro.ProStatus;

/**
 * The resistor colour-code converter (pro): band colours to the standard value, or a typed value
 * to the nearest standard resistor and its bands.
 */
public class PowerFragment extends Fragment {

    /** {first digit, second digit, power of ten (-2 to 9), series 12 or 24}: 1 kΩ in E12. */
    public int[] selectedParts = {1, 0, 2, 12};

    // Index 0 of the first row stays empty: a first band is never black.
    public View[] firstDigitButtons = new View[10];
    /**
     * Second-band digits 0-9; all ten slots are filled.
     */
    public View[] secondDigitButtons = new View[10];
    /**
     * Multiplier buttons indexed by power of ten 0-9; the x0.1 and x0.01 multipliers live in
     * smallMultiplierButtons instead.
     */
    public View[] multiplierButtons = new View[10];
    /** E12, E24. */
    public View[] seriesButtons = new View[2];
    /** x0.1, x0.01. */
    public View[] smallMultiplierButtons = new View[2];

    /**
     * Three colour bands followed by the tolerance band, in the index order applyValue uses.
     */
    public ImageView[] bandImages = new ImageView[4];
    public TextView titleLabel;
    public TextView outputText;
    public EditText valueInput;
    public View detailLabel;
    public View bandPickers;
    public Spinner unitSpinner;
    public View customValueButton;
    public View nonProView;
    public View nonProPanel;
    /**
     * The shared pro state, read once in onCreateView to decide whether the cover is hidden.
     */
    public ProStatus activityHolder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_power, container, false);
        titleLabel = rootView.findViewById(R.id.converterTitle);
        outputText = rootView.findViewById(R.id.converterOutput);
        bandImages[0] = rootView.findViewById(R.id.band1);
        bandImages[1] = rootView.findViewById(R.id.band2);
        bandImages[2] = rootView.findViewById(R.id.band3);
        bandImages[3] = rootView.findViewById(R.id.band4);
        valueInput = rootView.findViewById(R.id.customValueInput);
        detailLabel = rootView.findViewById(R.id.customValueDetail);
        bandPickers = rootView.findViewById(R.id.bandPickers);
        unitSpinner = rootView.findViewById(R.id.unitSpinner);
        customValueButton = rootView.findViewById(R.id.customValueButton);
        nonProView = rootView.findViewById(R.id.nonProView);
        nonProPanel = rootView.findViewById(R.id.nonProPanel);

        LinearLayout firstRow = rootView.findViewById(R.id.firstDigitRow);
        LinearLayout secondRow = rootView.findViewById(R.id.secondDigitRow);
        LinearLayout multiplierRow = rootView.findViewById(R.id.multiplierRow);
        // Digit i gets a button in each row, except that the first row skips 0. The first row
        // therefore ends up with nine buttons against ten in each of the others.
        for (int i = 0; i < 10; i++) {
            if (i > 0) {
                firstDigitButtons[i] = addBandButton(firstRow, i, 0);
            }
            secondDigitButtons[i] = addBandButton(secondRow, i, 1);
            multiplierButtons[i] = addBandButton(multiplierRow, i, 2);
        }
        LinearLayout smallMultiplierRow = rootView.findViewById(R.id.smallMultiplierRow);
        // The small multipliers pass digits -1 and -2, which bandColor maps to gold and silver;
        // both buttons share mode 4.
        smallMultiplierButtons[0] = addBandButton(smallMultiplierRow, -1, 4);
        smallMultiplierButtons[1] = addBandButton(smallMultiplierRow, -2, 4);
        ((Button) smallMultiplierButtons[0]).setText(R.string.converter_tenth);
        ((Button) smallMultiplierButtons[1]).setText(R.string.converter_hundredth);

        seriesButtons[0] = rootView.findViewById(R.id.seriesE12);
        seriesButtons[1] = rootView.findViewById(R.id.seriesE24);
        // Both series buttons get an identical listener with mode 3, so the clicked view is the
        // only thing that tells E12 from E24.
        seriesButtons[0].setOnClickListener(new PickerClickListener(this, 3));
        seriesButtons[1].setOnClickListener(new PickerClickListener(this, 3));
        customValueButton.setOnClickListener(new PickerClickListener(this, 5));

        // The order of these units is the power of 1000 the click listener applies.
        String[] units = new String[]{"Ω", "kΩ", "MΩ"};
        // The units' positions in this adapter are the spinner indexes the listener reads as
        // powers of 1000, so reordering them would change the computed values.
        unitSpinner.setAdapter(new ArrayAdapter(getContext(), R.layout.itemcentered_layout, units));
        Switch customValueSwitch = rootView.findViewById(R.id.customValueSwitch);
        customValueSwitch.setOnCheckedChangeListener(new SwitchCheckListener(1, this));
        titleLabel.setText(getString(R.string.converter_bands_title));

        // Clicks on the cover open the pro dialog; buying pro hides it (MainActivity.grantPro).
        nonProView.setOnClickListener(new PickerClickListener(this, 6));
        nonProPanel.setOnClickListener(new PickerClickListener(this, 6));
        // Only the initial state is checked here; the cover is hidden later from elsewhere when
        // pro is bought.
        activityHolder = ProStatus.getInstance();
        if (activityHolder.isPro) {
            nonProView.setVisibility(View.GONE);
            nonProPanel.setVisibility(View.GONE);
        }

        // Draws the default 1 kΩ in E12 so that the bands and the output are filled before the
        // first click.
        applyValue(this, new ResistorValue(selectedParts));
        return rootView;
    }

    /** A button coloured like the band of the digit, handled by the click listener's mode. */
    public final Button addBandButton(LinearLayout row, int digit, int mode) {
        Button button = new Button(getContext());
        button.setBackgroundResource(FormatUtil.bandColor(digit));
        button.setText(String.valueOf(digit));
        // Black text is used on the light bands: orange (3), yellow (4), white (9 and above) and
        // the negative gold and silver multipliers. White text is used on all the others.
        button.setTextColor(digit == 3 || digit == 4 || digit > 8 || digit < 0 ? Color.BLACK : Color.WHITE);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(0, 0, 0, 0);
        // Zero width with weight 1 splits the row equally, so each of ten buttons takes a tenth of
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(2, 0, 2, 0);
        row.addView(button, params);
        button.setOnClickListener(new PickerClickListener(this, mode));
        return button;
    }

    /** Shows the standard value (the parts snapped to the series) and its bands. */
    public static void applyValue(PowerFragment fragment, ResistorValue value) {
        // The parts arrive already snapped to the series. The first three entries pick band
        // colours, so a power of ten of -1 or -2 is drawn gold or silver through bandColor.
        int[] parts = value.parts;
        for (int i = 0; i < 3; i++) {
            fragment.bandImages[i].setImageResource(FormatUtil.bandColor(parts[i]));
        }
        // The tolerance band: silver for E12 (10%), gold for E24 (5%).
        fragment.bandImages[3].setImageResource(parts[3] == 12 ? R.drawable.gb : R.drawable.ga);
        // The ohm sign is appended after the prefixed value, giving text such as "4.7 kΩ".
        fragment.outputText.setText(ResistorValue.formatWithUnit(value.ohmsValue, value.ohmsPrefix) + "Ω");
    }
}
