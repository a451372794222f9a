// Stand-in for AppCompat's DrawerArrowDrawable: three bars that fold into a back arrow as progress goes from 0 to 1.
package app.drawable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class ArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public ArrowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The size is fixed at 24dp, where AppCompat reads bar sizes from the drawerArrowStyle
        // theme attributes.
        size = Math.round(24 * density);
        paint.setStrokeWidth(2 * density);
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorControlNormal});
        paint.setColor(a.getColor(0, Color.WHITE));
        a.recycle();
    }

    public void setProgress(float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        float cx = getBounds().exactCenterX(), cy = getBounds().exactCenterY();
        float h = size * 0.375f, gap = size * 0.25f, p = progress;
        canvas.drawLine(cx - h, cy, cx + h, cy, paint);
        canvas.drawLine(cx - h, cy - gap * (1 - p), cx + h - h * p, cy - gap - (h - gap) * p, paint);
        canvas.drawLine(cx - h, cy + gap * (1 - p), cx + h - h * p, cy + gap + (h - gap) * p, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
