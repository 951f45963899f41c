// Stand-in for the AndroidX DialogFragment: a fragment that shows the Dialog onCreateDialog() builds.
package androidx.fragment.app;

import android.app.Dialog;
import android.view.View;

public class DialogFragment extends Fragment {
    public Dialog dialog;
    public FragmentManager manager;

    /** Builds the dialog to show. */
    public Dialog onCreateDialog() {
        return new Dialog(getActivity());
    }

    /** Attaches the fragment to the manager's activity and shows its dialog. */
    public final void show(FragmentManager fragmentManager, String tag) {
        manager = fragmentManager;
        fragmentManager.add(this);
        dialog = onCreateDialog();
        View view = fragmentManager.createView(this, null);
        if (view != null) {
            dialog.setContentView(view);
        }
        dialog.setOnDismissListener(d -> dismissInternal(true, true));
        dialog.show();
    }

    /** Dismisses the dialog (unless it is already going away) and detaches the fragment. */
    public final void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (manager == null) {
            return;
        }
        FragmentManager fragmentManager = manager;
        manager = null;
        if (!fromOnDismiss && dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        fragmentManager.remove(this);
    }
}
