// Stand-in for the platform's JPEG encoder of camera frames, which Robolectric lacks (its YuvImage.compressToJpeg
// writes nothing); registered for every Robolectric run in robolectric.properties.
package masih.vahida.privatewalkietalkie;

import android.graphics.Rect;
import android.graphics.YuvImage;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import javax.imageio.ImageIO;

/** Encodes the frame's luma plane as a grey JPEG, as the platform encodes the whole frame. */
@Implements(YuvImage.class)
public class GreyJpegEncoder {
    /**
     * Robolectric injects the YuvImage being shadowed; its getYuvData supplies the bytes.
     */
    @RealObject
    private YuvImage image;

    @Implementation
    protected boolean compressToJpeg(Rect rect, int quality, OutputStream out) throws IOException {
        // One byte per pixel; rect's left and top are ignored and copying starts at byte 0, so
        // rows must be width bytes apart and the data at least width*height long, e.g. 8 bytes for
        // a 4 by 2 rect.
        BufferedImage grey = new BufferedImage(rect.width(), rect.height(), BufferedImage.TYPE_BYTE_GRAY);
        grey.getRaster().setDataElements(0, 0, rect.width(), rect.height(), image.getYuvData());
        // quality is ignored; returns false when ImageIO has no JPEG writer.
        return ImageIO.write(grey, "jpg", out);
    }
}
