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
        MainActivity.maxPttSeconds = (Integer) args[0];
        MainActivity.punishSeconds = (Integer) args[1];
        MainActivity.maxChannel = (Integer) args[2];
        MainActivity.adInterval = (Integer) args[3];
        int timeout = (Integer) args[4];
        int baseDelay = (Integer) args[5];
        int maxDelay = (Integer) args[6];
        int param5 = (Integer) args[7];
        int param6 = (Integer) args[8];
        boolean param7 = (Boolean) args[9];
        MainActivity.timeoutSeconds = (Integer) args[10];
        MainActivity.timerStarted = (Boolean) args[11];
        ((Integer)args[12]).getClass();
        MainActivity.sampleRate = (Integer) args[13];
        MainActivity.sampleRateLow = (Integer) args[14];
        String param15 = (String) args[15];
        Runnable uiTask = new AudioSetupTask(this, timeout, baseDelay, maxDelay, param5, param6, param7);
        activity.runOnUiThread(uiTask);
    }
}
