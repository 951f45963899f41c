/*
 * Drives a ten-second wait dialog. Each one-second tick rewrites the dialog's message with a stage
 * label chosen by the seconds left, and the finish runs the fragment's calculation and closes the
 * dialog. As with any CountDownTimer, nothing happens until start() is called. The dialog's
 * showing state is the only link between the two steps, so closing the dialog before the end also
 * skips the calculation.
 */
package app.renlero.ui;

import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

public final class CalculationTimer extends CountDownTimer {

    public final CalculatorFragment fragment;
    public final AlertDialog dialog;

    public CalculationTimer(CalculatorFragment calculatorFragment, AlertDialog waitDialog) {
        // Ten seconds in total, with one tick per second.
        super(10000L, 1000L);
        this.fragment = calculatorFragment;
        this.dialog = waitDialog;
    }

    @Override
    public final void onFinish() {
        // If the dialog was already dismissed, calculate is never called.
        if (this.dialog.isShowing()) {
            this.fragment.calculate();
            this.dialog.dismiss();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9400 ms left gives 9.
        long seconds = millisUntilFinished / 1000L;
        int wholeSeconds = (int) seconds;
        StringBuilder stringBuilder;
        // Stages by whole seconds left: above 8 reads parameters, 7 to 8 validates, 5 to 6
        // analyzes, exactly 4 calculates the resistor, exactly 3 falls to the last branch, and 1
        // to 2 verifies.
        if (wholeSeconds > 8) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("Reading Circuit Parameters... \nPlease Wait :");
            stringBuilder.append(seconds);
            stringBuilder.append("\nDon't like to wait? Go Pro to get Instant Results!");
            this.dialog.setMessage(stringBuilder.toString());
        } else if (wholeSeconds > 6) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("Validating Values... \nPlease Wait :");
            stringBuilder.append(seconds);
            stringBuilder.append("\nDon't like to wait? Go Pro to get Instant Results!");
            this.dialog.setMessage(stringBuilder.toString());
        } else if (wholeSeconds > 4) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("Analyzing Circuit... \nPlease Wait :");
            stringBuilder.append(seconds);
            stringBuilder.append("\nDon't like to wait? Go Pro to get Instant Results!");
            this.dialog.setMessage(stringBuilder.toString());
        } else if (wholeSeconds > 3) {
            stringBuilder = new StringBuilder();
            stringBuilder.append("Calculating Resistor... \nPlease Wait :");
            stringBuilder.append(seconds);
            stringBuilder.append("\nDon't like to wait? Go Pro to get Instant Results!");
            this.dialog.setMessage(stringBuilder.toString());
        } else if (wholeSeconds <= 2) {
            if (wholeSeconds <= 0) {
                // At 0 the message keeps the previous stage's text.
                return;
            }
            stringBuilder = new StringBuilder();
            stringBuilder.append("Verifying Results... \nPlease Wait :");
            stringBuilder.append(seconds);
            stringBuilder.append("\nDon't like to wait? Go Pro to get Instant Results!");
            this.dialog.setMessage(stringBuilder.toString());
        } else {
            stringBuilder = new StringBuilder();
            stringBuilder.append("Calculating Currents... \nPlease Wait :");
            stringBuilder.append(seconds);
            stringBuilder.append("\nDon't like to wait? Go Pro to get Instant Results!");
            this.dialog.setMessage(stringBuilder.toString());
        }
    }
}
