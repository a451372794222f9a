/*
 * Checks push-to-talk both ways between MainActivity and a Peer in channel 1: microphone and
 * camera frames the app sends, audio and frames it plays or shows, busy and cut-off rules, the
 * hold limit with its punishment, and inflate on truncated data. connect works in a fixed order:
 * microphone source, device, server settings, activity, peer join, then power on until the
 * streamer exists. Tests press and release the PTT buttons with TestSupport.touch and read static
 * MainActivity flags such as inChannel and receiving. tearDown releases both buttons before
 * resetState so no talk is left open into the next test.
 */
package masih.vahida.privatewalkietalkie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowToast;

import walkieserver.WalkieServer;

/** Issues 8 and 9: audio and video push-to-talk between the app and a second client on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PushToTalkTest {
    private WalkieServer server;
    private TestSupport.Peer peer;
    private MainActivity main;

    @After
    public void tearDown() {
        // The inflate test never calls connect, so main, peer and server are all null there and
        // each step is guarded.
        if (main != null && MainActivity.online) {
            if (main.streamer != null) { // let go, as a user does before powering off
                TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_UP);
                TestSupport.touch(MainActivity.pttVideoButton, MotionEvent.ACTION_UP);
            }
            main.resetState();
        }
        if (peer != null) peer.close();
        if (server != null) server.stop();
    }

    /**
     * A fixed PCM pattern in which byte i is i*31 cut to a byte; for example, i=9 gives 279,
     * stored as 23. Each byte depends only on its index, so any prefix of pcm(n) equals pcm of
     * that prefix length.
     */
    private static byte[] pcm(int size) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) data[i] = (byte) (i * 31);
        return data;
    }

    /**
     * A blank JPEG of the given size at quality 80, used as a video frame or a talker photo.
     */
    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** A device past the wizard, powered on in channel 1 with the peer there, after server-info set it up. */
    private void connect(Object... settings) throws Exception {
        // Every microphone read fills its slice with pcm(size) starting from offset, so each
        // recorded chunk begins the pattern again at index 0.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                System.arraycopy(pcm(size), 0, data, offset, size);
                return size;
            }
        });
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Tester");
        MainActivity.pttSeconds = 0; // talk seconds of an earlier test, as in a fresh process
        server = TestSupport.startServer();
        // settings are name/value pairs, e.g. ("maxPttSeconds", 2, "punishSeconds", 3). They are
        // set before the activity is built, so the server-info the app receives carries them.
        for (int i = 0; i < settings.length; i += 2) server.set((String) settings[i], settings[i + 1]);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The stand-in now and then loses its first reply to a new client (seen under load); a user would power on again.
        for (int i = 0; i < 3 && peer == null; i++) {
            // join reports a failure as AssertionError; the half-made peer is closed and there are
            // at most three attempts.
            TestSupport.Peer p = new TestSupport.Peer(URI.create(System.getProperty("walkie.server")).getPort(), "peer000011112222", "Peer");
            try {
                peer = p.join(1);
            } catch (AssertionError e) {
                p.close();
            }
        }
        // Up to three power-on tries of 8 s each. A try that ended online without a streamer is
        // reset first; the assertion below fails the test if every try missed.
        for (int i = 0; i < 3 && !(main.streamer != null && MainActivity.online); i++) {
            if (MainActivity.online) main.resetState();
            MainActivity.powerButton.performClick();
            TestSupport.waitFor(() -> main.streamer != null && MainActivity.online, 8000);
        }
        assertTrue(peer != null && main.streamer != null);
    }

    private void peerTalks() {
        // The peer talks on channel 1, sending 2000 pattern bytes deflated along with a 63x80
        // JPEG.
        peer.socket.emit("ptt", peer.id, 1, TestSupport.deflate(pcm(2000)), true, "Peer", true, true, "GLOBAL",
                jpeg(63, 80), 2);
    }

    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Test
    public void holdingAudioButtonSendsTheMicrophoneToThePeer() throws Exception {
        connect();
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        // At least two frames must arrive before release. In a ptt frame, index 0 holds the sender
        // id, index 2 the deflated sound and index 4 the name.
        assertTrue(TestSupport.waitFor(() -> peer.events("ptt").size() >= 2, 5000));
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_UP);
        Object[] frame = peer.events("ptt").get(0);
        byte[] sound = TestSupport.inflate((byte[]) frame[2]);
        assertTrue(sound.length > 0);
        // Matches pcm of the same length because each recorded chunk starts the pattern at 0.
        assertArrayEquals(pcm(sound.length), sound);
        assertEquals(MainActivity.deviceId, frame[0]);
        assertEquals("Tester", frame[4]);
        TestSupport.pump(500);
        // A count taken after one pause must not grow during the next, so frames in flight at
        // release are allowed but nothing is sent afterwards.
        int sent = peer.events("ptt").size();
        TestSupport.pump(500);
        assertEquals("nothing is sent after the release", sent, peer.events("ptt").size());
        // The recorder is kept before power off so its state can still be read once the session is
        // torn down.
        AudioRecord recorder = main.streamer.recorder;
        MainActivity.powerButton.performClick();
        assertTrue("power off releases the microphone",
                TestSupport.waitFor(() -> recorder.getState() == AudioRecord.STATE_UNINITIALIZED, 3000));
    }

    @Test
    public void aHoldTheSystemCancelsEndsTheTalkAsAReleaseDoes() throws Exception {
        connect();
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertTrue(MainActivity.inChannel);
        // A cancelled touch must clear inChannel and ready just as ACTION_UP does.
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_CANCEL);
        assertFalse(MainActivity.inChannel);
        assertFalse(MainActivity.ready);
    }

    @Test
    public void truncatedSoundInflatesToItsIntactPartInsteadOfHanging() throws Exception {
        byte[] sound = new byte[20000];
        // Random(7) gives the same 20000 bytes on every run; the full deflate must round-trip
        // exactly.
        new Random(7).nextBytes(sound);
        byte[] whole = TestSupport.deflate(sound);
        assertArrayEquals(sound, MainActivity.inflate(whole));
        byte[][] result = new byte[1][];
        // Runs on a daemon thread so a hanging inflate cannot keep the JVM alive, and join(3000)
        // bounds the wait. The result must be a nonempty prefix of the original.
        Thread inflating = new Thread(() -> result[0] = MainActivity.inflate(Arrays.copyOf(whole, whole.length / 2)));
        inflating.setDaemon(true);
        inflating.start();
        inflating.join(3000);
        assertFalse("inflate returns", inflating.isAlive());
        assertTrue(result[0].length > 0);
        assertArrayEquals(Arrays.copyOf(sound, result[0].length), result[0]);
    }

    @Test
    public void receivedAudioPlaysAndShowsTheTalkerUntilTheTalkEnds() throws Exception {
        List<byte[]> played = new CopyOnWriteArrayList<>();
        // Records every buffer written to an AudioTrack; it is registered before connect so the
        // first played chunk is caught.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> played.add(data));
        connect();
        peerTalks();
        assertTrue(TestSupport.waitFor(() -> !played.isEmpty() && "Peer".equals(MainActivity.nameText.getText().toString()), 5000));
        // The first played chunk is exactly the peer's 2000 bytes after inflate.
        assertArrayEquals(pcm(2000), played.get(0));
        assertEquals("r0000", MainActivity.codeText.getText().toString());
        assertTrue(shown(MainActivity.signalIcon) && shown(MainActivity.statusIcon) && shown(MainActivity.avatarPreview));
        assertNotNull(MainActivity.talkerPhoto);
        // The name clears within 4 s once no more frames come, and the end of the talk plays
        // tone4.
        assertTrue(TestSupport.waitFor(() -> MainActivity.nameText.getText().length() == 0, 4000));
        assertTrue(Shadows.shadowOf(MainActivity.soundPool).wasResourcePlayed(R.raw.tone4));
    }

    @Test
    public void pressingWhileAnotherTalksIsBusyAndAnotherTalkingFirstCutsOurs() throws Exception {
        connect();
        peerTalks();
        // While the peer's talk is playing, a press shows busyText and does not enter the channel.
        // After release and the end of that talk, the app has sent nothing.
        assertTrue(TestSupport.waitFor(() -> MainActivity.receiving, 5000));
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertTrue(shown(MainActivity.busyText));
        assertFalse(MainActivity.inChannel);
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_UP);
        assertTrue(TestSupport.waitFor(() -> !MainActivity.receiving, 4000));
        assertTrue(peer.events("ptt").isEmpty());

        // This time the app talks first; the peer's talk arriving during it shows earlyPttText and
        // cuts the app's talk.
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertTrue(MainActivity.inChannel);
        peerTalks();
        assertTrue(TestSupport.waitFor(() -> shown(MainActivity.earlyPttText), 5000));
        assertFalse(MainActivity.inChannel);
    }

    @Test
    public void holdingPastTheLimitCutsTheTalkAndPunishes() throws Exception {
        // Limit 2 s and punishment 3 s. After one second the timer text is "1 SEC  " with two
        // trailing spaces.
        connect("maxPttSeconds", 2, "punishSeconds", 3);
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> "1 SEC  ".equals(MainActivity.pttTimerText.getText().toString()), 3000));
        assertTrue(MainActivity.inChannel);
        // Past the limit the talk ends, and the message names both numbers from the server
        // settings.
        assertTrue(TestSupport.waitFor(() -> shown(MainActivity.holdLimitText), 3000));
        assertEquals("Can not hold PTT more than 2 Seconds\nYou should wait for 3 Seconds as a punishment now",
                MainActivity.holdLimitText.getText().toString());
        assertFalse(MainActivity.inChannel);
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_UP);
        // A press during the punishment does not enter the channel. Once holdLimitText is GONE,
        // within 5 s, a press works again.
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertFalse("no talk while punished", MainActivity.inChannel);
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_UP);
        assertTrue(TestSupport.waitFor(() -> MainActivity.holdLimitText.getVisibility() == View.GONE, 5000));
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertTrue(MainActivity.inChannel);
    }

    @Test
    public void aPrivateCodeHasNoHoldLimitAndAllowsVideo() throws Exception {
        TestSupport.prepareDevice();
        // The flags stored in MEM9 and MEM10 make the private-code case named by the test. With
        // maxPttSeconds 1, a 2.5 s video hold still stays in the channel and shows no limit text.
        TestSupport.setUpDone("Tester").edit().putBoolean("MEM9", true).putString("MEM10", "abcdefghijklmn").commit();
        connect("maxPttSeconds", 1);
        TestSupport.touch(MainActivity.pttVideoButton, MotionEvent.ACTION_DOWN);
        assertTrue(MainActivity.inChannel);
        TestSupport.pump(2500);
        assertTrue(MainActivity.inChannel);
        assertFalse(shown(MainActivity.holdLimitText));
    }

    @Test
    public void aMicrophoneThatCannotStartShowsTheAudioError() throws Exception {
        connect();
        // A released recorder makes starting the microphone fail on press, so the app shows
        // audioErrorText and sends no ptt.
        main.streamer.recorder.release();
        TestSupport.touch(MainActivity.pttAudioButton, MotionEvent.ACTION_DOWN);
        assertTrue(TestSupport.waitFor(() -> shown(MainActivity.audioErrorText), 3000));
        assertTrue(peer.events("ptt").isEmpty());
    }

    @Test
    public void holdingVideoButtonSendsCameraFramesToThePeer() throws Exception {
        // videoInPublic lets a video talk go ahead on public channel 1.
        connect("videoInPublic", true);
        Camera camera = MainActivity.cameraPreview.camera;
        int width = MainActivity.cameraPreview.frameWidth;
        int height = MainActivity.cameraPreview.frameHeight;
        TestSupport.touch(MainActivity.pttVideoButton, MotionEvent.ACTION_DOWN);
        assertTrue(MainActivity.inChannel);
        // Each buffer is width*height*3/2 bytes, the size of a 4:2:0 preview frame at the camera's
        // size.
        for (int i = 0; i < 3; i++) Shadows.shadowOf(camera).invokePreviewCallback(new byte[width * height * 3 / 2]);
        assertTrue(TestSupport.waitFor(() -> !peer.events("ptt-video").isEmpty(), 3000));
        assertTrue(shown(MainActivity.previewIcon));
        // The app's own preview is shown turned upright, so its width equals the frame height.
        assertEquals("own frame turned upright", height, ((BitmapDrawable) MainActivity.previewIcon.getDrawable()).getBitmap().getWidth());
        TestSupport.touch(MainActivity.pttVideoButton, MotionEvent.ACTION_UP);
        byte[] jpeg = TestSupport.inflate((byte[]) peer.events("ptt-video").get(0)[2]);
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The JPEG that is sent keeps the camera's width and height, unturned.
        assertEquals(width, frame.getWidth());
        assertEquals(height, frame.getHeight());
        // Three preview callbacks gave exactly one ptt-video event at the peer.
        assertEquals(1, peer.events("ptt-video").size());
        assertTrue(TestSupport.waitFor(() -> !shown(MainActivity.previewIcon), 3000));
    }

    @Test
    public void receivedVideoFrameIsShownUntilFramesStop() throws Exception {
        connect();
        // A 40x30 frame is shown 30 wide and 40 high, turned a quarter turn. The preview hides
        // again within 3 s once no more frames come.
        peer.socket.emit("ptt-video", "Peer", 1, TestSupport.deflate(jpeg(40, 30)), peer.id, false, false, "GLOBAL",
                false, "0", "model", 2);
        assertTrue(TestSupport.waitFor(() -> shown(MainActivity.previewIcon), 5000));
        Bitmap shownFrame = ((BitmapDrawable) MainActivity.previewIcon.getDrawable()).getBitmap();
        assertEquals(30, shownFrame.getWidth());
        assertEquals(40, shownFrame.getHeight());
        assertTrue(TestSupport.waitFor(() -> !shown(MainActivity.previewIcon), 3000));
    }

    @Test
    public void videoIsRefusedInPublicChannelsUnlessTheServerAllowsIt() throws Exception {
        // Without videoInPublic, the press only shows a toast and the app stays out of the
        // channel.
        connect();
        TestSupport.touch(MainActivity.pttVideoButton, MotionEvent.ACTION_DOWN);
        assertEquals("Video chat is not allowed in public channels", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.inChannel);
    }
}
