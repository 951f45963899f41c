// Stand-in for the AppCompat AlertDialog: a framework AlertDialog set up from the builder's
// parameters. Its Builder: P holds the parameters, create() creates the dialog, show() creates and
// shows it.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public final class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(AlertController.AlertParams p) {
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

    public static final class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            this.P = new AlertController.AlertParams(context);
        }

        /** Sets the positive button. */
        public final void setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            P.mPositiveButtonText = P.mContext.getText(textId);
            P.mPositiveButtonListener = listener;
        }

        public final AlertDialog create() {
            return new AlertDialog(P);
        }

        public final AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
