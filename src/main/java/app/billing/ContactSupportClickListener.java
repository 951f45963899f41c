/*
 * Handles clicks on the contact-support screen, with the action chosen by the index passed at
 * construction. Index 0 builds a mailto intent from the subject and message fields and opens an
 * app chooser. If no app can take that intent, it shows a snackbar whose action button carries a
 * new listener with index 1. Any other index opens the support link through the static InAppHelper
 * instance, which is created on first use.
 */
package app.billing;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarActionClickListener;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.teltario.ledcalculator.ContactSupportActivity;
import com.teltario.ledcalculator.R;
import com.google.android.material.snackbar.SnackbarContentLayout;

import inapp.InAppHelper;

public final class ContactSupportClickListener implements View.OnClickListener {
    /**
     * 0 sends the mail; any other value opens the support link.
     */
    public final int index;
    public final ContactSupportActivity activity;

    public ContactSupportClickListener(ContactSupportActivity contactSupportActivity, int index) {
        this.index = index;
        this.activity = contactSupportActivity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.index) {
            default:
                // The helper is created once and kept in the static field, so later clicks reuse
                // the same instance.
                if (InAppHelper.instance == null) {
                    InAppHelper.instance = new InAppHelper(11);
                    Log.i("InApp", "getInstance: created the MainHelper instance");
                }
                final InAppHelper mainHelper = InAppHelper.instance;
                final Context applicationContext = this.activity.getApplicationContext();
                final String text = (String) this.activity.getText(R.string.support_link);
                mainHelper.getClass();
                // openLink is called statically with the application context rather than the
                // activity.
                InAppHelper.openLink(applicationContext, text);
                return;
            case 0:
                final ContactSupportActivity contactSupportActivity = activity;
                final String subject = contactSupportActivity.subjectInput.getText().toString();
                final String message = contactSupportActivity.messageInput.getText().toString();
                // ACTION_SENDTO with a mailto URI limits the match to mail apps; the subject and
                // body travel as extras.
                final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "support@mail.example", null));
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                // resolveActivity returns null when no installed app can take the intent, which
                // leads to the fallback snackbar.
                if (intent.resolveActivity(contactSupportActivity.getPackageManager()) != null) {
                    contactSupportActivity.startActivity(Intent.createChooser(intent, contactSupportActivity.getString(R.string.contact_choose_mail_app)));
                    Snackbar.make(contactSupportActivity.subjectInput, R.string.contact_mail_started).show();
                }
                else {
                    // No mail app: show a snackbar whose action opens the fallback link
                    final Snackbar snackbar = Snackbar.make(contactSupportActivity.subjectInput, R.string.contact_no_mail_app);
                    // Index 1 reaches the default branch, so tapping the snackbar action opens the
                    // support link.
                    final ContactSupportClickListener retryListener = new ContactSupportClickListener(contactSupportActivity, 1);
                    final CharSequence actionText = snackbar.context.getText(R.string.contact_open_support_page);
                    // The action button is reached through the snackbar view's first child, cast
                    // to SnackbarContentLayout.
                    final Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
                    // An empty label hides the button and marks the snackbar as having no action;
                    // otherwise clicks go through SnackbarActionClickListener to retryListener.
                    if (TextUtils.isEmpty(actionText)) {
                        actionView.setVisibility(View.GONE);
                        actionView.setOnClickListener(null);
                        snackbar.hasAction = false;
                    }
                    else {
                        snackbar.hasAction = true;
                        actionView.setVisibility(View.VISIBLE);
                        actionView.setText(actionText);
                        actionView.setOnClickListener(new SnackbarActionClickListener(snackbar, retryListener));
                    }
                    snackbar.show();
                }
        }
    }
}
