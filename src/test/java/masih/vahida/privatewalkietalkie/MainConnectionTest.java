/*
 * Drives MainActivity under Robolectric against a WalkieServer on a local port and checks power,
 * channel stepping, scan, server settings, server messages, reconnecting and the no-network path.
 * For each test, setUp prepares the device, marks setup done as "Tester" and starts a server; a
 * Peer socket client joins a channel so the server's events can be watched from the other side.
 * Many MainActivity fields are static, so tearDown resets an online session, closes the peer and
 * stops the server, and the next test starts offline. waitFor polls in real time, while idle
 * advances only the main looper's clock.
 */
package masih.vahida.privatewalkietalkie;

import static masih.vahida.privatewalkietalkie.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import masih.vahida.privatewalkietalkie.TestSupport.Peer;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVibrator;

import walkieserver.WalkieServer;

@RunWith(RobolectricTestRunner.class)
public class MainConnectionTest {
    private WalkieServer server;
    private Peer peer;
    /**
     * Set only by mainScreen, so tearDown skips resetState in tests that never open the main
     * screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Tester");
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Because online and the other fields are static, a session left online here would carry
        // into the next test.
        if (main != null && MainActivity.online) main.resetState();
        if (peer != null) peer.close();
        // The reconnect test replaces server with a new instance, so this always stops the latest
        // one.
        server.stop();
    }

    /**
     * Reads the port from the walkie.server system property, so peers and a restarted server use
     * the same port as the app.
     */
    private static int port() {
        return URI.create(System.getProperty("walkie.server")).getPort();
    }

    /**
     * Stores the peer in the field as well as returning it, so tearDown closes it. A second call
     * replaces the field, so the reconnect test closes the earlier peer itself first.
     */
    private Peer peer(int channel) throws Exception {
        return peer = new Peer(port(), "peer0000id", "Peer").join(channel);
    }

    /**
     * Returns the latest arguments of the named event, or {-1, ""} if none has arrived yet.
     * Polling conditions can then read index 0 or 1 with no empty-list check; for example,
     * lastCount is -1 until the first online-users event.
     */
    private static Object[] last(Peer p, String event) {
        List<Object[]> l = p.events(event);
        return l.isEmpty() ? new Object[]{-1, ""} : l.get(l.size() - 1);
    }

