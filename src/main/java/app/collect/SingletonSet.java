/*
 * A set of exactly one element: membership, hash, size, copying and iteration all come from the
 * single element it holds.
 */
package app.collect;

import app.shared.StringLookup;

import java.util.Iterator;

public final class SingletonSet extends StateSerializer {
    public final transient Object element;

    public SingletonSet(Object element) {
        this.element = element;
    }

    @Override
    public final int copyInto(Object[] array) {
        // The array needs at least one slot; only slot 0 is written, and the count 1 is returned.
        array[0] = this.element;
        return 1;
    }

    @Override
    public final boolean contains(Object candidate) {
        // The element must be non-null, since contains, hashCode and toString all call methods on
        // it.
        return this.element.equals(candidate);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        String inner = this.element.toString();
        // The 2 covers the two brackets added around the element text, e.g. element "x" gives
        // "[x]".
        int len = StringLookup.estimateLength(2, inner);
        return new StringBuilder(len).append('[').append(inner).append(']').toString();
    }
}
