/*
 * Composes an outgoing message. A hold-to-record button using TouchHandler mode 2, an AudioRecord,
 * two RecordCountdownTimers and a secondsLeft budget of 10 cover voice recording, and four
 * SendMessageClickListener instances, with codes 0 to 3, handle the other buttons. onCreate shows
 * the user's stored photo, scaled to 150x189, and status from the login prefs, takes the recipient
 * ids from the intent, and starts an AudioRecordThread in mode 0. The static stopRecording and
 * stopPlayback helpers reset the shared flags and panel that the listeners and threads read.
 * onDestroy releases the player, recorder, thread and view tree.
 */
package masih.vahida.privatewalkietalkie.extra.message;

import app.walkietalkie.callbacks.RecordCountdownTimer;
import app.walkietalkie.callbacks.AudioRecordThread;
import app.walkietalkie.callbacks.SendMessageClickListener;

import app.walkie.callbacks.TouchHandler;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import pl.droidsonroids.gif.GifTextView;

public class Send_Message_Activity extends Activity {

    public ImageView previewImage;
    public TextView titleText, statusText, hintText, timerText;
    public EditText messageInput;
    public LinearLayout recordPanel;
    public GifTextView animationView;

    public Button sendButton, playButton, closeButton, recordButton, clearButton;

    public ArrayList<String> recipientIds = new ArrayList<>();
    public ArrayList messageList = new ArrayList<>();

    public AudioRecordThread timerThread, recordingThread;
    public AudioTrack player;
    public AudioRecord recorder;

    public int language = 1, secondsLeft = 10;
    public boolean isRecording = false, isPlaying = false;

    public byte[] imageBytes, readBuffer;

    public final TouchHandler recordTouchListener = new TouchHandler(this, 2);

    /**
     * recordTimer is the timer that stopRecording cancels; stopRecordingTimer is constructed with
     * code 0.
     */
    public final RecordCountdownTimer recordTimer = new RecordCountdownTimer(this, 1),
            stopRecordingTimer = new RecordCountdownTimer(this, 0);

    public final SendMessageClickListener sendListener = new SendMessageClickListener(this, 0),
            closeListener = new SendMessageClickListener(this, 1),
            playListener = new SendMessageClickListener(this, 2),
            clearListener = new SendMessageClickListener(this, 3);

