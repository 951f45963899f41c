/*
 * Handles dialog button clicks on the main screen, with the index fixed at construction selecting
 * one action. 0 starts the billing helper and then runs the default back behaviour, 1 shares an
 * app message, and 2 opens the store link. 3 stores version code 36, 4 opens WebViewActivity with
 * type "tc", and any other index opens it with type "pp". The which argument of onClick is never
 * read.
 */
package app.billing;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.teltario.ledcalculator.MainActivity;
import com.teltario.ledcalculator.WebViewActivity;

import inapp.InAppHelper;

import com.teltario.ledcalculator.R;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the action in onClick; the dialog button that was pressed does not affect the
     * choice.
     */
    public final int index;
    public final MainActivity activity;

    public MainDialogClickListener(final MainActivity mainActivity, final int index) {
        this.index = index;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        final MainActivity activity = this.activity;
        switch (index) {
            default: {
                activity.getClass();
                final Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("type", "pp");
                activity.startActivity(intent);
                break;
            }
            case 4: {
                activity.getClass();
                final Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("type", "tc");
                activity.startActivity(intent);
                break;
            }
            case 3:
                // Writes 36 under "version_code" in the "MyPrefsFile" preferences, opened in
                // private mode (0).
                activity.getSharedPreferences("MyPrefsFile", 0).edit().putInt("version_code", 36).apply();
                break;
            case 2: {
                InAppHelper mainHelper = activity.mainHelper;
                Context baseContext = activity.getBaseContext();
                String storeLink = activity.getString(R.string.store_link);
                mainHelper.getClass();
                // Uses the activity's own helper instance and its base context.
                InAppHelper.openLink(baseContext, storeLink);
                break;
            }
            case 1: {
                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // FLAG_ACTIVITY_NEW_DOCUMENT opens the share target as a separate task in the
                // recents list.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Acme :");
                // The body joins the share message, the app name, a colon and newline, and the
                // store link.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_message) + activity.getString(R.string.app_name) + ":\n" + activity.getString(R.string.store_link));
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_app_via)));
                break;
            }
            case 0:
                // The billing helper is started before the default back behaviour runs.
                activity.billingHelper.start();
                // Last case, so no break is needed.
                MainActivity.performSuperBackPressed(activity);
        }
    }
}
