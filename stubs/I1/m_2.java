// Stand-in for the Material Snackbar's action click listener: runs the action, then dismisses the
// snackbar.
package I1;

import android.view.View;

public final class m_2 implements View.OnClickListener {
    public final n_2 snackbar;
    public final View.OnClickListener listener;

    public m_2(n_2 snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
        snackbar.dismiss();
    }
}
