// Stand-in for Dagger's Factory: yields a value on demand.
package app.inject;

public interface Factory {
    Object get();
}
