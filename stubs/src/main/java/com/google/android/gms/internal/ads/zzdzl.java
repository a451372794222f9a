// Stand-in for an AdMob server response.
package com.google.android.gms.internal.ads;

import java.io.InputStream;

public class zzdzl {
    public InputStream a;
    public Object b;
}
