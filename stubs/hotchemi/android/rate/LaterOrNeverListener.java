// Stand-in for the Android-Rate library's other button listeners: 0 "remind me later" stores the time the wait
// starts from, 1 "no thanks" stops further prompts.
package hotchemi.android.rate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.google.android.gms.internal.play_billing.C_2;

import java.util.Date;

public final class LaterOrNeverListener implements DialogInterface.OnClickListener {
    public final int which;
    public final Activity activity;

    public LaterOrNeverListener(int which, Activity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        SharedPreferences.Editor editor = C_2.C(activity).edit();
        if (which == 0) {
            editor.putLong("android_rate_remind_interval", new Date().getTime());
        } else {
            editor.putBoolean("android_rate_is_agree_show_dialog", false);
        }
        editor.apply();
    }
}
