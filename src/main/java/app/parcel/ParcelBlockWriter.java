/*
 * Writes and reads length-prefixed blocks in a Parcel, each starting with a size int and a key
 * int. beginField opens a block and back-fills the previous block's size, seekKey walks blocks
 * forward from cursor, and openChild makes a nested writer over the current range with a deeper
 * indent and the same maps.
 */
package app.parcel;

import app.shared.StringLookup;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.IntKeyMap;

public final class ParcelBlockWriter extends ParcelWriter {
    public final SparseIntArray offsets;
    public int lastField;
    public int lastKey;
    public final Parcel parcel;
    public final int startPos;
    public final int endPos;
    public int cursor;
    public final String indent;

    public ParcelBlockWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new IntKeyMap(0), new IntKeyMap(0), new IntKeyMap(0));
    }

    @Override
    public final boolean seekKey(int key) {
        while (this.cursor < this.endPos) {
            if (this.lastKey == key) return true;
            // Keys are compared as decimal strings, not numbers: seeking 5 stops once lastKey is
            // 7, but lastKey 12 does not stop a seek for 3, since "12" sorts before "3".
            if (String.valueOf(this.lastKey).compareTo(String.valueOf(key)) > 0)
                return false;
            this.parcel.setDataPosition(this.cursor);
            int blockSize = this.parcel.readInt();
            this.lastKey = this.parcel.readInt();
            this.cursor += blockSize;
        }
        return this.lastKey == key;
    }

    @Override
    public final ParcelBlockWriter openChild() {
        int pos = this.parcel.dataPosition();
        // While the cursor has not moved the child may use the whole range up to endPos; otherwise
        // it ends where the last read block ends.
        int childEnd = this.cursor == this.startPos ? this.endPos : this.cursor;
        return new ParcelBlockWriter(this.parcel, pos, childEnd, StringLookup.appendIndent(new StringBuilder(), this.indent, "  "), this.keyMap, this.valueMap, this.typeMap);
    }


    public ParcelBlockWriter(final Parcel parcel, final int startPos, final int endPos, final String indent, final IntKeyMap keyMap, final IntKeyMap valueMap, final IntKeyMap typeMap) {
        super(keyMap, valueMap, typeMap);
        this.offsets = new SparseIntArray();
        this.lastField = -1;
        this.lastKey = -1;
        this.parcel = parcel;
        this.startPos = startPos;
        this.endPos = endPos;
        this.cursor = startPos;
        this.indent = indent;
    }

    @Override
    public final void beginField(int index) {
        int previousField = this.lastField;
        SparseIntArray offsets = this.offsets;
        Parcel parcel = this.parcel;
        int pos;
        // Patches the placeholder size of the previous field: if it began at 100 and the position
        // is now 140, 40 is written at 100, counting both header ints.
        if (previousField >= 0) {
            pos = offsets.get(previousField);
            int current = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(current - pos);
            parcel.setDataPosition(current);
        }

        this.lastField = index;
        offsets.put(index, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(index);
    }
}
