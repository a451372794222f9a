// Stand-in for the custom-event native listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventNativeListener {
}
