/*
 * Keeps the RGB bits and replaces the top byte: withAlpha(0x80FF0000, 0xFF) gives 0xFFFF0000.
 */
package app.color;

public final class ColorAlpha {
    private ColorAlpha() {
    }

    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
