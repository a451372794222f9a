/*
 * Plain HashMap whose only addition is a constructor taking initial capacity.
 */
package app.collection;

import java.util.HashMap;

public final class IntKeyMap extends HashMap {
    public IntKeyMap(int capacity) {
        super(capacity);
    }
}
