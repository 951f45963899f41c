// Stand-in for Material's Chip: a CheckBox holding the chip's state (k), its close icon and the
// close icon's click listener (n). The close icon takes a square of the chip's height at its end.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import chip.ChipState;

public class Chip extends CheckBox {
    // empty bounds, for virtual views that have no area of their own
    public static final Rect C = new Rect();
    public ChipState k = new ChipState();
    public View.OnClickListener n;
    public Drawable closeIcon;
    public CharSequence closeIconContentDescription;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Bounds of the close icon; empty when the chip has none.
    public static Rect a(Chip chip) {
        if (!chip.c()) {
            return new Rect();
        }
        int w = chip.getWidth();
        int h = chip.getHeight();
        return chip.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? new Rect(0, 0, h, h) : new Rect(w - h, 0, w, h);
    }

    public final boolean c() {
        return this.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return this.closeIconContentDescription;
    }
}
