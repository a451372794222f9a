// Stand-in for CanHub's CropImageView: shows an image read from a Uri under a crop frame; the crop is the largest centred rectangle of the overlay's aspect ratio.
package com.canhub.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import i1.q_2;
import i1.y_2;
import java.io.InputStream;

public class CropImageView extends FrameLayout {
    final ImageView a;
    public final CropOverlayView b;
    private Bitmap bitmap;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new ImageView(context);
        b = new CropOverlayView(context);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(b, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Decodes on the calling thread, unlike CanHub's background load; it doubles the sample size
     * until the longer side is at most 2048, so a 5000 px side decodes at inSampleSize 4, giving
     * 1250 px.
     */
    public void setImageUriAsync(Uri uri) {
        if (uri == null) {
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                setImageBitmap(BitmapFactory.decodeStream(in, null, options));
            }
        } catch (Exception e) {
            setImageBitmap(null);
        }
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        a.setImageBitmap(bitmap);
        b.invalidate();
    }

    public void setScaleType(y_2 scaleType) {
        a.setScaleType(ImageView.ScaleType.valueOf(scaleType.name()));
    }

    public void setCropShape(q_2 shape) {
    }

    public void setShowCropOverlay(boolean show) {
        b.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setAutoZoomEnabled(boolean enabled) {
    }

    /**
     * The crop is fixed and centred, unlike CanHub's frame, which the user drags: a 1000x600 image
     * at 1:1 gives 600x600 starting at left 200.
     */
    Rect cropRect() {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        if (b.fixed && b.ratioX > 0 && b.ratioY > 0) {
            if ((long) w * b.ratioY > (long) h * b.ratioX) {
                w = (int) ((long) h * b.ratioX / b.ratioY);
            } else {
                h = (int) ((long) w * b.ratioY / b.ratioX);
            }
        }
        int left = (bitmap.getWidth() - w) / 2, top = (bitmap.getHeight() - h) / 2;
        return new Rect(left, top, left + Math.max(w, 1), top + Math.max(h, 1));
    }

    public Bitmap getCroppedImage() {
        Rect crop = cropRect();
        return crop == null ? null : Bitmap.createBitmap(bitmap, crop.left, crop.top, crop.width(), crop.height());
    }
}
