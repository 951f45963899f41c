// Stand-in for the AppCompat AlertDialog.Builder: P holds the parameters, a() creates the dialog,
// e() creates and shows it.
package G;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import e.k_2;

public final class j_2 {
    public final AlertController.AlertParams P;

    public j_2(Context context) {
        this.P = new AlertController.AlertParams(context);
    }

    /** Sets the positive button. */
    public final void d(int textId, DialogInterface.OnClickListener listener) {
        P.mPositiveButtonText = P.mContext.getText(textId);
        P.mPositiveButtonListener = listener;
    }

    public final k_2 a() {
        return new k_2(P);
    }

    public final k_2 e() {
        k_2 dialog = a();
        dialog.show();
        return dialog;
    }
}
