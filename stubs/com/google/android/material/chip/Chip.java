// Stand-in for Material's Chip: a CheckBox holding the chip's state (chipDrawable), its close icon
// and the close icon's click listener (onCloseIconClickListener). The close icon takes a square of
// the chip's height at its end.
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
    public static final Rect EMPTY_BOUNDS = new Rect();
    public ChipState chipDrawable = new ChipState();
    public View.OnClickListener onCloseIconClickListener;
    public Drawable closeIcon;
    public CharSequence closeIconContentDescription;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Bounds of the close icon; empty when the chip has none.
    public static Rect getCloseIconTouchBoundsInt(Chip chip) {
        if (!chip.hasCloseIcon()) {
            return new Rect();
        }
        int w = chip.getWidth();
        int h = chip.getHeight();
        return chip.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? new Rect(0, 0, h, h) : new Rect(w - h, 0, w, h);
    }

    public final boolean hasCloseIcon() {
        return this.closeIcon != null;
    }

    public CharSequence getCloseIconContentDescription() {
        return this.closeIconContentDescription;
    }
}
