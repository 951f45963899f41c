package app.attrs;

// Styleable attribute id arrays.
public abstract class ThemeAttrs {
    public static final int[] layoutAttrs = {
            2130969195,
            2130969597
    };
    /**
     * Styleable attribute arrays are read by index, so keep these entries in this order.
     */
    public static final int[] viewAttrs = {
            16842931,
            2130969207,
            2130969208,
            2130969209,
            2130969258,
            2130969268,
            2130969269
    };
}
