/*
 * Abstract base holding three IntKeyMap tables fixed at construction; subclasses supply seekKey,
 * openChild and beginField, while the map references never change.
 */
package app.parcel;

import app.collection.IntKeyMap;

public abstract class ParcelWriter {
    public final IntKeyMap keyMap;
    public final IntKeyMap valueMap;
    public final IntKeyMap typeMap;

    public ParcelWriter(IntKeyMap keyMap, IntKeyMap valueMap, IntKeyMap typeMap) {
        this.keyMap = keyMap;
        this.valueMap = valueMap;
        this.typeMap = typeMap;
    }

    public abstract boolean seekKey(int key);

    public abstract ParcelWriter openChild();

    public abstract void beginField(int index);
}
