/*
 * Walks the elements of sources.first, then those of sources.second that sources.first does not
 * contain, so a value in both sources comes out once. hasNext fetches one element ahead into
 * pending and records progress in state. next hands pending out and resets state so that the
 * following hasNext fetches again. next calls hasNext itself, so callers may call next without
 * asking first.
 */
package app.collect;

import java.util.Iterator;
import java.util.NoSuchElementException;

import state.StateHelper;

public final class ConcatExcludingIterator extends ReadOnlyIterator {
    public Object pending;
    public final SetUnion sources;
    public int state;
    public final java.util.Iterator primary;
    public final java.util.Iterator secondary;

    public ConcatExcludingIterator(SetUnion sources) {
        this.sources = sources;
        // 2 is the same value next stores after handing out an element.
        this.state = 2;
        this.primary = sources.first.iterator();
        this.secondary = sources.second.iterator();
    }

    @Override
    public final boolean hasNext() {
        int s = this.state;
        // State 4 is held only while a fetch runs, so seeing it means hasNext was re-entered from
        // a source iterator or contains call, or that an earlier fetch threw.
        if (s == 4) {
            throw new IllegalStateException();
        }
        int code = StateHelper.transition(s);
        if (code == 0) {
            return true;
        }
        if (code == 2) {
            return false;
        }

        this.state = 4;
        Object element;
        if (!this.primary.hasNext()) {
            // fall through to secondary loop (if primary empty)
            while (true) {
                if (!this.secondary.hasNext()) {
                    this.state = 3;
                    element = null;
                    break;
                }
                element = this.secondary.next();
                // Skips second-side elements that first already gave out; e.g. first {a, b} and
                // second {b, c} yield a, b, c.
                if (!this.sources.first.contains(element)) {
                    break;
                }
            }
        } else {
            element = this.primary.next();
        }

        this.pending = element;
        // State 3 marks exhaustion, and pending is null then.
        if (this.state != 3) {
            this.state = 1;
            return true;
        }
        return false;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Clears pending so the iterator holds no reference to an element it has already returned.
        this.state = 2;
        Object result = this.pending;
        this.pending = null;
        return result;
    }
}
