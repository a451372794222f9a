// Stand-in for Dagger's lazy provider: yields a value on demand.
package app.inject;

public interface LazyProvider {
    Object get();
}
