/*
 * Receives camera preview frames and, for every (frameInterval + 1)-th one, encodes it to JPEG and
 * deflates the JPEG. It emits the result over the socket.io socket as a "ptt-video" event with the
 * user's name and MainActivity's static session fields. It then shows a mirrored, rotated copy of
 * the frame in the preview ImageView. Each frame it handles restarts the one-second ConnectTimer,
 * whose finish hides the preview icon once frames stop. The socket, views, sizes, quality and
 * timer must be set before the first frame arrives; the SurfaceHolder callbacks do nothing.
 */
package app.connect;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.CountDownTimer;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;

import io.socket.client.Socket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

import masih.vahida.privatewalkietalkie.main.MainActivity;

import pl.droidsonroids.gif.GifTextView;

public final class CameraPreviewActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public Camera camera;
    public Socket socket;
    public ImageView preview;
    public GifTextView loadingView;
    public MainActivity mainActivity;
    public int frameHeight;
    public int frameWidth;
    public int frameCounter;
    public int frameInterval;
    public int jpegQuality;
    public SurfaceHolder holder;
    public ConnectTimer timer;

    @Override
    public final void onPreviewFrame(byte[] data, Camera camera) {
        CountDownTimer connectTimer = this.timer;
        ImageView preview = this.preview;
        Socket socket = this.socket;
        // Only every (frameInterval + 1)-th frame is encoded and sent
        if (++frameCounter > frameInterval) {
            // Worked example: with frameInterval 2 the counter goes 1, 2, then 3 > 2, so frames 3,
            // 6, 9 and so on are handled, each time restarting from 0.
            frameCounter = 0;
            // frameWidth and frameHeight must match the size the camera delivers.
            YuvImage yuvImage = new YuvImage(data, ImageFormat.NV21, frameWidth, frameHeight, null);
            Rect rect = new Rect(0, 0, frameWidth, frameHeight);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // jpegQuality goes straight to compressToJpeg, which accepts 0 to 100.
            yuvImage.compressToJpeg(rect, jpegQuality, byteArrayOutputStream);
            byte[] uncompressed = byteArrayOutputStream.toByteArray();
            // The JPEG bytes are deflated in zlib format, so whoever reads "ptt-video" must
            // inflate them before decoding the image.
            Deflater deflater = new Deflater();
            deflater.setInput(uncompressed);
            // The JPEG length is only an initial capacity; the stream grows if the deflated output
            // is larger.
            ByteArrayOutputStream deflateOut = new ByteArrayOutputStream(uncompressed.length);
            deflater.finish();
            byte[] tmp = new byte[1024];
            // After finish(), deflate is called repeatedly into the 1 KB buffer until all output
            // is drained; each call writes only the byte count it reports.
            while (!deflater.finished()) {
                deflateOut.write(tmp, 0, deflater.deflate(tmp));
            }
            // Releases the Deflater's native zlib memory; the deflater cannot be used after this.
            deflater.end();
            try {
                deflateOut.close();
            } catch (Exception e) {
            }
            byte[] compressed = deflateOut.toByteArray();
            // Frames are emitted only while the socket is connected, but the local preview below
            // still updates when it is not.
            if (socket.connected()) {
                // The sender name is read from the stored login preferences under "MEM3" and
                // defaults to a single space.
                String name = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this.mainActivity).payload).getString("MEM3", " ");
                socket.emit("ptt-video", name, MainActivity.channelNumber, compressed, MainActivity.deviceId, MainActivity.idLocked, MainActivity.premium,
                        MainActivity.channelScope, MainActivity.privateMode, MainActivity.simId, MainActivity.deviceModel, MainActivity.userGroup);
            }
            // The preview decodes the JPEG bytes from before deflation.
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(uncompressed));
            Matrix matrix = new Matrix();
            // Mirrors the frame horizontally, then rotates it by 90 degrees; createBitmap applies
            // this matrix to the whole decoded image with filtering.
            matrix.preScale(-1.0f, 1.0f);
            matrix.postRotate(90.0f);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            preview.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            preview.setImageBitmap(rotated);
            // Cancelling and restarting means onFinish fires only after one full second with no
            // frame handled.
            connectTimer.cancel();
            connectTimer.start();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }
}
