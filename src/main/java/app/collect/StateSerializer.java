/*
 * Abstract set whose subclasses also implement copyInto for an Object array.
 */
package app.collect;

import java.util.AbstractSet;

public abstract class StateSerializer extends AbstractSet {
    public abstract int copyInto(Object[] array);
}
