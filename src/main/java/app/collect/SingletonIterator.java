/*
 * Yields its one element, which may be null, exactly once; a second next() throws
 * NoSuchElementException, and done never resets.
 */
package app.collect;

import java.util.NoSuchElementException;

public final class SingletonIterator extends ReadOnlyIterator {
    private final Object element;
    private boolean done;

    public SingletonIterator(Object element) {
        this.element = element;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return element;
    }
}
