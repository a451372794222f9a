// Stand-in for Firebase's component Provider: yields a value on demand.
package app.inject;

public interface ValueProvider {
    Object get();
}
