// Stand-in for Play Billing's immutable list holder: b is empty.
package com.google.android.gms.internal.play_billing;

public final class zzco {
    public static final h b = new h();
}
