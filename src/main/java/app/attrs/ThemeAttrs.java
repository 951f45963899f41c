/*
 * Holds two fixed arrays of attribute ids. The first has layout-level attributes and the second
 * has per-child layout attributes, and both mix platform ids with app ids.
 */
package app.attrs;

import com.teltario.ledcalculator.R;

// Styleable attribute id arrays.
public abstract class ThemeAttrs {
    public static final int[] layoutAttrs = {
            R.attr.keylines,
            R.attr.statusBarBackground
    };
    public static final int[] viewAttrs = {
            android.R.attr.layout_gravity,
            R.attr.layout_anchor,
            R.attr.layout_anchorGravity,
            R.attr.layout_behavior,
            R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge,
            R.attr.layout_keyline
    };
}
