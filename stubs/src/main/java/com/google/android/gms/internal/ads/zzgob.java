// Stand-in for an AdMob asynchronous function.
package com.google.android.gms.internal.ads;

import U2.b_2;

public interface zzgob {
    b_2 a(Object input) throws Exception;
}
