package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.teltario.ledcalculator.R;

public final class RateShareDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final FeedbackController host;

    public RateShareDialogListener(FeedbackController host, int action) {
        this.action = action;
        this.host = host;
    }

    /**
     * Action 0 needs host.context to be an Activity, or the cast throws.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // 0 closes the activity, 1 opens the rating dialog, anything else shares the app.
        switch (action) {
            case 0:
                ((Activity) host.context).finish();
                return;

            case 1: {
                // Without an email address the rating dialog is skipped and the store opens
                // directly.
                if (host.email.isEmpty()) {
                    host.openStore();
                    return;
                }
                // Starting at 1 means submitting without touching the bar takes the email path,
                // since only a rating above 4 opens the store.
                host.rating = 1;
                Context context = host.context;
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_rating, null);
                RatingBar ratingBar = view.findViewById(R.id.rating_bar);
                EditText commentInput = view.findViewById(R.id.rating_comment);
                Button submitButton = view.findViewById(R.id.rating_submit);
                AlertDialog ratingDialog = new AlertDialog.Builder(context).setView(view).show();
                // The listeners are attached after show(); they share host, so a rating change is
                // seen when the button is pressed.
                submitButton.setOnClickListener(new FeedbackEmailListener(host, commentInput, ratingDialog));
                ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(host, commentInput));
                return;
            }
        }

        FeedbackController host = this.host;
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        Context context = host.context;
        // The share text carries this app's own package name, so every build links to itself.
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Check out this Amazing Android App: https://play.google.com/store/apps/details?id=" + context.getPackageName());
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }
}
