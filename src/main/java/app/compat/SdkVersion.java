package app.compat;

import android.os.Build;

public final class SdkVersion {
    // the running API level
    public static Integer version = Build.VERSION.SDK_INT;
}
