/*
 * A single CountDownTimer class serves three activities, chosen by the constructor: phase 0 for
 * the camera preview (1 s), 1 for the connecting screen (20 s) and 2 for the splash screen (15 s).
 * Ticks are ignored and only onFinish acts. It hides the preview when frames stop, shows a
 * connection-error dialog, or lets the splash screen proceed. Each branch casts owner back to the
 * activity type for its phase, so phase and owner always agree because they are set together.
 */
package app.connect;

import app.bridge.TaggedDelegate;
import app.dialogs.DialogCancelHandler;
import dialogs.ClickListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;
import android.view.View;

import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity;
import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ConnectTimer extends CountDownTimer {
    public final Activity owner;
    /**
     * Set only by the constructors to 0, 1 or 2; the switch in onFinish treats any value other
     * than 0 or 1 as the splash case.
     */
    public final int phase;

    public ConnectTimer(ConnectingActivity connectingActivity) {
        super(20000L, 1000L);
        this.phase = 1;
        this.owner = connectingActivity;
    }

    public ConnectTimer(CameraPreviewActivity cameraPreviewActivity) {
        super(1000L, 1000L);
        this.phase = 0;
        this.owner = cameraPreviewActivity;
    }

    public ConnectTimer(SplashActivity splashActivity) {
        super(15000L, 1000L);
        this.phase = 2;
        this.owner = splashActivity;
    }

    @Override
    public final void onFinish() {
        switch (this.phase) {
            case 0:
                // No frame sent within the last second
                MainActivity.previewIcon.setVisibility(View.INVISIBLE);
                if (MainActivity.cameraEnabled) {
                    ((CameraPreviewActivity) this.owner).loadingView.setVisibility(View.VISIBLE);
                }
                return;
            case 1: {
                ConnectingActivity activity = (ConnectingActivity) this.owner;
                // Marks connecting as stopped; this false value is what gets saved through the
                // login preferences below.
                activity.started = false;
                // Only slot 0 (the message) and slot 1 (the button label) are used.
                String[] texts = new String[10];
                // language 1 selects the English texts; any other value selects the texts in the
                // other language.
                if (activity.language == 1) {
                    texts[1] = "Exit";
                    texts[0] = "Connection Error!\nMake sure you are connected to internet and you are logged in to the market that you downloaded this app from and try again.";
                } else {
                    texts[1] = "\u062e\u0631\u0648\u062c";
                    texts[0] = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644.\n\u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u06cc\u062f \u06a9\u0647 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u062a\u0635\u0644 \u0648 \u062f\u0631 \u0645\u0627\u0631\u06a9\u062a\u06cc \u06a9\u0647 \u0627\u06cc\u0646 \u0627\u067e \u0631\u0627 \u0627\u0632 \u0622\u0646 \u062f\u0627\u0646\u0644\u0648\u062f \u06a9\u0631\u062f\u0647 \u0627\u06cc\u062f \u0644\u0627\u06af \u0627\u06cc\u0646 \u0647\u0633\u062a\u06cc\u062f \u0648 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f.";
                }
                new AlertDialog.Builder(activity).setMessage(texts[0]).setPositiveButton(texts[1], new ClickListener(4, activity))
                        .setOnCancelListener(new DialogCancelHandler(1, activity)).show();
                TaggedDelegate.getLoginPrefs(activity).saveStoredFlag(activity.started);
                return;
            }
            default:
                ((SplashActivity) this.owner).proceed();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
