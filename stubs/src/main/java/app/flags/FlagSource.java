// Stand-in for Play services' flag supplier: yields a flag value.
package app.flags;

public interface FlagSource {
    Object getValue();
}
