/*
 * Runs the LED resistor calculator screen. onCreateView binds every view and installs helper
 * listeners that call back into this fragment through its public fields. requestCalculation either
 * runs calculate at once for pro users or shows a waiting dialog first. calculate parses and
 * checks the inputs, may rewrite the series and parallel fields when auto-optimization is on, logs
 * an analytics event and derives the required resistance. solveResistor must run before
 * showVoltageDetails and showResults: it stores the chosen standard value in resistorSolution and
 * resets formulaLabel, and showResults then appends to that label.
 */
package app.renlero.ui;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import adapter.IconAdapter;
import app.dialog.ProDialogListener;
import app.led.LedDatabase;
import app.led.ResistorValue;
import pro.ProStatus;
import app.ui.FeedbackController;
import app.util.FormatUtil;

import com.teltario.ledcalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The "LED Calculator" screen: inputs source/LED voltages and current,
 * then shows resistor value, power dissipation and various totals/efficiency.
 */
public class CalculatorFragment extends Fragment {

    // ===== LED configurations =====
    private static final int LED_MODE_SINGLE = 1;

    /** Currently selected configuration. */
    public int ledMode = LED_MODE_SINGLE;

    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    public FragmentHost listener;

    // Calculation settings
    public int ledsInSeries;
    /**
     * Last standard resistor chosen by solveResistor. showVoltageDetails reads its value and
     * prefix, and showResults reads its band parts, so both depend on solveResistor having run
     * first for the current calculation.
     */
    public ResistorValue resistorSolution;

    //Layout
    public LinearLayout optionsLayout;
    public LinearLayout resultPanel;
    public LinearLayout feedbackContainer;
    public FeedbackController feedbackController;
    public View rootView;

    public TextInputLayout inputLayout;
    public TextView ledLabel;
    public TextView supplyLabel;
    public TextView resistorLabel;
    public TextView messageLabel;
    public TextView currentPerLedLabel;
    public TextView ledPowerLabel;
    public TextView resistorPowerLabel;
    public TextView seriesPowerLabel;
    public TextView allResistorsPowerLabel;
    public TextView allLedsPowerLabel;
    public TextView stringPowerLabel;
    public TextView totalCurrentLabel;
    public TextView totalPowerLabel;
    public TextView efficiencyLabel;

    public ImageView bandOneImage;
    public ImageView bandTwoImage;
    public ImageView bandThreeImage;
    public ImageView bandMultiplierImage;

    public TextView formulaLabel;
    public TextView voltageDropLabel;
    public TextView resultCountLabel;

    // Animation
    public Animation buttonAnim;
    public Animation resultAnim;
    public Animation pulseAnim;
    public Animation imageAnim;

    // Spinners
    public Spinner ledSpinner;
    public Spinner toleranceSpinner;
    /**
     * Passed to ResistorValue as the series choice in solveResistor; nothing in this class assigns
     * it.
     */
    public int seriesIndex;

    // User inputs
    public EditText voltageInput;
    public EditText ledVoltageInput;
    public EditText currentInput;
    public EditText seriesInput;
    public EditText parallelInput;

    public Button calculateButton;
    public ImageButton swapButton;
    public Button optimizeButton;
    public ImageView optimizeIcon;
    public TextView optimizeLabel;

    // Auto-optimization controls
    public TextInputEditText customValueInput;
    public Switch autoOptimizeSwitch;
    public RadioGroup modeGroup;

    // Calculation results
    public CalculationResult cachedResult;
    /**
     * Rebuilt at the end of each successful showResults from all computed powers, counts and the
     * formatted resistance, replacing the previous summary.
     */
    public CalculationResult resultSummary;


