// Stand-in for the AppCompat AlertDialog: a framework AlertDialog set up from the builder's
// parameters.
package e;

import android.app.AlertDialog;

import androidx.appcompat.app.AlertController;

public final class k_2 extends AlertDialog {
    public k_2(AlertController.AlertParams p) {
        super(p.mContext);
        if (p.mIconId != 0) {
            setIcon(p.mIconId);
        }
        setTitle(p.mTitle);
        setMessage(p.mMessage);
        if (p.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, p.mPositiveButtonText, p.mPositiveButtonListener);
        }
        if (p.mNegativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, p.mNegativeButtonText, p.mNegativeButtonListener);
        }
    }
}
