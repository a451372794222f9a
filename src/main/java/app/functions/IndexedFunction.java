/*
 * Immutable holder of a single int index fixed at construction.
 */
package app.functions;

public final class IndexedFunction {
    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }
}
