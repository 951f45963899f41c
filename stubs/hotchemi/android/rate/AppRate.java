// Stand-in for the Android-Rate library's AppRate settings: singleton, the app context, dialog options,
// days after install installDate, launch count launchTimes, days after "remind me later" remindInterval.
// MainActivity counts the launches and shows the dialog itself; the library's preferences are C_2.C(context).
package hotchemi.android.rate;

import android.content.Context;

public final class AppRate {
    public static AppRate singleton;
    public final Context context;
    public final DialogOptions options = new DialogOptions();
    public int installDate, launchTimes, remindInterval;

    public AppRate(Context context) {
        this.context = context.getApplicationContext();
    }
}