    // Queries the minimum mono playback buffer size once when the class loads
    static {
        AudioTrack.getMinBufferSize(MainActivity.sampleRateLow, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public Send_Message_Activity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.send_message);

        recordButton = (Button) findViewById(R.id.record_sender_message);
        recordButton.setOnTouchListener(recordTouchListener);

        // Field names do not follow view ids: playButton is the send view, closeButton is the play
        // view and sendButton is the clear view. The listener attached to each view decides its
        // action.
        playButton = (Button) findViewById(R.id.send_sender_message);
        playButton.setOnClickListener(playListener);

        clearButton = (Button) findViewById(R.id.cancel_sender_message);
        clearButton.setOnClickListener(clearListener);

        closeButton = (Button) findViewById(R.id.play_sender_message);
        closeButton.setOnClickListener(closeListener);

        sendButton = (Button) findViewById(R.id.clear_sender_message);
        sendButton.setOnClickListener(sendListener);

        previewImage = (ImageView) findViewById(R.id.image_sender_message);
        titleText = (TextView) findViewById(R.id.title_sender_message);
        statusText = (TextView) findViewById(R.id.sender_status);
        messageInput = (EditText) findViewById(R.id.sender_message);
        hintText = (TextView) findViewById(R.id.send_button_hint);
        recordPanel = (LinearLayout) findViewById(R.id.record_layout);
        timerText = (TextView) findViewById(R.id.timer);
        animationView = (GifTextView) findViewById(R.id.sender_animation_view);

        language = TaggedDelegate.getLoginPrefs(Send_Message_Activity.this).getStoredCount();

        if (language == 1) {
            closeButton.setBackgroundResource(R.drawable.reply_gray_button);
            sendButton.setBackgroundResource(R.drawable.clear_message_gray_button);
            hintText.setText("Type your message or hold the red button, record a voice message and send");
        } else if (language == 2) {
            hintText.setText("یک پیام متنی وارد کنید یا با نگه داشتن کلید قرمز رنگ یک پیام صوتی ضبط کرده و ارسال کنید");
            closeButton.setBackgroundResource(R.drawable.analysis_24);
            sendButton.setBackgroundResource(R.drawable.new_31);
        }

        // The login prefs payload is cast to SharedPreferences. The "MEM5" flag must be true, in
        // addition to non-empty stored bytes, before the photo is shown.
        SharedPreferences imgPreviewPreference = (SharedPreferences) TaggedDelegate.getLoginPrefs(Send_Message_Activity.this).payload;

        imageBytes = TaggedDelegate.getLoginPrefs(Send_Message_Activity.this).getStoredBytes();
        boolean hasImage = imgPreviewPreference.getBoolean("MEM5", false);

        if (imageBytes != null && imageBytes.length > 0 && hasImage) {
            // BitmapFactory returns null for undecodable bytes, so the stored bytes must be a
            // valid image or getWidth throws NullPointerException.
            Bitmap userPhoto = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
            int w = userPhoto.getWidth();
            int h = userPhoto.getHeight();
            Matrix mtx = new Matrix();
            // Width and height are scaled independently to exactly 150x189. For example, a 300x378
            // photo scales by 0.5 on both axes, while a 600x600 photo scales by 0.25 and 0.315 and
            // ends up stretched.
            int hFinal = 189;
            int wFinal = 150;
            float scaleWidth = ((float) wFinal) / w;
            float scaleHeight = ((float) hFinal) / h;
            mtx.postScale(scaleWidth, scaleHeight);
            // The filter flag is false, so scaling uses nearest-neighbour sampling rather than
            // bilinear smoothing.
            userPhoto = Bitmap.createBitmap(
                    userPhoto,
                    0, 0,
                    w,
                    h,
                    mtx, false);
            previewImage.setBackgroundResource(R.drawable.toolbar_senderphoto_background);
            previewImage.setImageBitmap(userPhoto);
        }

        // Replaces the initial empty list; the result is null if the "id_list" extra is absent.
        recipientIds = getIntent().getExtras().getStringArrayList("id_list");

        SharedPreferences userStatusPref = (SharedPreferences) TaggedDelegate.getLoginPrefs(Send_Message_Activity.this).payload;

        // Falls back to a single space when no "MEM3" status is stored.
        String statusString = userStatusPref.getString("MEM3", " ");

        statusText.setText(statusString);

        titleText.setText(MainActivity.shortId);

        messageList = new ArrayList<>();

        // Mode 0 starts once per instance; recordingThread is a separate field that stopRecording
        // clears.
        if (timerThread == null) {
            timerThread = new AudioRecordThread(this, 0);
            timerThread.start();
        }

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        if (player != null) {
            player.pause();
            player.stop();
            player.release();
            player = null;
        }
        // The recorder is non-null only once recording has been set up, so this branch is skipped
        // if the user never recorded.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
        if (timerThread != null) {
            timerThread.interrupt();
        }
        if (animationView != null) {
            animationView.clearAnimation();
            animationView = null;
        }

        // Needs send_message_layout to exist as the root id; releaseViews dereferences the view
        // without a null check.
        releaseViews(findViewById(R.id.send_message_layout));

        System.gc();

    }

    /**
     * Same depth-first callback detach as the receive screen: children are visited before
     * removeAllViews so that the loop sees them.
     */
    public static void releaseViews(View v) {

        if (v.getBackground() != null) v.getBackground().setCallback(null);

        if (v instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {

                releaseViews(((ViewGroup) v).getChildAt(i));

            }

            ((ViewGroup) v).removeAllViews();

        }

    }

    /**
     * Requires activity.recorder to be non-null. The record timer is cancelled first so it can't
     * fire against a stopped recorder. The panel is then hidden, MainActivity sound 3 plays, and
     * isRecording is cleared with recordingThread dropped.
     */
    public static void stopRecording(Send_Message_Activity activity) {

        activity.recordTimer.cancel();
        activity.recordPanel.setVisibility(View.INVISIBLE);
        activity.timerText.setVisibility(View.GONE);
        MainActivity.playSound(3);

        activity.recorder.stop();
        activity.isRecording = false;
        activity.recordingThread = null;

    }

    /**
     * Requires activity.player to be non-null. The track is paused and stopped but not released,
     * so the same player object stays usable; only onDestroy releases it.
     */
    public static void stopPlayback(Send_Message_Activity activity) {

        activity.recordPanel.setVisibility(View.INVISIBLE);
        activity.isPlaying = false;
        activity.player.pause();
        activity.player.stop();

    }

}
