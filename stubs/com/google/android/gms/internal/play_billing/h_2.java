// Stand-in for the billing library's empty-list constant m.
package com.google.android.gms.internal.play_billing;

public final class h_2 {
    public static final e_2 m = new e_2();
}
