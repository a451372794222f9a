// Stand-in for the custom-event banner listener.
package com.google.android.gms.ads.mediation.customevent;

public interface CustomEventBannerListener {
}
