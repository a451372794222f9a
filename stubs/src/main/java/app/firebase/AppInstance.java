// Stand-in for Firebase's FirebaseApp: the one default app.
package app.firebase;

public final class AppInstance {
    private static final AppInstance DEFAULT = new AppInstance();

    public static AppInstance current() {
        return DEFAULT;
    }
}
