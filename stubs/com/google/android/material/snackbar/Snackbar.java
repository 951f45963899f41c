// Stand-in for the Material Snackbar: a short message shown at the bottom of the screen (in the
// window's content view) for a while; one shows at a time.
package com.google.android.material.snackbar;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public final class Snackbar {
    public static final long DURATION_MS = 2750;
    public static Snackbar current;

    public final Context context;
    /** The snackbar's layout; child 0 is its SnackbarContentLayout. */
    public final FrameLayout view;
    /** Whether its action is shown. */
    public boolean hasAction;
    public final ViewGroup parent;
    public final Runnable timeout = this::dismiss;

    private Snackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.context = parent.getContext();
        this.view = new FrameLayout(context);
        view.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        SnackbarContentLayout content = new SnackbarContentLayout(context, null);
        content.messageView.setText(text);
        view.addView(content);
    }

    public static Snackbar make(View view, int textId) {
        return make(view, view.getResources().getText(textId));
    }

    public static Snackbar make(View view, CharSequence text) {
        ViewGroup fallback = null;
        // Unlike the Material Snackbar, a CoordinatorLayout on the way up is never chosen; only
        // FrameLayouts count.
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return new Snackbar((ViewGroup) v, text);
                }
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new Snackbar(fallback, text);
    }

    /** Shows it, replacing the one showing. */
    public final void show() {
        if (current != null && current != this) {
            current.dismiss();
        }
        current = this;
        if (view.getParent() == null) {
            parent.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        view.removeCallbacks(timeout);
        // The duration is a fixed 2750 ms with no duration argument, and the snackbar appears and
        // leaves without animation, unlike Material.
        view.postDelayed(timeout, DURATION_MS);
    }

    final void dismiss() {
        view.removeCallbacks(timeout);
        parent.removeView(view);
        if (current == this) {
            current = null;
        }
    }
}
