// Stand-in for AndroidX SQLite's open-helper factory: makes an open helper.
package app.db;

public interface OpenHelperFactory {
    OpenHelper createSession(OpenHelperConfig options);
}
