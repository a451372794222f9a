/*
 * One touch listener serves three buttons, chosen by kind. Kind 0 is audio push-to-talk and kind 1
 * is video push-to-talk on MainActivity. Any other value is the hold-to-record button of
 * Send_Message_Activity. The two talk buttons exclude each other through static flags: audio sets
 * ready and needs ended false, while video sets ended and needs ready false. A release therefore
 * stops streaming only when the other button is not active. Every branch returns true, so the view
 * keeps getting the gesture through its release.
 */
package app.walkie.callbacks;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.holder.SharedHolder;
import app.walkietalkie.callbacks.AudioRecordThread;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class TouchHandler implements View.OnTouchListener {
    public final Activity activity;
    /**
     * kind also decides which Activity subclass activity is cast to, so it must match the activity
     * passed in, or the cast throws.
     */
    public final int kind;

    public TouchHandler(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0: {
                MainActivity owner = (MainActivity)activity;
                if (!MainActivity.online) {
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Presses are ignored while holdLimitText is shown. While someone else is
                    // transmitting, the shared holder shows the locked message instead.
                    if (MainActivity.holdLimitText.getVisibility() == View.GONE && MainActivity.online) {
                        if (!MainActivity.receiving) {
                            // Audio starts only when scanning is off, the user is not in a
                            // channel, and the video button is not held.
                            if (!MainActivity.scanToggle.isChecked() && !MainActivity.inChannel && !MainActivity.ended) {
                                MainActivity.ready=true;
                                MainActivity.cameraEnabled=false;
                                MainActivity.pttAudioButton.setBackgroundResource(R.drawable.ptt_audio_pressed);
                                owner.startStreaming();
                            }
                        }else {
                            SharedHolder.instance.showLockedMessage();
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // ready is cleared on every release, even for a press that was refused.
                    MainActivity.ready=false;
                    if (!MainActivity.ended) {
                        MainActivity.pttAudioButton.setBackgroundResource(R.drawable.ptt_audio);
                        MainActivity.cameraEnabled=false;
                        owner.stopStreaming();
                        owner.showInterstitialIfDue();
                    }
                }
                return true;
            }
            case 1: {
                MainActivity owner = (MainActivity)activity;
                if(!MainActivity.online){
                    return true;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                   // Video is refused on public channels, numbered up to maxChannel, unless the
                   // server allows video there or private mode is on.
                   if(!MainActivity.videoInPublic && MainActivity.channelNumber<=MainActivity.maxChannel && !MainActivity.privateMode){
                       if(MainActivity.languageMode==1){
                           Toast.makeText(owner, "Video chat is not allowed in public channels", Toast.LENGTH_LONG).show();
                       }else{
                           Toast.makeText(owner, "مکالمه تصویری در کانالهای عمومی امکان پذیر نیست", Toast.LENGTH_LONG).show();
                       }
                   }
                   else{
                       if (MainActivity.holdLimitText.getVisibility() == View.GONE && MainActivity.online) {
                           if (!MainActivity.receiving) {
                               if (!MainActivity.scanToggle.isChecked() && !MainActivity.inChannel && !MainActivity.ready) {
                                   MainActivity.ended = true;
                                   MainActivity.cameraEnabled=true;
                                   MainActivity.pttVideoButton.setBackgroundResource(R.drawable.ptt_video_pressed);
                                   owner.startStreaming();
                               }
                           } else {
                               SharedHolder.instance.showLockedMessage();
                           }
                       }
                   }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    MainActivity.ended = false;
                    // If the audio button is still held, streaming keeps running for it and its
                    // button image is left as is.
                    if (!MainActivity.ready) {
                        MainActivity.pttVideoButton.setBackgroundResource(R.drawable.ptt_video);
                        owner.stopStreaming();
                        owner.showInterstitialIfDue();
                    }
                }
                return true;
            }
            default: {
                Send_Message_Activity owner = (Send_Message_Activity)activity;
                CountDownTimer timer = owner.stopRecordingTimer;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A message that is playing is stopped before recording starts.
                    if (owner.isPlaying) {
                        Send_Message_Activity.stopPlayback(owner);
                    }
                    if (!owner.isRecording) {
                        CountDownTimer recordTimer = owner.recordTimer;
                        // Calling cancel before start restarts the record countdown from its full
                        // length.
                        recordTimer.cancel();
                        recordTimer.start();
                        owner.secondsLeft = MainActivity.voiceMessageMaxSeconds;
                        owner.animationView.setBackgroundResource(R.drawable.record_active);
                        owner.recordPanel.setVisibility(View.VISIBLE);
                        // The buffer is four times the minimum. For example, a 1280-byte minimum
                        // gives 5120 bytes for both readBuffer and the recorder.
                        final int minSize = AudioRecord.getMinBufferSize(MainActivity.sampleRateLow, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) * 4;
                        owner.readBuffer = new byte[minSize];
                        owner.recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, MainActivity.sampleRateLow, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minSize);
                        owner.messageList = new ArrayList<>();
                        // isRecording is set before the thread starts, so its loop sees recording
                        // as active. The thread is created only once and is reused on later
                        // presses.
                        owner.isRecording = true;
                        if (owner.recordingThread == null) {
                            owner.recordingThread = new AudioRecordThread(owner, 1);
                            owner.recordingThread.start();
                        }
                        owner.recorder.startRecording();
                        // Cancels a stop still pending from an earlier release, so a quick
                        // re-press keeps this recording going.
                        timer.cancel();
                    }
                } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && owner.isRecording) {
                    // A release does not stop recording at once. The stop timer ends the recording
                    // when it finishes, and a new press before then cancels it.
                    timer.start();
                }
                return true;
            }
        }
    }
}
