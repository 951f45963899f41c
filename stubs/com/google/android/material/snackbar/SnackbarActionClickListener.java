// Stand-in for the Material Snackbar's action click listener: runs the action, then dismisses the
// snackbar.
package com.google.android.material.snackbar;

import android.view.View;

public final class SnackbarActionClickListener implements View.OnClickListener {
    public final Snackbar snackbar;
    public final View.OnClickListener listener;

    public SnackbarActionClickListener(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
