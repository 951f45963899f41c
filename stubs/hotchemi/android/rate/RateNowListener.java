// Stand-in for the Android-Rate library's "Rate now" button listener: stops further prompts and opens the app's
// store page (the web page when no store app is there).
package hotchemi.android.rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.internal.play_billing.C_2;

public final class RateNowListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    /** The options only choose buttons, so this button needs none of them. */
    public RateNowListener(DialogOptions options, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        C_2.C(activity).edit().putBoolean("android_rate_is_agree_show_dialog", false).apply();
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
        }
    }
}
