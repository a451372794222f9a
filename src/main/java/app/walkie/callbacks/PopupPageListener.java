package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class PopupPageListener implements Emitter.Listener {
    public final MainActivity activity;

    public PopupPageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        String title = (String) args[0];
        String message = (String) args[1];
        String closeLabel = (String) args[2];
        String url = (String) args[3];
        String tag = (String) args[4];
        String modeFlag = (String) args[5];
        String footer = (String) args[6];

        if (modeFlag.equals("true")) {
            MainActivity.socket.off("popup-page");
        }
        if (modeFlag.equals("false") || !MainActivity.registered) {
            MainActivity.registered = true;
            String[] buttonLabels = new String[10];
            buttonLabels[0] = (MainActivity.languageMode == 1) ? "Return" : "بازگشت";
            Runnable dialogTask = new PopupDialogTask(this, title, message, url, buttonLabels, closeLabel, footer, tag);
            activity.runOnUiThread(dialogTask);
        }
    }
}
