// Stand-in for the Material Snackbar: a short message shown at the bottom of the screen (in the
// window's content view) for a while; one shows at a time.
package I1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;

public final class n_2 {
    public static final long DURATION_MS = 2750;
    public static n_2 current;

    public final Context h;
    /** The snackbar's layout; child 0 is its SnackbarContentLayout. */
    public final FrameLayout i;
    /** Whether its action is shown. */
    public boolean B;
    public final ViewGroup parent;
    public final Runnable timeout = this::dismiss;

    private n_2(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        this.h = parent.getContext();
        this.i = new FrameLayout(h);
        i.setBackgroundColor(Color.rgb(0x32, 0x32, 0x32));
        SnackbarContentLayout content = new SnackbarContentLayout(h, null);
        content.messageView.setText(text);
        i.addView(content);
    }

    public static n_2 f(View view, int textId) {
        return g(view, view.getResources().getText(textId));
    }

    public static n_2 g(View view, CharSequence text) {
        ViewGroup fallback = null;
        for (View v = view; v != null; ) {
            if (v instanceof FrameLayout) {
                if (v.getId() == android.R.id.content) {
                    return new n_2((ViewGroup) v, text);
                }
                fallback = (ViewGroup) v;
            }
            ViewParent p = v.getParent();
            v = p instanceof View ? (View) p : null;
        }
        if (fallback == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        return new n_2(fallback, text);
    }

    /** Shows it, replacing the one showing. */
    public final void h() {
        if (current != null && current != this) {
            current.dismiss();
        }
        current = this;
        if (i.getParent() == null) {
            parent.addView(i, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        i.removeCallbacks(timeout);
        i.postDelayed(timeout, DURATION_MS);
    }

    final void dismiss() {
        i.removeCallbacks(timeout);
        parent.removeView(i);
        if (current == this) {
            current = null;
        }
    }
}
