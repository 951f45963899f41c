/*
 * Handles the OK button of a buy prompt: logs an analytics event tagged with where the prompt came
 * from, then starts the purchase on the main activity.
 */
package app.billing;

import android.content.DialogInterface;
import android.os.Bundle;

import com.teltario.ledcalculator.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class PurchaseClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    /**
     * Sent as the "Where" parameter of the logged event.
     */
    public final String where;
    public final FirebaseAnalytics analytics;

    public PurchaseClickListener(final MainActivity mainActivity, final String where, final FirebaseAnalytics analytics) {
        this.activity = mainActivity;
        this.where = where;
        this.analytics = analytics;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final Bundle bundle = new Bundle();
        bundle.putString("Where", this.where);
        this.analytics.logEvent("AskUserToBecomeAProClickedOK", bundle);
        // The event is logged before purchase is called, so it is recorded however the purchase
        // ends.
        this.activity.purchase(null);
    }
}