    /**
     * Written by calculate as it parses and read again by showResults for the optimize check.
     */
    public float sourceVoltage;
    public float ledVoltage;
    public ArrayList ledList;
    public ProStatus proStatus;


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement FragmentHost; any other context aborts attachment with a
        // RuntimeException.
        if (context instanceof FragmentHost) {
            this.listener = (FragmentHost) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both arguments are read and discarded, so they have no effect on the screen.
        Bundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final void onDetach() {
        mCalled = true;
        // Drops the host reference so this fragment no longer holds the detached activity.
        listener = null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_calculator, container, false);
        inputLayout = rootView.findViewById(R.id.nd);
        ledPowerLabel = rootView.findViewById(R.id.ledPowerLabel);
        seriesPowerLabel = rootView.findViewById(R.id.seriesPowerLabel);
        resistorPowerLabel = rootView.findViewById(R.id.resistorPowerLabel);
        totalPowerLabel = rootView.findViewById(R.id.ffi);
        efficiencyLabel = rootView.findViewById(R.id.flb);
        ledLabel = rootView.findViewById(R.id.d6a);
        supplyLabel = rootView.findViewById(R.id.ffd);
        resistorLabel = rootView.findViewById(R.id.flg);
        messageLabel = rootView.findViewById(R.id.flh);
        currentPerLedLabel = rootView.findViewById(R.id.f9t);
        voltageInput = rootView.findViewById(R.id.txtInput0);
        ledVoltageInput = rootView.findViewById(R.id.d0);
        currentInput = rootView.findViewById(R.id.cx);
        seriesInput = rootView.findViewById(R.id.j2d);
        parallelInput = rootView.findViewById(R.id.j2e);
        calculateButton = rootView.findViewById(R.id.b2);
        bandOneImage = rootView.findViewById(R.id.l0);
        bandTwoImage = rootView.findViewById(R.id.l1);
        bandThreeImage = rootView.findViewById(R.id.l2);
        bandMultiplierImage = rootView.findViewById(R.id.l3);
        ledSpinner = rootView.findViewById(R.id.d1);
        resultCountLabel = rootView.findViewById(R.id.regionCode);
        allResistorsPowerLabel = rootView.findViewById(R.id.f106d8);
        allLedsPowerLabel = rootView.findViewById(R.id.ffa);
        stringPowerLabel = rootView.findViewById(R.id.fld);
        totalCurrentLabel = rootView.findViewById(R.id.ffiOld);
        pulseAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pulse);
        feedbackContainer = rootView.findViewById(R.id.ad_container);


        // Each ValidationTextWatcher gets this fragment and an index for the field it is attached
        // to: 0 for series, 1 for source voltage, 2 for parallel.
        seriesInput.addTextChangedListener(new ValidationTextWatcher(this, 0));

        //Add text listener to source voltage
        voltageInput.addTextChangedListener(new ValidationTextWatcher(this, 1));

        //Parallel input
        parallelInput.addTextChangedListener(new ValidationTextWatcher(this, 2));


        voltageDropLabel = rootView.findViewById(R.id.fld2);

        TextView tipLabel = rootView.findViewById(R.id.fkq);


        // The spinner gets its own adapter, while ledList is loaded separately from LedDatabase;
        // this method does not link the two.
        final IconAdapter ledSpinnerAdapter = new IconAdapter(requireContext());
        ledSpinner.setAdapter(ledSpinnerAdapter);

