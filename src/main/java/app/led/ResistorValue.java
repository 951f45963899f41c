/*
 * Snaps a resistance to the nearest E12 or E24 value and produces display numbers with a metric
 * prefix. Values are four-int arrays of two digits, a power of ten and the series; the first
 * constructor derives one from ohms, the second snaps a given one, and scale turns each into a
 * prefix and number.
 */
package app.led;

import app.util.FormatUtil;
import app.units.Units;

public final class ResistorValue {

  /**
   * Layout {first digit, second digit, power, series}, meaning (10*first+second)*10^power;
   * {4,7,2,12} is 4700.
   */
  public int[] parts;

  public String prefix = "";

  public double value = 0;

  public final String ohmsPrefix;

  public final int[] digits;

  public int series = 12;

  /**
   * Set only by the first constructor: the snapped value, -1 for negative input, 0 for zero.
   */
  public double ohms;

  public final double ohmsValue;

  /**
   * digits holds zero in the given series, so prefix and value describe zero. The snapped result
   * goes into parts, ohms, ohmsPrefix and ohmsValue.
   */
  public ResistorValue(double ohms, int eseries) {
    digits = new int[] { 0, 0, 0, eseries };
    series = eseries;

    int[] standardValues = seriesValues(eseries);

    double firstValue = standardValues[0];

    // Lower edge of the two-digit window, halfway between a tenth of the top series value and 10:
    // 9.1 for E12, 9.55 for E24.
    double rangeStart = standardValues[standardValues.length - 1] / 10.0;
    rangeStart = (rangeStart + firstValue) / 2.0;

    if (ohms > 0) {
      int power = -1;
      int twoDigitValue = 0;
      // Divide by growing powers of ten until the value falls into the two-digit range of the series
      for (int exponent = 0; exponent < 20; ++exponent) {
        long base = (long) Math.pow(10, exponent);
        double value = ohms / base;
        power = exponent;

        // Example with E12: 4700 at exponent 2 gives 47, which lies in (9.1, 91]. That yields
        // twoDigitValue 47 and power 2.
        if (value > rangeStart && value <= rangeStart * 10) {
          twoDigitValue = nearestSeriesValue(value, series);

          break;
        } else if (value > (rangeStart / 10) && value <= rangeStart) {
          // The next decade down is lifted by ten with power -1: 4.7 in E12 becomes 47 and power
          // -1.
          twoDigitValue = nearestSeriesValue(value * 10, series);
          power = -1;

          break;
        } else if (value > (rangeStart / 100) && value <= (rangeStart / 10)) {
          twoDigitValue = nearestSeriesValue(value * 100, series);
          power = -2;

          break;
        } else if (exponent >= 9) {
          twoDigitValue = nearestSeriesValue(value, series);

          break;
        }
      }

      long firstDigit = twoDigitValue / 10;
      long secondDigit = twoDigitValue % 10;

      parts = new int[] { (int) firstDigit, (int) secondDigit, power, series };

      this.ohms = twoDigitValue * Math.pow(10, power);
    } else if (ohms < 0) {
      parts = new int[] { 0, 0, 0, series };

      this.ohms = -1;
    } else {
      parts = new int[] { 0, 0, 0, series };

      this.ohms = 0;
    }

    Object[] prefixAndVal = scale(digits, mantissa(digits));
    prefix = (String) prefixAndVal[0];
    value = (Double) prefixAndVal[1];

    prefixAndVal = scale(parts, mantissa(parts));
    ohmsPrefix = (String) prefixAndVal[0];
    ohmsValue = (Double) prefixAndVal[1];
  }

