/*
 * Applies the server's configuration event. Positional arguments are cast to fixed types. Limits
 * such as push-to-talk length, the punish period, the channel range and the sample rates go
 * straight into MainActivity's static fields. The timing, frame, quality and power values are
 * handed to ConfigApplyTask, which runs on the UI thread.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ConfigListener implements Emitter.Listener {
    public final MainActivity activity;

    public ConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        // Argument order and types are fixed. A missing argument or a different type throws at
        // that cast, leaving the fields set before it updated and the UI task never posted.
        MainActivity.maxPttSeconds = (Integer) args[0];
        MainActivity.punishSeconds = (Integer) args[1];
        MainActivity.maxChannel = (Integer) args[2];
        MainActivity.adInterval = (Integer) args[3];
        int timeout = (Integer) args[4];
        int baseDelay = (Integer) args[5];
        int maxDelay = (Integer) args[6];
        int frameInterval = (Integer) args[7];
        int jpegQuality = (Integer) args[8];
        boolean powerOff = (Boolean) args[9];
        MainActivity.voiceMessageMaxSeconds = (Integer) args[10];
        MainActivity.videoInPublic = (Boolean) args[11];
        ((Integer)args[12]).getClass();
        MainActivity.sampleRate = (Integer) args[13];
        MainActivity.sampleRateLow = (Integer) args[14];
        String param15 = (String) args[15];
        Runnable uiTask = new ConfigApplyTask(this, timeout, baseDelay, maxDelay, frameInterval, jpegQuality, powerOff);
        activity.runOnUiThread(uiTask);
    }
}
