// Stand-in for two helpers of the billing library package: f0 checks a purchase's signature, C gives the
// rate library's preferences file.
package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

public final class C_2 {
    /** Checking a signature needs the app's licence key. None exists, so no purchase can be verified. */
    public static boolean f0(String purchaseData, String signature) throws IOException {
        o_2.e("BillingClient", "Purchase verification failed: no key.");
        return false;
    }

    public static SharedPreferences C(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }
}