  public ResistorValue(int[] digits) {
    this.digits = digits;

    // Takes over the series stored in the digits
    computeValue(digits);

    // Only a two-digit mantissa is snapped, otherwise both digits in parts are 0; the power is
    // kept. Example: {4,3,2,12} snaps 43 to 47.
    int m = (int) mantissa(digits);
    int twoDigitValue = 0;
    if (m >= 10 && m < 100) {
      twoDigitValue = nearestSeriesValue(m, series);
    }

    int firstDigit = twoDigitValue / 10;
    int secondDigit = twoDigitValue % 10;

    parts = new int[] { firstDigit, secondDigit, digits[2], series };

    Object[] prefixAndVal = scale(digits, mantissa(digits));
    prefix = (String) prefixAndVal[0];
    value = (Double) prefixAndVal[1];

    prefixAndVal = scale(parts, mantissa(parts));
    ohmsPrefix = (String) prefixAndVal[0];
    ohmsValue = (Double) prefixAndVal[1];
  }

  public static int[] seriesValues(int series) {
    int[] e12 = { 10, 12, 15, 18, 22, 27, 33, 39, 47, 56, 68, 82 };
    int[] e24 = { 10, 11, 12, 13, 15, 16, 18, 20, 22, 24, 27, 30,
            33, 36, 39, 43, 47, 51, 56, 62, 68, 75, 82, 91 };

    switch (series) {
      case 12:
        return e12;
      default:
        return e24;
    }
  }

  public static double mantissa(int[] parts) {
    return (double) parts[0] * 10 + parts[1];
  }

  /**
   * Finds lower<=value<=upper starting from lower 0 and rounds up once value is a third of the gap
   * above lower. E12: 40 is 1 above 39, under 8/3, so 39; 42 gives 47. Past the last entry both
   * ends equal it.
   */
  public static int nearestSeriesValue(double value, int seriesCount) {
    int[] series = seriesValues(seriesCount);

    int lower = 0;
    int upper = 0;
    for (int candidate : series) {
      upper = candidate;

      if (value >= lower && value <= upper) {
        break;
      }

      lower = upper;
    }

    double distToLower = Math.abs(value - lower);
    double distToUpper = Math.abs(lower - upper);

    if (distToLower >= distToUpper / 3) {
      return upper;
    }

    return lower;
  }

  /**
   * Whole numbers from 10 up and for exactly 1, one decimal in [1,10), two below 1, in the default
   * locale.
   */
  public static String formatWithUnit(double value, String unit) {
    String string = null;
    if (value >= 10 || value == 1) {
      string = String.format("%.0f ", value);
    } else if (value >= 1) {
      string = String.format("%.1f ", value);
    } else {
      string = String.format("%.2f ", value);
    }

    return Units.join(FormatUtil.trimSpaces(string), unit);
  }

  /**
   * Returns the value truncated to one decimal, or two for negative powers, and copies parts[3]
   * into series. {4,7,-2} gives 0.47 where one decimal would give 0.4.
   */
  public final double computeValue(int[] parts) {
    int power = parts[2];
    series = parts[3];

    double m = mantissa(parts);

    double ohms = (int) (m * Math.pow(10, power) * 10) / 10.0;

    if (power < 0) {
      ohms = (int) (m * Math.pow(10, power) * 100) / 100.0;
    }

    return ohms;
  }

  /**
   * Powers 2 to 4 give k, 5 to 7 M, 8 up G; at 2, 5 and 8 the mantissa is divided by ten only with
   * a nonzero first digit, e.g. {4,7,2} gives k and 4.7. Lower powers use computeValue without
   * prefix.
   */
  public final Object[] scale(int[] parts, double m) {
    String p = "";
    double v;
    if (parts[2] >= 9) {
      p = "G";
      v = m;
    } else if (parts[2] >= 8 && parts[0] != 0) {
      p = "G";
      v = m / 10.0;
    } else if (parts[2] >= 7) {
      p = "M";
      v = m * 10;
    } else if (parts[2] >= 6) {
      p = "M";
      v = m;
    } else if (parts[2] >= 5 && parts[0] != 0) {
      p = "M";
      v = m / 10.0;
    } else if (parts[2] >= 4) {
      p = "k";
      v = m * 10;
    } else if (parts[2] >= 3) {
      p = "k";
      v = m;
    } else if (parts[2] >= 2 && parts[0] != 0) {
      p = "k";
      v = m / 10.0;
    } else {
      v = computeValue(parts);
    }

    return new Object[] { p, v };
  }
}
