/*
 * Prepares paints, a path and gradient arrays for drawing shadows. The three colors are black at
 * alpha 68, 20 and 0; fillPaint uses the darkest and clearPaint is transparent, while shadowPaint
 * is built as a copy of the dithered fill blurPaint.
 */
package app.shadow;

import app.color.ColorAlpha;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowPainter {
    public static final int[] gradientColors;
    public static final float[] gradientStops;
    public static final int[] ringColors;
    public static final float[] ringStops;
    public final int colorDark;
    public final int colorLight;
    public final int colorMid;
    public final Paint shadowPaint;
    public final Paint blurPaint;
    public final Path path;
    public final Paint fillPaint;
    public final Paint clearPaint;

    public ShadowPainter() {
        this.path = new Path();
        this.clearPaint = new Paint();
        this.fillPaint = new Paint();
        this.colorDark = ColorAlpha.withAlpha(Color.BLACK, 68);
        this.colorMid = ColorAlpha.withAlpha(Color.BLACK, 20);
        this.colorLight = ColorAlpha.withAlpha(Color.BLACK, 0);

        this.fillPaint.setColor(this.colorDark);
        this.clearPaint.setColor(Color.TRANSPARENT);

        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        this.shadowPaint = new Paint(this.blurPaint);
    }

    static {
        gradientColors = new int[3];
        gradientStops = new float[]{0.0F, 0.5F, 1.0F};
        ringColors = new int[4];
        // The first two ring stops coincide, so the change between the first two ring colors
        // happens at a single point; each color array has as many entries as its stop array, and
        // all entries start as 0.
        ringStops = new float[]{0.0F, 0.0F, 0.5F, 1.0F};
    }
}
