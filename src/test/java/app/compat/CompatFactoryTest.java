/*
 * Checks that CompatFactory picks its implementation from the static SdkVersion.version: 33 gives
 * LegacyImpl, while 34, null and the runner's own level give ModernImpl.
 */
package app.compat;

import static org.junit.Assert.*;

import android.os.Build;
import impl.LegacyImpl;
import modern.ModernImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompatFactoryTest {
    @Test
    public void picksImplBySdkVersion() {
        assertEquals(Integer.valueOf(Build.VERSION.SDK_INT), SdkVersion.version);
        assertTrue(new CompatFactory().createImpl() instanceof ModernImpl);
        SdkVersion.version = 33;
        assertTrue(new CompatFactory().createImpl() instanceof LegacyImpl);
        SdkVersion.version = 34;
        assertTrue(new CompatFactory().createImpl() instanceof ModernImpl);
        SdkVersion.version = null;
        assertTrue(new CompatFactory().createImpl() instanceof ModernImpl);
        // Restores the shared static so other tests in the same JVM see the real level.
        SdkVersion.version = Build.VERSION.SDK_INT;
    }
}