    private static int lastCount(Peer p) {
        // Index 0 of online-users must be an Integer, or this cast throws inside the waiting
        // condition.
        return (Integer) last(p, "online-users")[0];
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** Starts the main screen; its "Please Wait..." dialog stays up (blocking taps) until the sounds are loaded. */
    private void mainScreen() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls for up to 5000 ms until the latest dialog, the loading dialog, is gone; without
        // this wait a tap on power could be blocked.
        assertTrue(waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
    }

    /** Starts the main screen and taps power; waits until the server's user count arrives. */
    private void powerOn(String users) throws Exception {
        mainScreen();
        MainActivity.powerButton.performClick();
        // The count includes the app itself, so one peer already in the channel gives "USERS: 2".
        assertTrue(waitFor(() -> text(MainActivity.usersCountText).equals(users), 15000));
    }

    /** Waits in real time while the main looper's clock stands still (so the scan does not step). */
    private static boolean atTheSameTime(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s of real time. idle() runs only the tasks already
        // due and does not move the looper clock, so the 400 ms scan timer cannot fire while
        // socket callbacks arrive.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that became true during the last round
        // still passes.
        return condition.getAsBoolean();
    }

    private static void idle(Duration time) {
        // Moves the main looper clock forward by time and runs every task due on the way; for
        // example, 400 ms fires exactly one scan step.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private static int background(View v) {
        // The drawable resource id the view's background was created from, compared with
        // R.drawable constants.
        return Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void powerConnectsToTheChannelAndDisconnects() throws Exception {
        // The peer joins channel 1 before power is pressed, so the app arrives in a channel that
        // already has one user.
        Peer p = peer(1);
        powerOn("USERS: 2");
        assertTrue(waitFor(() -> lastCount(p) == 2, 5000));
        // The app's list shows only the other users: one row, the peer, while the server counts 2.
        assertTrue(waitFor(() -> main.userList.getAdapter() != null && main.userList.getAdapter().getCount() == 1, 5000));
        assertEquals("Peer", main.userList.getAdapter().getItem(0));
        // Asking for the user list from the peer's side shows the app announced the name stored by
        // setUpDone.
        p.socket.emit("userlist-request", 1, p.name, p.id);
        assertTrue(waitFor(() -> String.valueOf(last(p, "online-users-list")[1]).contains("Tester"), 5000));
        assertEquals("01", text(MainActivity.counterText));
        assertEquals(R.drawable.avatar_connected, background(MainActivity.avatarImage));

        // The second tap powers off. Online state, counter, avatar and list are reset at once, so
        // they are checked without waiting; the peer's count falls to 1 only once the server
        // notices.
        MainActivity.powerButton.performClick();
        assertFalse(MainActivity.online);
        assertEquals("USERS: 0", text(MainActivity.usersCountText));
        assertEquals("00", text(MainActivity.counterText));
        assertEquals(R.drawable.avatar_idle, background(MainActivity.avatarImage));
        assertEquals(0, main.userList.getAdapter().getCount());
        assertTrue(waitFor(() -> lastCount(p) == 1, 5000));
    }

    @Test
    public void nextAndPreviousWrapAtTheServersChannelCount() throws Exception {
        // Set before power on, so the server-info the app receives carries a channel count of 3.
        server.set("channelCount", 3);
        Peer p = peer(3);
        powerOn("USERS: 1");
        assertTrue(waitFor(() -> MainActivity.maxChannel == 3, 5000));
        // Previous from channel 1 wraps to the top channel 3, where the peer is waiting, so both
        // sides see 2 users.
        MainActivity.prevButton.performClick();
        assertEquals("03", text(MainActivity.counterText));
        assertTrue(waitFor(() -> text(MainActivity.usersCountText).equals("USERS: 2") && lastCount(p) == 2, 5000));
        // Next from 3 wraps back to 1, which leaves the peer alone again; one more step gives 2.
        MainActivity.nextButton.performClick();
        assertEquals("01", text(MainActivity.counterText));
        assertTrue(waitFor(() -> lastCount(p) == 1, 5000));
        MainActivity.nextButton.performClick();
        assertEquals("02", text(MainActivity.counterText));
    }

    @Test
    public void scanStepsEvery400msAndStopsWhenSomeoneTalks() throws Exception {
        // Five channels with the peer on 4. The scan steps once per 400 ms of looper time,
        // 1→2→3→4, so three idle calls land it on the peer's channel.
        server.set("channelCount", 5);
        Peer p = peer(4);
        powerOn("USERS: 1");
        assertTrue(waitFor(() -> MainActivity.maxChannel == 5, 5000));
        MainActivity.scanToggle.performClick();
        idle(Duration.ofMillis(400));
        assertEquals(2, MainActivity.channelNumber);
        idle(Duration.ofMillis(400));
        assertEquals(3, MainActivity.channelNumber);
        idle(Duration.ofMillis(400));
        assertEquals(4, MainActivity.channelNumber);
        // The clock is held still so the scan cannot leave channel 4 while the app's join reaches
        // the server.
        assertTrue(atTheSameTime(() -> lastCount(p) == 2));
        // A talk on channel 4 while the scan sits there must uncheck the scan toggle and show the
        // sender's name.
        p.socket.emit("ptt", p.id, 4, TestSupport.deflate(new byte[640]), true, p.name, false, false, 0, new byte[1], 0);
        assertTrue(atTheSameTime(() -> !MainActivity.scanToggle.isChecked()));
        assertEquals("Peer", text(MainActivity.nameText));
        TestSupport.pump(1000);
        // Still 4 after pump(1000), so the talk stopped the scan rather than letting it step on.
        assertEquals(4, MainActivity.channelNumber);
    }

    @Test
    public void serverInfoSetsTheLimits() throws Exception {
        // Pairs of setting name and value, applied before power on so the first server-info
        // carries all of them.
        Object[][] values = {{"maxPttSeconds", 7}, {"punishSeconds", 9}, {"channelCount", 12}, {"adInterval", 3},
                {"socketTimeoutMs", 7000}, {"reconnectDelayMs", 600}, {"cameraFrameInterval", 4}, {"jpegQuality", 30},
                {"voiceMessageMaxSeconds", 25}, {"videoInPublic", true}, {"sampleRate", 16000}, {"lowSampleRate", 6000}};
        for (Object[] v : values) server.set((String) v[0], v[1]);
        powerOn("USERS: 1");
        // Waits for the streamer to exist before reading the limits that server-info sets.
        assertTrue(waitFor(() -> main.streamer != null, 5000));
        // Same order as the values: maxChannel takes channelCount and sampleRateLow takes
        // lowSampleRate.
        assertEquals(List.of(7, 9, 12, 3, 25, true, 16000, 6000), List.of(MainActivity.maxPttSeconds,
                MainActivity.punishSeconds, MainActivity.maxChannel, MainActivity.adInterval, MainActivity.voiceMessageMaxSeconds,
                MainActivity.videoInPublic, MainActivity.sampleRate, MainActivity.sampleRateLow));
        // The socket options compare as longs (7000L, 600L) while frame interval and JPEG quality
        // are ints; List.equals would fail if the boxed types differed.
        assertEquals(List.of(7000L, 600L, 4, 30), List.of(MainActivity.socket.io().timeout(),
                MainActivity.socket.io().reconnectionDelay(), MainActivity.cameraPreview.frameInterval,
                MainActivity.cameraPreview.jpegQuality));
        assertTrue(main.audioPlayer != null && MainActivity.online);
    }

    @Test
    public void bannerWarningAndPopupFromTheServerAreShown() throws Exception {
        powerOn("USERS: 1");
        // The colour is sent without alpha; the app shows it opaque, so 0x00FF00 is read back as
        // 0xFF00FF00.
        server.sendBanner(1, 20, 0x00FF00, "Hello all");
        assertTrue(waitFor(() -> text(MainActivity.marqueeText).equals("Hello all"), 5000));
        assertEquals(0xFF00FF00, MainActivity.marqueeText.getCurrentTextColor());

        server.sendWarning("Careful");
        assertTrue(waitFor(() -> MainActivity.noticeText.isShown(), 5000)); // seen on the Channel page
        assertEquals("Careful", text(MainActivity.noticeText));
        ShadowVibrator vibrator = Shadows.shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE));
        // The warning also vibrates for exactly 1000 ms.
        assertTrue(waitFor(() -> vibrator.getMilliseconds() == 1000, 5000));
        // After 10 s of looper time the notice is no longer visible.
        idle(Duration.ofSeconds(10));
        assertFalse(MainActivity.noticeText.getVisibility() == View.VISIBLE);

        // The popup loads its page address in the dialog's WebView. The close button opens the
        // last argument as a link and dismisses the dialog.
        server.sendPopup("News", "Read this", "Open", "https://example.com/page", "link", false, "https://example.com/");
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "News".equals(String.valueOf(
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())), 5000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Read this", text(dialog.findViewById(R.id.messageText)));
        WebView web = dialog.findViewById(R.id.webview4);
        assertEquals("https://example.com/page", Shadows.shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.closeButton).performClick();
        assertEquals("https://example.com/", Shadows.shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reconnectResendsAppInfoAndConAndALostPrivateChannelFallsBackAfter30s() throws Exception {
        Peer p = peer(1);
        powerOn("USERS: 2");
        // The invite names the app's own device id, which sets pendingRequest. The
        // private-channel-request that follows then moves the app to a private channel numbered
        // above 50.
        JSONArray me = new JSONArray().put(MainActivity.deviceId);
        p.socket.emit("invite-users", 1, p.name, p.id, me);
        assertTrue(waitFor(() -> MainActivity.pendingRequest, 5000));
        p.socket.emit("private-channel-request", p.name, p.id, me, true);
        assertTrue(waitFor(() -> MainActivity.channelNumber > 50, 5000));
        int channel = MainActivity.channelNumber;

        // The server restarts on the same port with no memory of the app. The app must reconnect
        // on its own and send its info and its channel join again for the new peer to count it.
        server.stop();
        server = new WalkieServer();
        server.start(port());
        // The old peer belonged to the stopped server; a new one joins the private channel to see
        // whether the app comes back there.
        p.close();
        Peer q = peer(channel);
        // An attempt that meets the restart can wait out the 20 s connect timeout before the next one.
        assertTrue(waitFor(() -> lastCount(q) == 2, 30000));
        q.socket.emit("userlist-request", channel, q.name, q.id);
        assertTrue(waitFor(() -> String.valueOf(last(q, "online-users-list")[1]).contains("Tester"), 5000));
        // While the app is connected, 31 s in the private channel does not move it.
        idle(Duration.ofSeconds(31));
        assertEquals(channel, MainActivity.channelNumber);

        // With the server gone and the socket disconnected, the same 31 s sends the app back to
        // channel 1 and the counter reads "01".
        server.stop();
        assertTrue(waitFor(() -> !MainActivity.socket.connected(), 5000));
        Thread.sleep(300);
        idle(Duration.ofSeconds(31));
        assertEquals(1, MainActivity.channelNumber);
        assertEquals("01", text(MainActivity.counterText));
    }

    @Test
    public void withoutNetworkPowerShowsTheDialogAndAServerStopFlagPowersOff() throws Exception {
        mainScreen();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored for the second half of the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // With no active network, power shows the "Internet Connection" dialog and stays offline;
        // even after 500 ms the server has no client.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity.powerButton.performClick();
        assertEquals("Internet Connection", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(MainActivity.online);
        TestSupport.pump(500);
        assertEquals(0, server.clientCount());

        Shadows.shadowOf(cm).setActiveNetworkInfo(network);
        // With the network back, the server's powerOff flag lets the tap set online at once, then
        // turns the app off and disconnects it within 8 s.
        server.set("powerOff", true);
        MainActivity.powerButton.performClick();
        assertTrue(MainActivity.online);
        assertTrue(waitFor(() -> !MainActivity.online && !MainActivity.socket.connected(), 8000));
    }
}
