// Stand-in for Play Billing's string helper: joins three parts into a builder.
package com.google.android.gms.internal.play_billing;

public final class m0_2 {
    public static StringBuilder h(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
