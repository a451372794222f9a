/*
 * Robolectric tests for recording, sending, receiving and replying to voice messages, with a Peer
 * on a local WalkieServer as the other side. ShadowAudioRecord is fed a fixed clip as the
 * microphone, and every AudioTrack write is copied into played. This lets recorded, sent and
 * played bytes be compared byte for byte. Most tests call connect to start the server, the peer
 * and a powered-on activity; emptySendIsRefused builds the send screen with no server at all.
 * tearDown undoes everything a test may have changed, including the static list of owned
 * purchases, so premium does not carry into the next test.
 */
package masih.vahida.privatewalkietalkie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.view.MotionEvent;
import android.widget.TextView;

import app.billing.BillingManager;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

import masih.vahida.privatewalkietalkie.extra.message.Receive_Message_Activity;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;

import walkieserver.WalkieServer;

@RunWith(RobolectricTestRunner.class)
public class VoiceMessageTest {
    private WalkieServer server;
    private TestSupport.Peer peer;
    private ActivityController<MainActivity> app;
    private final ByteArrayOutputStream played = new ByteArrayOutputStream();
    /**
     * Added only by tests that check playback and removed in tearDown, so writes from other tests
     * are not collected.
     */
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> played.write(data, 0, data.length);

    @After
    public void tearDown() throws Exception {
        // Power is toggled only while online, so this click can only turn it off. It happens
        // before the activity's lifecycle ends and before the peer and server go away.
        if (MainActivity.online) MainActivity.powerButton.performClick();
        if (app != null) app.pause().stop().destroy();
        ShadowAudioTrack.removeAudioDataListener(speaker);
        ShadowAudioRecord.clearSource();
        System.clearProperty("walkie.voiceMessageMaxSeconds");
        if (peer != null) peer.close();
        if (server != null) server.stop();
        // BillingManager keeps owned purchases in a static list, shown by get(null). The list is
        // reached by reflection and cleared so a bought plan does not make the next test premium.
        Field owned = BillingManager.class.getDeclaredField("owned");
        owned.setAccessible(true);
        ((List<?>) owned.get(null)).clear();
    }

    private static byte[] voice() {
        byte[] pcm = new byte[6000];
        // A varied pattern, so lost or misordered bytes show up: i = 1 gives 7, and i = 36 gives
        // 252 % 251 = 1.
        for (int i = 0; i < pcm.length; i++) pcm[i] = (byte) (i * 7 % 251);
        return pcm;
    }

