/*
 * Supplies the Impl for this platform, choosing LegacyImpl or ModernImpl by the SDK version read
 * from SdkVersion.
 */
package app.compat;

import android.os.Build;
import base.BaseFactory;
import impl.Impl;
import impl.LegacyImpl;
import modern.ModernImpl;

public class CompatFactory extends BaseFactory {

    @Override
    public final Impl createImpl() {
        Integer sdkVersion = SdkVersion.version;

        // A null version falls through to ModernImpl; for example, 33 yields LegacyImpl, while 34
        // (UPSIDE_DOWN_CAKE) yields ModernImpl.
        return sdkVersion != null && sdkVersion < Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                ? new LegacyImpl()
                : new ModernImpl();
    }
}
