package app.walkie.callbacks;

import android.os.Handler;
import android.widget.CompoundButton;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public final MainActivity mainActivity;

    public CheckedChangeHandler(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PollTask pollTask = mainActivity.uiUpdateTask;
        Handler handler = mainActivity.handler;
        if (MainActivity.isConnected && !MainActivity.isConnecting) {
            if (MainActivity.channelNumber > 50) {
                handler.removeCallbacks(pollTask);
                MainActivity.connectToggle.setChecked(false);
                mainActivity.showChannelFull();
                return;
            }
            if (compoundButton.isChecked()) {
                if (MainActivity.channelNumber <= MainActivity.maxRetries) {
                    handler.removeCallbacks(pollTask);
                    handler.postAtTime(pollTask, System.currentTimeMillis() + mainActivity.pollDelay);
                    handler.postDelayed(pollTask, mainActivity.pollDelay);
                } else {
                    MainActivity.connectToggle.setChecked(false);
                }
            } else {
                handler.removeCallbacks(pollTask);
                MainActivity.connectToggle.setChecked(false);
            }
        }
    }
}
