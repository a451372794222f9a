/*
 * Receives the ads SDK's initialization callback and ignores the status entirely, so nothing here
 * waits on or reacts to adapter readiness.
 */
package app.ads;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Start-up listener of the ads SDK on the main screen; the screen loads its ads itself.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
