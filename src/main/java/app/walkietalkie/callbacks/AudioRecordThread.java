/*
 * Runs one of two kinds of background loop for an activity, chosen by the mode passed to the
 * constructor: a loop that keeps handing a UiUpdateTask to the activity's UI thread, or a loop
 * that drains a Send_Message_Activity's recorder into its messageList. The caller creates the
 * thread and calls start(). The posting loops end only through interrupt(), and the recording loop
 * ends when the activity's isRecording flag is false at the start of a pass. The recording loop
 * reads and writes the activity's recorder, readBuffer and messageList fields directly, so they
 * must be set up before start().
 */
package app.walkietalkie.callbacks;

import app.shared.UiUpdateTask;

import android.app.Activity;

import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;

/**
 * Mode 0 and the default mode post a UiUpdateTask every 100 ms until interrupted. Mode 1 appends
 * recorded bytes to messageList until isRecording turns false.
 */
public final class AudioRecordThread extends Thread {
    public final Activity activity;
    /**
     * Fixed at construction; 0 and 1 pick their own cases and any other value picks the default
     * loop.
     */
    public final int mode;

    public AudioRecordThread(Activity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                while (true) {
                    // runOnUiThread queues the task on the activity's main thread, so the UI work
                    // never runs on this thread; the task gets code 14 and a reference to this
                    // thread.
                    this.activity.runOnUiThread(new UiUpdateTask(14, this));
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        // An interrupt raised while the task is being posted is still caught here,
                        // because sleep throws at once when the interrupt flag is already set.
                        return;
                    }
                }
            case 1:
                // The flag is checked only before each read, so clearing it stops the loop after
                // the current read returns.
                while (((Send_Message_Activity) this.activity).isRecording) {
                    int bytesRead = ((Send_Message_Activity) this.activity).recorder.read(((Send_Message_Activity) this.activity).readBuffer, 0, ((Send_Message_Activity) this.activity).readBuffer.length);
                    // Only the count returned by read is copied, never the whole buffer; a zero or
                    // negative result adds nothing, and the loop reads again.
                    if (bytesRead > 0) {
                        for (int i = 0; i < bytesRead; i++) {
                            ((Send_Message_Activity) this.activity).messageList.add(((Send_Message_Activity) this.activity).readBuffer[i]);
                        }
                    }
                }
                return;
            default:
                while (true) {
                    this.activity.runOnUiThread(new UiUpdateTask(13, this));
                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
        }
    }
}
