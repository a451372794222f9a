/*
 * Handles the popup-page event. It reads seven string arguments and uses the once flag to decide
 * whether to keep listening and whether to show the popup. It then posts PopupDialogTask to the UI
 * thread.
 */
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
        String openLabel = (String) args[2];
        String url = (String) args[3];
        String linkType = (String) args[4];
        String onceFlag = (String) args[5];
        String linkTarget = (String) args[6];

        // With "true", every popup-page listener is removed, so later pushes are not handled. The
        // current popup still shows if registered was false.
        if (onceFlag.equals("true")) {
            MainActivity.socket.off("popup-page");
        }
        // With "false" the popup shows every time. Any other value shows it only while registered
        // is still false.
        if (onceFlag.equals("false") || !MainActivity.registered) {
            MainActivity.registered = true;
            String[] buttonLabels = new String[10];
            // languageMode 1 picks the English label; any other mode uses the label in the other
            // language.
            buttonLabels[0] = (MainActivity.languageMode == 1) ? "Return" : "بازگشت";
            Runnable dialogTask = new PopupDialogTask(this, title, message, url, buttonLabels, openLabel, linkTarget, linkType);
            activity.runOnUiThread(dialogTask);
        }
    }
}
