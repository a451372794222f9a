// Stand-in for FirebaseApp's background-state callback: holds its app.
package app.init;

public final class BackgroundCallback {
    public final AppInstance app;

    public BackgroundCallback(AppInstance app) {
        this.app = app;
    }
}
