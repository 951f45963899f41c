package app.renlero.ui;

import java.io.Serializable;

// Snapshot of one calculation, passed to the comparison dialog.
public final class CalculationResult implements Serializable {

    public final double totalPower;
    public final double efficiency;
    public final double current;
    public final double allResistorsPower;
    public final int stringCount;
    public final String resistanceText;
    public final int ledsInSeries;

    /**
     * Only totalPower, efficiency, current, allResistorsPower, stringCount, resistanceText and
     * ledsInSeries are kept. The fragment and the other numeric inputs are ignored and are not
     * serialized.
     */
    public CalculationResult(CalculatorFragment fragment, double ledPower, double resistorPower, double totalPower, double efficiency, double ledPowerSum, double current, double stringPower, double allLedsPower, double allResistorsPower, int stringCount, String resistanceText, int ledsInSeries) {
        this.totalPower = totalPower;
        this.efficiency = efficiency;
        this.current = current;
        this.allResistorsPower = allResistorsPower;
        this.stringCount = stringCount;
        this.resistanceText = resistanceText;
        this.ledsInSeries = ledsInSeries;
    }
}
