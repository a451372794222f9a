// Stand-in for an AdMob native-ad listener.
package com.google.android.gms.internal.ads;

public interface zzbfk {
}
