// Stand-in for an ExoPlayer session id holder.
package com.google.android.gms.internal.ads;

public class U8 {
    public Object b;
}
