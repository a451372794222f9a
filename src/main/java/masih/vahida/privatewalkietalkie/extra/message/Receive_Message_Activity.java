/*
 * Displays a received message. It reads the sender's name, id, text, optional photo and a
 * deflate-compressed voice clip from the intent extras, then inflates the clip into voiceBytes so
 * the playback listener can use it. Four ReceiveMessageClickListener instances, with codes 0 to 3,
 * handle the buttons and share this activity's public state (audioPlayer, isPlaying, voiceBytes).
 * An AudioRecordThread in mode 2 starts once per instance. onDestroy releases the player,
 * interrupts that thread and walks the view tree to detach drawable callbacks.
 */
package masih.vahida.privatewalkietalkie.extra.message;

import app.walkietalkie.callbacks.ReceiveMessageClickListener;
import app.walkietalkie.callbacks.AudioRecordThread;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import pl.droidsonroids.gif.GifTextView;

public class Receive_Message_Activity extends Activity {

    public GifTextView animationView;
    public ImageView senderImage;
    public TextView titleText, nameText, idText, messageText;
    public Button playButton, closeButton, replyButton, reportButton;
    public AudioTrack audioPlayer;
    public AudioRecordThread animationThread;

    public int language = 1;
    public boolean isPlaying = false;

    public String senderName, senderId;
    public byte[] voiceBytes, imageBytes;

    public final ReceiveMessageClickListener replyListener = new ReceiveMessageClickListener(this, 0),
            closeListener = new ReceiveMessageClickListener(this, 1),
            playListener = new ReceiveMessageClickListener(this, 2),
            reportListener = new ReceiveMessageClickListener(this, 3);

    // Queries the minimum mono playback buffer size once when the class loads
    static {
        AudioTrack.getMinBufferSize(MainActivity.sampleRateLow, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
    }

    public Receive_Message_Activity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.receive_message);

        playButton = (Button) findViewById(R.id.play_receiver_message);
        playButton.setOnClickListener(playListener);

        // Field names and view ids differ here: closeButton is the view with id
        // reply_receiver_message, replyButton is the cancel view and reportButton is the close
        // view. Each view triggers the listener code it is wired to, whatever its field is called.
        closeButton = (Button) findViewById(R.id.reply_receiver_message);
        closeButton.setOnClickListener(closeListener);

        replyButton = (Button) findViewById(R.id.cancel_receiver_message);
        replyButton.setOnClickListener(replyListener);

        reportButton = (Button) findViewById(R.id.close_receiver_message);
        reportButton.setOnClickListener(reportListener);

        senderImage = (ImageView) findViewById(R.id.sender_image_message);
        idText = (TextView) findViewById(R.id.sender_id_message);
        nameText = (TextView) findViewById(R.id.sender_name_message);
        messageText = (TextView) findViewById(R.id.receiver_message);
        titleText = (TextView) findViewById(R.id.title_receiver_message);
        animationView = (GifTextView) findViewById(R.id.receiver_animation_view);

        language = TaggedDelegate.getLoginPrefs(Receive_Message_Activity.this).getStoredCount();

        // Language 1 and 2 set different title text and drawables; any other value keeps the
        // layout's defaults.
        if (language == 1) {
            titleText.setText("You received the message below:");
            replyButton.setBackgroundResource(R.drawable.close_gray_button);
            closeButton.setBackgroundResource(R.drawable.reply_gray_button);
            reportButton.setText("Report");
        } else if (language == 2) {
            titleText.setText("این کاربر پیام پایین را برای شما فرستاده:");
            replyButton.setBackgroundResource(R.drawable.close_gray_button);
            closeButton.setBackgroundResource(R.drawable.analysis_24);
            reportButton.setText("گزارش");
        }

        String textMessage;
        Bundle infoBundle = getIntent().getExtras();
        senderName = infoBundle.getString("name");
        senderId = infoBundle.getString("id");
        textMessage = infoBundle.getString("text_message");
        // The "voice_message" extra must be present, because Inflater.setInput and the stream
        // sizing below dereference it.
        byte[] compressedVoiceBytes = infoBundle.getByteArray("voice_message");

        // Inflates in 1024-byte chunks. The loop ends when the stream is finished, when no bytes
        // come out and the inflater needs more input or a preset dictionary (truncated or
        // dictionary-based data), or on a format error. Whatever was inflated before then is kept.
        Inflater voiceBytesDecompresser = new Inflater();
        voiceBytesDecompresser.setInput(compressedVoiceBytes);
        ByteArrayOutputStream uncompressedVoiceBytes = new ByteArrayOutputStream(compressedVoiceBytes.length);
        byte[] packetBuffer = new byte[1024];

        while (!voiceBytesDecompresser.finished()) {
            try {
                int inflatedCount = voiceBytesDecompresser.inflate(packetBuffer);
                if (inflatedCount == 0
                        && (voiceBytesDecompresser.needsInput() || voiceBytesDecompresser.needsDictionary())) {
                    break;
                }
                uncompressedVoiceBytes.write(packetBuffer, 0, inflatedCount);
            } catch (Exception e) {
                break;
            }
        }

        // Frees the inflater's native zlib memory, which is not released until end() is called.
        voiceBytesDecompresser.end();

        try {
            // Closing a ByteArrayOutputStream has no effect, so toByteArray below still returns
            // everything written.
            uncompressedVoiceBytes.close();
        } catch (Exception e) {
        }

        voiceBytes = uncompressedVoiceBytes.toByteArray();

        imageBytes = infoBundle.getByteArray("image_bytes");

        nameText.setText(senderName);
        // Same five-character short id as elsewhere: characters 3 to 7 of the sender id, which
        // must be at least 8 characters long.
        idText.setText(senderId.substring(3, 8));
        messageText.setText(textMessage);

        if (imageBytes != null && imageBytes.length > 0) {
            Bitmap senderPhoto = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
            senderImage.setBackgroundResource(R.drawable.toolbar_senderphoto_background);
            senderImage.setImageBitmap(senderPhoto);
        } else {
            senderImage.setBackgroundResource(R.drawable.no_photo_sender_message);
        }

        // The field is null on a fresh instance, so mode 2 starts exactly once per activity.
        if (animationThread == null) {
            animationThread = new AudioRecordThread(Receive_Message_Activity.this, 2);
            animationThread.start();
        }
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

        if (audioPlayer != null) {

            // The player is stopped, then released to free its native audio resources. It is then
            // nulled so that nothing reaches a released track.
            audioPlayer.pause();
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;

        }

        if (animationThread != null) {
            // interrupt() only sets the thread's interrupt flag; the thread stops only if its own
            // loop checks that flag.
            animationThread.interrupt();
        }

        if (animationView != null) {

            animationView.clearAnimation();
            animationView = null;

        }

        // The root lookup must find receive_message_layout; a missing id gives null and
        // releaseViews would throw NullPointerException.
        releaseViews(findViewById(R.id.receive_message_layout));
        System.gc();

    }

    /**
     * Depth-first walk that detaches every background drawable's callback, so the drawables stop
     * referencing their views. Children are visited before removeAllViews, because removing them
     * first would drop getChildCount to 0 and skip the recursion.
     */
    public static void releaseViews(View v) {

        if (v.getBackground() != null) {

            v.getBackground().setCallback(null);

        }

        if (v instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {

                releaseViews(((ViewGroup) v).getChildAt(i));

            }

            ((ViewGroup) v).removeAllViews();

        }

    }

}
