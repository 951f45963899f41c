package pro;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Whether the user owns pro, shared by the main screen and its pages. The main screen fills isPro
 * from the stored flag, sets itself as activity and adds itself to listeners on every start.
 */
public final class ProStatus {
    public static ProStatus instance;

    public boolean isPro;
    public final List<Object> listeners = new ArrayList<>();
    public Activity activity;

    public static ProStatus getInstance() {
        if (instance == null) {
            instance = new ProStatus();
        }
        return instance;
    }

    /** Run when the user leaves the app: the next start begins without the leaving screen. */
    public final void start() {
        listeners.clear();
        activity = null;
    }

    /** Drops the shared instance, so the restarted main screen builds a new one from the stored values. */
    public final void reset() {
        instance = null;
    }
}
