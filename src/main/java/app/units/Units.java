package app.units;

/** Unit text of resistor values. */
public final class Units {

    /** "4.7" and "k" give "4.7 k", so the ohm sign can follow directly ("4.7 kΩ", "120 Ω"). */
    public static String join(String number, String prefix) {
        return number + " " + prefix;
    }
}