    /** The microphone gives the clip once, then nothing more (a short wait per read, as a blocking read). */
    private static void feedMicrophone(byte[] pcm) {
        // A one-slot counter shared by every read and guarded by its own lock, since reads may
        // come from the recorder's thread.
        int[] pos = {0};
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                synchronized (pos) {
                    // Each read copies what remains. With 4096-byte reads, the 6000-byte clip
                    // arrives as 4096, then 1904, then 0 on every later read.
                    int n = Math.min(size, pcm.length - pos[0]);
                    System.arraycopy(pcm, pos[0], data, offset, n);
                    pos[0] += n;
                    // An exhausted source sleeps 10 ms before returning 0, so a reader polling in
                    // a loop does not spin.
                    if (n == 0) try {
                        Thread.sleep(10);
                    } catch (InterruptedException ignored) {
                    }
                    return n;
                }
            }
        });
    }

    /** A second client on channel 1, then this device past the wizard, powered on and joined to the same channel. */
    private MainActivity connect() throws Exception {
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Tester");
        server = TestSupport.startServer();
        peer = new TestSupport.Peer(URI.create(System.getProperty("walkie.server")).getPort(), "peer0123456789", "Peer").join(1);
        MainActivity main = (app = Robolectric.buildActivity(MainActivity.class).setup()).get();
        MainActivity.powerButton.performClick();
        // Waits until the peer hears a user count of 2, meaning both clients are on the channel;
        // earlier events may still show 1.
        assertTrue(TestSupport.waitFor(() -> peer.events("online-users").stream().anyMatch(a -> a[0].equals(2)), 20000));
        return main;
    }

    /** Premium as a user gets it: the upgrade prompt's monthly plan, answered paid by the store. */
    private void buyPremium(android.widget.Button premiumButton) throws Exception {
        BillingManager.testSetNextPurchasePaid("private_walkie_talkie_sub1");
        premiumButton.performClick();
        AlertDialog plans = ShadowAlertDialog.getLatestAlertDialog();
        plans.findViewById(R.id.sub_monthly).performClick();
        assertTrue(TestSupport.waitFor(() -> MainActivity.premium && MainActivity.subscriptionPlan != 0, 5000));
    }

    /** Premium bought, the peer chosen on the users tab, and the message button's screen opened. */
    private ActivityController<Send_Message_Activity> openSendScreen(MainActivity main) throws Exception {
        buyPremium(MainActivity.messageButton);
        MainActivity.usersTabButton.performClick();
        assertTrue(TestSupport.waitFor(() -> main.userList.getAdapter() != null && main.userList.getAdapter().getCount() == 1, 5000));
        main.userList.performItemClick(main.userList.getAdapter().getView(0, null, main.userList), 0, 0);
        MainActivity.messageButton.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        // The started intent is used to build the screen, so the screen gets whatever the app put
        // into it.
        assertEquals(Send_Message_Activity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Send_Message_Activity.class, intent).setup();
    }

    @Test
    public void recordedMessageReachesAnotherClient() throws Exception {
        // Set before the activity is built. It caps recording at 2 seconds, so recording ends
        // without any ACTION_UP.
        System.setProperty("walkie.voiceMessageMaxSeconds", "2");
        MainActivity main = connect();
        ActivityController<Send_Message_Activity> screen = openSendScreen(main);
        Send_Message_Activity send = screen.get();
        assertEquals("Tester", send.statusText.getText().toString());

        byte[] pcm = voice();
        feedMicrophone(pcm);
        ShadowAudioTrack.addAudioDataListener(speaker);
        TestSupport.touch(send.recordButton, MotionEvent.ACTION_DOWN);
        // While recording, the timer reads 1 or 2, within the 2-second cap.
        assertTrue(TestSupport.waitFor(() -> send.timerText.getText().toString().matches("[12]"), 3000));
        assertTrue(TestSupport.waitFor(() -> !send.isRecording, 5000));
        // All 6000 bytes were captured and nothing more, because the source returns 0 after the
        // clip.
        assertEquals(pcm.length, send.messageList.size());
        send.playButton.performClick();
        TestSupport.pump(200);
        // Playback wrote the recorded bytes unchanged and in order.
        assertArrayEquals(pcm, played.toByteArray());
        send.playButton.performClick();
        assertFalse(send.isPlaying);

        send.messageInput.setText("  hello  ");
        send.sendButton.performClick();
        assertTrue(TestSupport.waitFor(() -> !peer.events("message-receive").isEmpty(), 5000));
        Object[] got = peer.events("message-receive").get(0);
        // Surrounding spaces are trimmed from the text at index 3. Index 2 holds the sender's
        // device id and index 4 the deflated voice.
        assertEquals("hello", got[3]);
        assertEquals(MainActivity.deviceId, got[2]);
        assertArrayEquals(pcm, TestSupport.inflate((byte[]) got[4]));
        assertTrue(send.isFinishing());

        // Kept before destroy, because the end of the lifecycle must release both of them and stop
        // the timer thread within a second.
        AudioRecord recorder = send.recorder;
        AudioTrack player = send.player;
        screen.pause().stop().destroy();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, recorder.getState());
        assertEquals(AudioTrack.STATE_UNINITIALIZED, player.getState());
        send.timerThread.join(1000);
        assertFalse(send.timerThread.isAlive());
    }

    @Test
    public void sendingWhileRecordingStopsTheRecordingAndSendsWhatItHas() throws Exception {
        MainActivity main = connect();
        Send_Message_Activity send = openSendScreen(main).get();
        // Unlike feedMicrophone, this source never runs dry: every 5 ms read fills the whole
        // buffer with 9.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                Arrays.fill(data, offset, offset + size, (byte) 9);
                return size;
            }
        });
        TestSupport.touch(send.recordButton, MotionEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> send.messageList.size() > 0, 3000));
        send.sendButton.performClick();
        // The send click stops recording at once, so the flag is already false right after it,
        // with no wait.
        assertFalse(send.isRecording);
        assertTrue(send.isFinishing());
        assertTrue(TestSupport.waitFor(() -> !peer.events("message-receive").isEmpty(), 5000));
        byte[] voice = TestSupport.inflate((byte[]) peer.events("message-receive").get(0)[4]);
        assertTrue(voice.length > 0);
        // Every byte that was sent came from this source.
        for (byte b : voice) assertEquals(9, b);
    }

    @Test
    public void receivedMessageOpensPlaysAndCanBeReplied() throws Exception {
        MainActivity main = connect();
        byte[] pcm = voice();
        // The arguments are the channel, the sender's name and id, the text, the deflated voice
        // and a recipient list holding this device's id.
        peer.socket.emit("users-message", 1, peer.name, peer.id, "hi there", TestSupport.deflate(pcm),
                new JSONArray().put(MainActivity.deviceId));
        // peek leaves the intent in place, so getNextStartedActivity can return it on the next
        // line.
        assertTrue(TestSupport.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null, 5000));
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        Receive_Message_Activity receive = Robolectric.buildActivity(Receive_Message_Activity.class, intent).setup().get();
        assertEquals("Peer", receive.nameText.getText().toString());
        // The shown id is characters 3 to 7 of the peer id: "peer0123456789" gives "r0123".
        assertEquals(peer.id.substring(3, 8), receive.idText.getText().toString());
        assertEquals("hi there", receive.messageText.getText().toString());

        ShadowAudioTrack.addAudioDataListener(speaker);
        receive.playButton.performClick();
        assertTrue(receive.isPlaying);
        // The whole clip has already been written when the click returns, so played is checked at
        // once.
        assertArrayEquals(pcm, played.toByteArray());
        receive.playButton.performClick();
        assertFalse(receive.isPlaying);
        AudioTrack first = receive.audioPlayer;
        receive.playButton.performClick();
        // The third click plays again and must release the first track; the fourth click stops
        // playback.
        assertEquals("a new play releases the earlier track", AudioTrack.STATE_UNINITIALIZED, first.getState());
        receive.playButton.performClick();

        receive.reportButton.performClick();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) back.findViewById(R.id.reason_auto_comp)).setText("spam");
        // Cancel closes the dialog without sending. Only the later send reaches the server, hence
        // exactly one report.
        back.findViewById(R.id.cancel).performClick();
        assertFalse(back.isShowing());
        receive.reportButton.performClick();
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) report.findViewById(R.id.reason_auto_comp)).setText("spam");
        report.findViewById(R.id.send).performClick();
        assertTrue(TestSupport.waitFor(() -> !server.reports().isEmpty(), 5000));
        assertEquals(peer.id + " spam", server.reports().get(0).id() + " " + server.reports().get(0).reason());
        assertEquals(1, server.reports().size());

        receive.replyButton.performClick();
        Intent reply = Shadows.shadowOf(receive).getNextStartedActivity();
        assertEquals(Send_Message_Activity.class.getName(), reply.getComponent().getClassName());
        // The reply screen is addressed to the sender only, and the receiving screen closes.
        assertEquals(List.of(peer.id), reply.getStringArrayListExtra("id_list"));
        assertTrue(receive.isFinishing());
    }

    @Test
    public void privacyLockDropsMessagesAndDeclinesInvitations() throws Exception {
        MainActivity main = connect();
        buyPremium(MainActivity.lockButton);
        // With premium bought, the lock click shows this alert and stores MEM8 as true.
        MainActivity.lockButton.performClick();
        assertEquals("Your ID is Locked. no one can send you message or invitation anymore.",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(main.getSharedPreferences("login", 0).getBoolean("MEM8", false));
        assertTrue(TestSupport.waitFor(() -> {
            // A fresh request goes out on every polling round, since a list answered before the
            // lock took effect would not show it.
            peer.socket.emit("userlist-request", MainActivity.channelNumber, peer.name, peer.id);
            return peer.events("online-users-list").stream().anyMatch(a -> ((JSONArray) a[4]).optBoolean(0));
        }, 5000));

        JSONArray me = new JSONArray().put(MainActivity.deviceId);
        peer.socket.emit("users-message", 1, peer.name, peer.id, "hi", TestSupport.deflate(voice()), me);
        // The message is sent before the invitation, and the invitation's reply is awaited, so the
        // message has had time to arrive before the final check.
        peer.socket.emit("invite-users", MainActivity.channelNumber, peer.name, peer.id, me);
        assertTrue(TestSupport.waitFor(() -> !peer.events("receive-invitation-result").isEmpty(), 5000));
        Object[] declined = peer.events("receive-invitation-result").get(0);
        // While locked, the invitation is declined: the reply names "Tester" at index 0 and holds
        // false at index 2.
        assertEquals("Tester false", declined[0] + " " + declined[2]);
        // Neither a message screen nor an invitation screen was started.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void emptySendIsRefused() throws Exception {
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Tester");
        // The main activity is built but never powered on. The send screen gets its recipient list
        // straight from an intent.
        app = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent().putStringArrayListExtra("id_list", new java.util.ArrayList<>(List.of("peer0123456789")));
        intent.setClassName(RuntimeEnvironment.getApplication(), Send_Message_Activity.class.getName());
        Send_Message_Activity send = Robolectric.buildActivity(Send_Message_Activity.class, intent).setup().get();
        byte[] pcm = voice();
        feedMicrophone(pcm);
        TestSupport.touch(send.recordButton, MotionEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> send.messageList.size() == pcm.length, 5000));
        // Releasing the button stops recording. Clear then discards the recording, so with blank
        // text there is nothing to send.
        TestSupport.touch(send.recordButton, MotionEvent.ACTION_UP);
        assertTrue(TestSupport.waitFor(() -> !send.isRecording, 3000));
        send.clearButton.performClick();
        send.messageInput.setText("   ");
        send.sendButton.performClick();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        // The refusal keeps the screen open; only the close button finishes it.
        assertEquals("Enter a text message or record a voice message", Shadows.shadowOf(refused).getMessage().toString());
        assertFalse(send.isFinishing());
        send.closeButton.performClick();
        assertTrue(send.isFinishing());
    }
}
