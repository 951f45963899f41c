package app.renlero.ui;

import java.io.Serializable;

// Snapshot of one calculation, passed to the comparison dialog.
public final class CalculationResult implements Serializable {

    public final double current;
    public final double voltage;
    public final double resistance;
    public final double power;
    public final int count;
    public final String label;
    public final int position;

    /**
     * Only current, voltage, resistance, power, count, label and position are kept. The fragment
     * and the other numeric inputs are ignored and are not serialized.
     */
    public CalculationResult(CalculatorFragment calculatorFragment, double firstInput, double secondInput, double current, double voltage, double thirdInput, double resistance, double fourthInput, double fifthInput, double power, int count, String label, int position) {
        this.current = current;
        this.voltage = voltage;
        this.resistance = resistance;
        this.power = power;
        this.count = count;
        this.label = label;
        this.position = position;
    }
}
