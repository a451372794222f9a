// Stand-in for CanHub's CropOverlayView: holds the crop aspect ratio and outlines the crop frame over the image.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public class CropOverlayView extends View {
    int ratioX = 1;
    int ratioY = 1;
    boolean fixed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setAspectRatioX(int ratioX) {
        this.ratioX = ratioX;
        invalidate();
    }

    public void setAspectRatioY(int ratioY) {
        this.ratioY = ratioY;
        invalidate();
    }

    public void setFixedAspectRatio(boolean fixed) {
        this.fixed = fixed;
        invalidate();
    }

    /**
     * Only draws the frame from the parent's crop rectangle and ignores touches, whereas CanHub's
     * overlay lets the user move and resize the frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        CropImageView owner = (CropImageView) getParent();
        Rect crop = owner.cropRect();
        if (crop != null) {
            RectF frame = new RectF(crop);
            owner.a.getImageMatrix().mapRect(frame);
            frame.offset(owner.a.getLeft() + owner.a.getPaddingLeft(), owner.a.getTop() + owner.a.getPaddingTop());
            canvas.drawRect(frame, paint);
        }
    }
}
