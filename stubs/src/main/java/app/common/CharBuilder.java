// Stand-in for kotlinx-serialization's char array builder: a growing char buffer.
package app.common;

public class CharBuilder {
    public Object chars = new char[128];
    public int length;

    public void ensureCapacity(int oldLength, int additional) {
        char[] array = (char[]) chars;
        int needed = oldLength + additional;
        if (needed > array.length) chars = java.util.Arrays.copyOf(array, Math.max(needed, array.length * 2));
    }
}
