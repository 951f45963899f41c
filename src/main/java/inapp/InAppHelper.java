package inapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's links; one shared instance.
 */
public final class InAppHelper {
    public static InAppHelper instance;

    /** The callers pass 11; the helper keeps no state. */
    public InAppHelper(int kind) {
    }

    /** Opens the link in a browser or the app that handles it; the context may be an application context. */
    public static void openLink(Context context, String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
