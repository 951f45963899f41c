package app.util;

import android.content.Context;
import android.text.BidiFormatter;

import com.teltario.ledcalculator.R;

/** Text helpers for the calculator and converter, and the colour bands of a resistor. */
public final class FormatUtil {

    /** Drops a zero decimal part, in either separator: "20.0" and "20,0" give "20", "3.2" stays. */
    public static String trimNumber(String number) {
        return number.replaceAll("[.,]0+$", "");
    }

    /** The LED figures read from the database, as the inputs take them. */
    public static String format(String number) {
        return trimNumber(number);
    }

    /** The supply voltage of the result: "12.0" gives "12". */
    public static String formatVoltage(String voltage) {
        return trimNumber(voltage);
    }

    public static String trimSpaces(String text) {
        return text.trim();
    }

    /**
     * The resistor value with its prefix ("4.7 k"), kept as one left-to-right run in the context's
     * locale so that right-to-left texts around it don't reorder it.
     */
    public static String formatOhms(String valueWithPrefix, Context context, String prefix) {
        return BidiFormatter.getInstance(context.getResources().getConfiguration().locale)
                .unicodeWrap(valueWithPrefix);
    }

    /** Drawable of the colour band for a digit 0-9, or for the x0.1 (-1) and x0.01 (-2) multipliers. */
    public static int bandColor(int digit) {
        switch (digit) {
            case -2: return R.drawable.band_silver;
            case -1: return R.drawable.band_gold;
            case 0: return R.drawable.band_black;
            case 1: return R.drawable.band_brown;
            case 2: return R.drawable.band_red;
            case 3: return R.drawable.band_orange;
            case 4: return R.drawable.band_yellow;
            case 5: return R.drawable.band_green;
            case 6: return R.drawable.band_blue;
            case 7: return R.drawable.band_violet;
            case 8: return R.drawable.band_grey;
            default: return R.drawable.band_white;
        }
    }
}
