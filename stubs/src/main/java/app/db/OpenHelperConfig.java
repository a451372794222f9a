// Stand-in for AndroidX SQLite's open-helper configuration: context, name, callback, flags.
package app.db;

public class OpenHelperConfig {
    public Object context;
    public String name;
    public Object callback;
    public boolean noBackupDirectory;
    public boolean allowDataLoss;
}
