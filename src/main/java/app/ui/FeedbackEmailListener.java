package app.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

public final class FeedbackEmailListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final FeedbackController host;
    public final EditText commentInput;

    public FeedbackEmailListener(FeedbackController host, EditText commentInput, AlertDialog dialog) {
        this.host = host;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    /**
     * Only a rating above 4 opens the store; any other rating composes an email. The dialog is
     * dismissed either way.
     */
    @Override
    public final void onClick(View view) {
        FeedbackController host = this.host;
        if (host.rating > 4) {
            host.openStore();
        } else {
            String comment = commentInput.getText().toString();
            // "" + turns a null email into the text "null" rather than throwing.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "" + host.email, null));
            Context context = host.context;
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString() + " feedback");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "" + comment);
            context.startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }
        dialog.dismiss();
    }
}
