// Stand-in for AndroidX SQLite's open-helper callback: a marker type here.
package app.shared;

public class OpenHelperCallback {
}