        LedDatabase ledDatabase = new LedDatabase(getContext());
        ledList = ledDatabase.loadLeds();
        ledSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 0));
        toleranceSpinner = rootView.findViewById(R.id.dl);
        // Positions 0 and 1 of this spinner are these two entries, and the listener with index 1
        // handles selection changes.
        String[] toleranceItems = new String[]{"E12 (10%)", "E24 (5%)"};

        ArrayAdapter toleranceAdapter = new ArrayAdapter(this.requireContext(), R.layout.itemcentered_layout, toleranceItems);
        toleranceSpinner.setAdapter(toleranceAdapter);
        toleranceSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 1));

        resultPanel = rootView.findViewById(R.id.llValueType);
        formulaLabel = rootView.findViewById(R.id.llStatus);

        ImageView modeIcon = rootView.findViewById(R.id.modeImage);
        LinearLayout seriesLayout = rootView.findViewById(R.id.lbl_header);
        LinearLayout parallelLayout = rootView.findViewById(R.id.ad_mob_container);
        modeGroup = rootView.findViewById(R.id.modeGroup);
        // LayoutModeListener receives the mode icon and both input layouts to update whenever the
        // radio choice changes.
        modeGroup.setOnCheckedChangeListener(new LayoutModeListener(this, modeIcon, seriesLayout, parallelLayout));


        seriesInput.setOnClickListener(new FocusClickListener(this, 0));
        parallelInput.setOnClickListener(new FocusClickListener(this, 1));
        // The index picks the behavior inside ResultClickListener: 1 is used for the calculate
        // button, 2 for the swap button and 0 for the optimize button below.
        calculateButton.setOnClickListener(new ResultClickListener(this, 1));

        swapButton = rootView.findViewById(R.id.swap);

        swapButton.setOnClickListener(new ResultClickListener(this, 2));
        customValueInput = rootView.findViewById(R.id.customOptEditor);
        optionsLayout = rootView.findViewById(R.id.optimizeResultLayout);
        autoOptimizeSwitch = rootView.findViewById(R.id.optimizeActionSwitch);
        optimizeButton = rootView.findViewById(R.id.llValue);
        optimizeIcon = rootView.findViewById(R.id.bReset);
        LinearLayout optimizeLayout = rootView.findViewById(R.id.regionAddress);
        optimizeLabel = rootView.findViewById(R.id.llKey);
        // Cached singleton; requestCalculation checks its isPro field on every call.
        this.proStatus = ProStatus.getInstance();
        // The feedback area is shown only for non-pro users. An exception while building the
        // controller is printed and the screen still loads. For pro users feedbackController is never
        // set here.
        if (!this.proStatus.isPro) {
           try
            {
                feedbackContainer.setVisibility(View.VISIBLE);

                this.feedbackController = new FeedbackController(getActivity(), feedbackContainer);
                this.feedbackController.enabled = true;
                this.feedbackController.email = "feedback@developer.example";
            }
            catch (final Exception e){
                e .printStackTrace();
            }
        } else {
            feedbackContainer.setVisibility(View.GONE);
        }

        // Switch listener with mode 0; calculate also reads the switch state directly on each run.
        autoOptimizeSwitch.setOnCheckedChangeListener(new SwitchCheckListener(0, this));

        optimizeButton.setOnClickListener(new ResultClickListener(this, 0));

        return rootView;


    }

    /**
     * Non-pro users get a "Calculating..." dialog that is handled by {@link CalculationTimer};
     * pro users are calculated right away.
     */
    public final void requestCalculation() {
        if (!proStatus.isPro) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
            AlertController.AlertParams params = builder.P;
            params.mTitle = "Calculating...";
            params.mMessage = "Don't like to wait? Go Pro to get Instant Results";
            // Mode 2 of ProDialogListener handles the positive button. The calculation is not run
            // here for non-pro users; the timer receives both this fragment and the dialog.
            ProDialogListener proListener = new ProDialogListener(2, this);
            params.mPositiveButtonText = "Go PRO";
            params.mPositiveButtonListener = proListener;
            AlertDialog dialog = builder.create();
            dialog.show();
            new CalculationTimer(this, dialog).start();
        } else {
            calculate();
        }
    }

    /** Reloads the LED list and resets the LED spinner. */
    public final void reloadLeds(Context applicationContext) {
        // Uses the given context rather than requireContext, so it can be called with an
        // application context.
        final LedDatabase ledDatabase = new LedDatabase(applicationContext);
        ledList = ledDatabase.loadLeds();
        final IconAdapter ledSpinnerAdapter = new IconAdapter(applicationContext);
        this.ledSpinner.setAdapter(ledSpinnerAdapter);
        // Resets the spinner to the first entry of the new adapter.
        this.ledSpinner.setSelection(0);
    }

    /**
     * Restores the supply, resistor and LED labels to their default strings and hides the result
     * panel; every failed calculation path ends here.
     */
    public final void resetResults() {
        supplyLabel.setText(R.string.d_x);
        resistorLabel.setText(R.string.d_d);
        ledLabel.setText(R.string.d1t);
        resultPanel.setVisibility(View.GONE);
    }

    /** Computes and displays the results. */
    public final void calculate() {
        try {
            // Reset before parsing, so single-LED mode, which skips the series field, computes
            // with one LED.
            ledsInSeries = 1;
            sourceVoltage = Float.parseFloat(voltageInput.getText().toString());
            ledVoltage = Float.parseFloat(ledVoltageInput.getText().toString());
            final float ledCurrentMa = Float.parseFloat(currentInput.getText().toString());
            // The field is in milliamps and the formulas below work in amps, so 20 mA becomes 0.02
            // A.
            final float ledCurrent = ledCurrentMa / 1000.0f;
            // A current of zero is rejected with an error on the current field.
            if (ledCurrentMa == 0) {
                Snackbar.make(currentInput, R.string.led_current_zero).show();
                currentInput.setError(getString(R.string.led_current_zero));
                return;
            }
            int parallelCount;
            // With auto-optimization on, the requested total LED count decides the layout and
            // rewrites the series and parallel fields before they are read below.
            if (autoOptimizeSwitch.isChecked()) {
                final Editable optimizationText = customValueInput.getText();
                Objects.requireNonNull(optimizationText);
                final int requestedLeds = Integer.parseInt(optimizationText.toString());
                // A requested LED count of zero is refused with an error on the custom field.
                if (requestedLeds == 0) {
                    Snackbar.make(customValueInput, R.string.d5d).show();
                    customValueInput.setError(getString(R.string.d5d));
                    return;
                }
                final float totalLeds = requestedLeds;
                // Enough supply for all LEDs in one string: check the t6 button and put every LED
                // in series. With 12 V and 3.2 V LEDs this holds for up to 3 LEDs.
                if (sourceVoltage >= ledVoltage * totalLeds) {
                    // clearCheck before check makes RadioGroup report a change even when that
                    // button was already checked, so the group listener always runs.
                    modeGroup.clearCheck();
                    modeGroup.check(R.id.t6);
                    seriesInput.setText(String.valueOf(requestedLeds));
                    parallelCount = 1;
                } else {
                    modeGroup.clearCheck();
                    modeGroup.check(R.id.ta);
                    // Otherwise as many LEDs as fit go in one string and the rest are split into
                    // parallel strings, rounded to the nearest whole count. For example, 10 LEDs
                    // at 3.2 V on 12 V gives floor(3.75) = 3 in series and round(10 / 3) = 3
                    // strings.
                    final int maxSeriesLeds = (int) Math.floor(sourceVoltage / ledVoltage);
                    seriesInput.setText(String.valueOf(maxSeriesLeds));
                    final float recommendedParallelLeds = totalLeds / maxSeriesLeds;
                    parallelCount = Math.round(recommendedParallelLeds);
                    parallelInput.setText(String.valueOf(parallelCount));
                }
            } else {
                parallelCount = 1;
            }
            // Mode 1 is a single LED, so only the other modes read the series field. Mode 3 also
            // reads the parallel field, which overrides any count set by auto-optimization.
            if (ledMode != 1) {
                int seriesCount;
                try {
                    final Editable seriesText = seriesInput.getText();
                    Objects.requireNonNull(seriesText);
                    ledsInSeries = Integer.parseInt(seriesText.toString());
                    seriesCount = ledsInSeries;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // Rethrown so the outer handler shows the parse error and clears the results.
                    throw e;
                }
                // Zero LEDs in series is refused before it can reach the resistance formula.
                if (seriesCount == 0) {
                    Snackbar.make(seriesInput, R.string.d5d).show();
                    seriesInput.setError(getString(R.string.d5d));
                    return;
                }
                if (ledMode == 3) {
                    // Parsed without a local catch, so a bad entry goes straight to the outer
                    // handler.
                    parallelCount = Integer.parseInt(parallelInput.getText().toString());
                    if (parallelCount == 0) {
                        Snackbar.make(parallelInput, R.string.d5c).show();
                        parallelInput.setError(getString(R.string.d5c));
                        return;
                    }
                }
            }
            // The event is logged only after every input has passed its checks, so rejected inputs
            // send nothing.
            final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
            final Bundle bundle = new Bundle();
            bundle.putFloat("sourceVoltageValue", sourceVoltage);
            bundle.putFloat("forwardVoltageValue", ledVoltage);
            bundle.putFloat("LED_currentValue", ledCurrent);
            bundle.putBoolean("autoOptimizeSwitch", autoOptimizeSwitch.isChecked());
            bundle.putBoolean("isPro", ProStatus.getInstance().isPro);
            bundle.putInt("LEDMode", ledMode);
            firebaseAnalytics.logEvent("Calculate_clicked", bundle);
            // Computes R = (Vs - Vf*n) / I, cut (not rounded) to two decimals by the int cast. For
            // example, 5 V, 3.3 V, one LED and 30 mA give 56.666…, so 56.66 ohm. A negative value
            // means the LEDs need more voltage than the supply gives.
            final double requiredResistance = (int) ((sourceVoltage - ledVoltage * ledsInSeries) / ledCurrent * 100.0f) / 100.0;
            if (requiredResistance >= 0.0) {
                // The standard value can differ from the required one, so the real current is
                // recomputed from it. If 56 ohm is chosen, 1.7 V / 56 gives about 30.4 mA, and
                // every display below uses that current.
                final double standardResistance = solveResistor(requiredResistance);
                final float supply = sourceVoltage;
                final float forward = ledVoltage;
                final double resistorCurrent = (supply - ledsInSeries * forward) / standardResistance;
                // showVoltageDetails reads resistorSolution, so it must follow solveResistor.
                showVoltageDetails(supply, forward, resistorCurrent);
                showResults(standardResistance, requiredResistance, resistorCurrent, ledsInSeries, parallelCount, ledVoltage, sourceVoltage);

            } else {
                // A negative required resistance means the supply cannot drive the LEDs in series,
                // so the error goes on the supply field.
                voltageInput.setError(getString(R.string.dcb));
                Snackbar.make(supplyLabel, R.string.dcb).show();
                resetResults();
            }
        } catch (NumberFormatException e) {
            // Any unparsable number ends here and clears the results.
            messageLabel.setText(R.string.ceg);
            Snackbar.make(supplyLabel, R.string.ceh).show();
            resetResults();
        }
    }

    /** Picks the standard resistor for the given resistance and shows its value. */
    public final double solveResistor(double resistanceOhms) {
        // The series index lets ResistorValue snap to a standard value; the object is kept for
        // later readers of resistorSolution.
        ResistorValue solution = new ResistorValue(resistanceOhms, seriesIndex);
        resistorSolution = solution;
        double resistorValue = solution.ohms;
        String formattedWithUnit = ResistorValue.formatWithUnit(solution.ohmsValue, solution.ohmsPrefix);
        String resistor = FormatUtil.formatOhms(formattedWithUnit, getContext(), resistorSolution.ohmsPrefix);
        // setText replaces the previous line, so each calculation starts formulaLabel afresh
        // before showResults appends the wattage rating.
        formulaLabel.setText(resistor + getString(R.string.deb));
        return resistorValue;
    }

    /** Shows power dissipation / efficiency results. */
    public final void showResults(double resistorOhms, double rawResistance, double current, int ledsInSeries,
                                  int ledsInParallel, float forwardVoltage, float sourceVoltage) {

        // ledsInParallel is the number of parallel strings, and every total below is multiplied by it.
        if (resistorOhms > 0) {
            // Every power is in watts and cut to three decimals, i.e. whole milliwatts, by the int
            // cast. For 12 V, 3.2 V LEDs, 3 in series and 20 mA: about 64 mW per LED, 48 mW in the
            // resistor, 192 mW for one string's LEDs and 240 mW per string.
            double ledPower = (int) (forwardVoltage * current * 1000) / 1000.0; // LED voltage * current
            double resistorPower = (int) ((sourceVoltage - forwardVoltage * ledsInSeries) * current * 1000) / 1000.0;
            double ledPowerSum = (int) (ledsInSeries * ledPower * 1000) / 1000.0; // LED power * LEDs in series
            double stringPower = (int) ((resistorPower + ledPowerSum) * 1000) / 1000.0;
            // Per-string values times the string count. With 3 strings, the example above gives
            // about 576 mW of LEDs, 144 mW of resistors and 720 mW in total.
            double allLedPower = (int) (ledPowerSum * ledsInParallel * 1000) / 1000.0;
            double allResistorPower = (int) (resistorPower * ledsInParallel * 1000) / 1000.0;
            double totalPower = (int) (stringPower * ledsInParallel * 1000) / 1000.0;
            // Percent of string power not lost in the resistor, truncated to a whole number: 48 of
            // 240 mW is 20 %, so the result is 80.
            double efficiency = (int) (100 - resistorPower / stringPower * 1000.0 / 10.0);
            buttonAnim = AnimationUtils.loadAnimation(getContext(), R.anim.buttonpress);
            resultAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim);
            // parts holds the first digit, second digit, multiplier and series, in that order.
            // Only series 12 or 24 changes the fourth image; any other value leaves it as it was.
            int[] bands = resistorSolution.parts;
            int firstDigit = bands[0];
            int secondDigit = bands[1];
            int power = bands[2];
            int series = bands[3];

            this.bandOneImage.setImageDrawable(getResources().getDrawable(FormatUtil.bandColor(firstDigit)));
            this.bandTwoImage.setImageDrawable(getResources().getDrawable(FormatUtil.bandColor(secondDigit)));
            this.bandThreeImage.setImageDrawable(getResources().getDrawable(FormatUtil.bandColor(power)));
            if (series == 12) {
                this.bandMultiplierImage.setImageDrawable(getResources().getDrawable(R.drawable.gb));
            } else if (series == 24) {
                this.bandMultiplierImage.setImageDrawable(getResources().getDrawable(R.drawable.ga));
            }
            this.resultPanel.setVisibility(View.VISIBLE);
            this.resultPanel.startAnimation(this.resultAnim);
            this.swapButton.startAnimation(this.buttonAnim);
            // Modes other than 1, 2 and 3 keep the label visibility of the previous result.
            switch (this.ledMode) {
                case 1: {
                    this.seriesPowerLabel.setVisibility(View.GONE);
                    this.stringPowerLabel.setVisibility(View.GONE);
                    this.allResistorsPowerLabel.setVisibility(View.GONE);
                    this.allLedsPowerLabel.setVisibility(View.GONE);
                    this.voltageDropLabel.setVisibility(View.GONE);


                    break;
                }
                case 2: {
                    this.seriesPowerLabel.setVisibility(View.VISIBLE);
                    this.stringPowerLabel.setVisibility(View.GONE);
                    this.allResistorsPowerLabel.setVisibility(View.GONE);
                    this.allLedsPowerLabel.setVisibility(View.GONE);
                    this.voltageDropLabel.setVisibility(View.VISIBLE);

                    break;
                }

                case 3: {
                    this.seriesPowerLabel.setVisibility(View.VISIBLE);
                    this.stringPowerLabel.setVisibility(View.VISIBLE);
                    this.allResistorsPowerLabel.setVisibility(View.VISIBLE);
                    this.allLedsPowerLabel.setVisibility(View.VISIBLE);
                    this.voltageDropLabel.setVisibility(View.VISIBLE);

                    break;
                }
            }

            String resistanceFormat;
            String ratingText;
            String resistanceText;
            // Ten ohm and above shows whole ohms; below that, one decimal. So 56.66 becomes "57"
            // and 4.7 stays "4.7".
            if (rawResistance >= 10.0D) {
                resistanceFormat = "%.0f";
            } else {
                resistanceFormat = "%.1f";
            }


            resistanceText = String.format(resistanceFormat, new Object[]{Double.valueOf(rawResistance)});
            try {
                this.resultCountLabel.setVisibility(View.VISIBLE);
                StringBuilder countText = new StringBuilder();

                // The quantity strings take their plural forms from the string count and from the
                // total LED count. The total uses the field ledsInSeries, which calculate passes
                // in as the parameter. A missing resource is only printed, and the label stays
                // visible with its old text.
                countText.append(this.getResources().getQuantityString(R.plurals.resistoropts, ledsInParallel, ledsInParallel));
                countText.append(" ");
                countText.append(this.getResources().getQuantityString(R.plurals.leds, this.ledsInSeries * ledsInParallel, this.ledsInSeries * ledsInParallel));
                this.resultCountLabel.setText(countText.toString());
            } catch (final Resources.NotFoundException e) {
                e.printStackTrace();
            }
            StringBuilder wattageLine = new StringBuilder();
            wattageLine.append(getString(R.string.cet));
            // Picks the smallest listed rating not below the dissipation, so 0.038 W gives "1/8".
            // Above 2 W the wattage is printed rounded up to whole watts.
            if (resistorPower <= 0.125D) {
                ratingText = "1/8";
            } else if (resistorPower <= 0.25D) {
                ratingText = "1/4";
            } else if (resistorPower <= 0.5D) {
                ratingText = "1/2";
            } else if (resistorPower <= 1.0D) {
                ratingText = "1";
            } else if (resistorPower <= 2.0D) {
                ratingText = "2";
            } else {
                ratingText = String.format("%.0f", Double.valueOf(Math.ceil(resistorPower)));
            }
            wattageLine.append(ratingText);
            ratingText = getString(R.string.deh);
            wattageLine.append(ratingText);
            ratingText = wattageLine.toString();
            // append adds to the resistor text solveResistor set, giving one line with both the
            // value and the rating.
            formulaLabel.append(ratingText);
            // Bundles every computed figure with the formatted required resistance.
            resultSummary = new CalculationResult(this, ledPower, resistorPower, totalPower, efficiency, ledPowerSum, current, stringPower, allLedPower, allResistorPower, ledsInParallel, resistanceText, this.ledsInSeries);

            messageLabel.setText(getString(R.string.cer) + resistanceText + getString(R.string.deb));

            // Current is shown in milliamps with one decimal; the total current further down is
            // that value times the string count.
            this.currentPerLedLabel.setText(String.format(getString(R.string.cde), String.format("%.1f", Double.valueOf(current * 1000.0D))));
            // Power labels format the milliwatt-truncated values as whole milliwatts.
            this.ledPowerLabel.setText( getString(R.string.d7u)+ String.format("%.0f", new Object[]{Double.valueOf(ledPower * 1000.0D)}) + getString(R.string.dfm));
            this.resistorPowerLabel.setText(getString(R.string.dex)+ String.format("%.0f", new Object[]{Double.valueOf(resistorPower * 1000.0D)}) + getString(R.string.dfm));
            this.seriesPowerLabel.setText(getString(R.string.d_j) + String.format("%.0f", new Object[]{Double.valueOf(ledPowerSum * 1000.0D)}) + getString(R.string.dfm));
            this.allResistorsPowerLabel.setText(getString(R.string.deu) + String.format("%.0f", new Object[]{Double.valueOf(allResistorPower * 1000.0D)}) + getString(R.string.dfm));

            this.allLedsPowerLabel.setText(getString(R.string.det) + String.format("%.0f", new Object[]{Double.valueOf(allLedPower * 1000.0D)}) + getString(R.string.dfm));
            this.stringPowerLabel.setText(getString(R.string.cei) + String.format("%.0f", new Object[]{Double.valueOf(stringPower * 1000.0D)}) + getString(R.string.dfm));
            this.totalCurrentLabel.setText(getString(R.string.dev) + String.format("%.1f", new Object[]{Double.valueOf(current * ledsInParallel * 1000.0D)}) + getString(R.string.d37));
            this.totalPowerLabel.setText(getString(R.string.dew) + String.format("%.0f", new Object[]{Double.valueOf(totalPower * 1000.0D)}) + getString(R.string.dfm));
            this.efficiencyLabel.setText(getString(R.string.ddj) + String.format("%.0f", new Object[]{Double.valueOf(efficiency)}) + getString(R.string.ddh));
            this.imageAnim = AnimationUtils.loadAnimation(getContext(), R.anim.pulse_subtle);
            // In mode 3 the optimize button appears when the voltage left after one string is at
            // least one more LED's forward voltage. With 12 V, two 3.2 V LEDs leave 5.6 V, so it
            // shows; three leave 2.4 V, so it hides. This reads the fields that calculate set, not
            // the parameters.
            if (this.ledMode == 3) {
                final double remainingVoltage = this.sourceVoltage - this.ledsInSeries * this.ledVoltage;
                if (remainingVoltage >= this.ledVoltage) {

                    this.optimizeButton.setVisibility(View.VISIBLE);
                    optimizeLabel.setText(getString(R.string.cn7));
                    this.optimizeIcon.setImageResource(R.drawable.optimize_green);
                    this.optimizeIcon.startAnimation(this.imageAnim);

                } else {
                    this.optimizeLabel.setText(getString(R.string.dd2));
                    this.optimizeButton.setVisibility(View.GONE);
                    this.optimizeIcon.setImageResource(R.drawable.optimize_black);
                }
            } else {
                optimizeLabel.setText(getString(R.string.dd2));
                this.optimizeButton.setVisibility(View.GONE);
                this.optimizeIcon.setImageResource(R.drawable.optimize_black);
            }
            return;
        }

        // A negative resistor value shows the supply error and clears the results.
        if (resistorOhms < 0.0) {
            voltageInput.setError(getString(R.string.dcb));
            Snackbar.make(supplyLabel, R.string.dcb).show();
            resetResults();
            return;
        }

        // Anything neither positive nor negative, such as zero, clears the resistor display by
        // solving for 0 ohm, then reports the problem and resets.
        solveResistor(0.0);
        Snackbar.make(supplyLabel, R.string.cfv).show();
        messageLabel.setText(R.string.d_z);
        resetResults();
    }

    /** Shows the supply voltage, the chosen resistor and the LED voltage and current. */
    public final void showVoltageDetails(final float supplyVoltage, final float ledVoltage, final double ledCurrent) {
        final String formatString = getString(R.string.d_y);
        final String supplyText = FormatUtil.formatVoltage(String.format("%.1f", new Object[]{supplyVoltage}));
        this.supplyLabel.setText(String.format(formatString, new Object[]{supplyText}));
        // Reads resistorSolution, so solveResistor must have run for this calculation. The current
        // arrives in amps and is shown in milliamps.
        final String resistance = ResistorValue.formatWithUnit(this.resistorSolution.ohmsValue, this.resistorSolution.ohmsPrefix);
        this.resistorLabel.setText(String.format(getString(R.string.d_w), new Object[]{resistance}));
        this.ledLabel.setText(String.format(getString(R.string.d4h), new Object[]{String.format("%.1f", new Object[]{ledVoltage}), String.format("%.1f", new Object[]{ledCurrent * 1000.0})}));
    }
}
