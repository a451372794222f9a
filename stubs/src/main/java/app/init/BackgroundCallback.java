// Stand-in for FirebaseApp's background-state callback: holds its app.
package app.init;

import app.firebase.AppInstance;

public final class BackgroundCallback {
    public final AppInstance app;

    public BackgroundCallback(AppInstance app) {
        this.app = app;
    }
}
