// Stand-in for the ads start-up status: carries nothing here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
