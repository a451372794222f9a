// Stand-in for Play services' flag lookup: a value for a key.
package app.flags;

public interface FlagReader {
    String lookup(String key, String value);
}
