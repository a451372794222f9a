/*
 * Robolectric tests that run MainActivity against a local WalkieServer, with a scripted Peer as
 * another user on channel 1. They cover the users tab rows and selection, a malformed user list,
 * reporting both a talker and a listed user, an invitation sent and one received, and the channel
 * type and key code dialogs. Most app state is read from static MainActivity fields. tearDown
 * therefore resets a still-online session before the peer disconnects and the server stops. setUp
 * starts the server before any test builds the activity, so the activity connects to that server's
 * URL.
 */
package masih.vahida.privatewalkietalkie;

import static masih.vahida.privatewalkietalkie.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.net.URI;

import app.billing.BillingManager;

import io.socket.client.Socket;

import masih.vahida.privatewalkietalkie.TestSupport.Peer;
import masih.vahida.privatewalkietalkie.extra.message.Receive_Invitation_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import walkieserver.WalkieServer;

@RunWith(RobolectricTestRunner.class)
public class UsersAndInvitesTest {
    private WalkieServer server;
    private Peer peer;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Tester");
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        // resetState runs only while MainActivity.online is true; the static flag outlives the
        // activity between tests.
        if (main != null && MainActivity.online) main.resetState();
        if (peer != null) peer.close();
        server.stop();
    }

    private Peer peer(String id, String name) throws Exception {
        // Stored in the field so tearDown closes it. The port comes from the property startServer
        // set, and the peer joins channel 1.
        return peer = new Peer(URI.create(System.getProperty("walkie.server")).getPort(), id, name).join(1);
    }

    private void powerOn(int users) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.powerButton.performClick();
        // The count includes this device. With one peer already on channel 1 it reads "USERS: 2";
        // alone it reads "USERS: 1".
        assertTrue(waitFor(() -> text(MainActivity.usersCountText).equals("USERS: " + users), 8000));
    }

    /** Opens the users tab and waits for the list the server sends. */
    private ListAdapter usersTab(int rows) throws Exception {
        MainActivity.usersTabButton.performClick();
        // The list leaves out this device, so with one peer there is 1 row even though the header
        // says 2.
        assertTrue(waitFor(() -> main.userList.getAdapter() != null && main.userList.getAdapter().getCount() == rows, 5000));
        return main.userList.getAdapter();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static String message() {
        // Text of the message in the most recent AlertDialog.
        return Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static int art(View v) {
        // The resource id the background drawable was created from. Tests compare it with
        // R.drawable ids to tell which art is shown.
        return Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void usersTabShowsRowsSelectsAndEmpties() throws Exception {
        Peer p = peer("peer1111aa", "Alice");
        powerOn(2);
        ListAdapter users = usersTab(1);
        // Child 1 of the flipper holds the users page. The channel tab returns it to child 0 at
        // the end of the test.
        assertEquals(1, main.viewFlipper.getDisplayedChild());
        View row = users.getView(0, null, main.userList);
        assertEquals("Alice", text(row.findViewById(R.id.user_row_name)));
        // The shown id is characters 3 to 7 of the peer id: "peer1111aa" gives "r1111".
        assertEquals("r1111", text(row.findViewById(R.id.user_row_id)));
        assertEquals(R.drawable.lock_off, art(row.findViewById(R.id.user_row_lock)));
        assertEquals(View.INVISIBLE, row.findViewById(R.id.user_row_badge).getVisibility());

        // Each click toggles the peer in privateChannelUsers. The invite art updates later, hence
        // the wait; the message art is checked right after.
        main.userList.performItemClick(row, 0, 0);
        assertEquals(p.id, MainActivity.privateChannelUsers.get(0));
        assertTrue(waitFor(() -> art(MainActivity.inviteButton) == R.drawable.action_on, 2000));
        assertEquals(R.drawable.action_on, art(MainActivity.messageButton));
        main.userList.performItemClick(row, 0, 0);
        assertTrue(MainActivity.privateChannelUsers.isEmpty());
        assertTrue(waitFor(() -> art(MainActivity.inviteButton) == R.drawable.action_off, 2000));

        p.close();
        // Cleared so tearDown does not close the same peer a second time.
        peer = null;
        assertTrue(waitFor(() -> text(MainActivity.usersCountText).equals("USERS: 1"), 5000));
        // The count drops on its own when the peer leaves. The list only empties after a refresh
        // asks for it again.
        MainActivity.refreshButton.performClick();
        assertTrue(waitFor(() -> main.userList.getAdapter().getCount() == 0, 5000));
        assertEquals("No online user", text(MainActivity.onlineStatusText));
        assertEquals(View.VISIBLE, MainActivity.onlineStatusText.getVisibility());
        MainActivity.channelTabButton.performClick();
        assertEquals(0, main.viewFlipper.getDisplayedChild());
    }

    @Test
    public void aUserMissingFromTheBadgeListIsLeftOutWhole() throws Exception {
        powerOn(1);
        // The listener is called directly on the test thread, so the adapter is updated before the
        // next line without any wait. Two names and two ids are given, but the last array holds a
        // value only for the first user. The second user is therefore dropped entirely rather than
        // shown without a badge.
        MainActivity.socket.listeners("online-users-list").get(0).call(1,
                new JSONArray().put("Alice").put("Bob"), new JSONArray().put("peer1111aa").put("peer2222bb"),
                new JSONArray().put(JSONObject.NULL).put(JSONObject.NULL), new JSONArray().put(false).put(false),
                new JSONArray().put(true));
        ListAdapter users = main.userList.getAdapter();
        assertEquals(1, users.getCount());
        View row = users.getView(0, null, main.userList);
        assertEquals("Alice", text(row.findViewById(R.id.user_row_name)));
        assertEquals(View.VISIBLE, row.findViewById(R.id.user_row_badge).getVisibility());
    }

    @Test
    public void reportNeedsAReasonAndIsRefusedTwice() throws Exception {
        Peer p = peer("peer2222bb", "Bob");
        powerOn(2);
        assertEquals("Report", text(MainActivity.reportButton));
        MainActivity.reportButton.performClick();
        // With no one talking, the report button only shows this alert.
        assertEquals("Nobody is talking at the moment!", message());

        // The peer talks, sending 640 zero bytes as deflated audio. This puts the app into its
        // receiving state, so the report targets the talker.
        p.socket.emit("ptt", p.id, 1, TestSupport.deflate(new byte[640]), true, p.name, false, false, 0, new byte[1], 0);
        assertTrue(waitFor(() -> MainActivity.receiving, 5000));
        MainActivity.reportButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("Bob", text(report.findViewById(R.id.name_text)));
        report.findViewById(R.id.send).performClick();
        // An empty reason is refused with a toast, and the dialog stays open.
        assertEquals("Please explain the reason", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isShowing());
        ((TextView) report.findViewById(R.id.reason_auto_comp)).setText(" spam ");
        report.findViewById(R.id.send).performClick();
        assertEquals("Report sent and will be checked soon.", message());
        assertFalse(report.isShowing());
        assertTrue(waitFor(() -> server.reports().size() == 1, 5000));
        // The reason arrives trimmed: " spam " is stored as "spam". The report also carries
        // channel 1, this user's name and device id, and the peer's name and id.
        assertEquals(new WalkieServer.Report(1, "Tester", MainActivity.deviceId, "Bob", p.id, "spam"), server.reports().get(0));

        usersTab(1);
        TestSupport.pump(300);
        // A press on the list's top-left row, held 800 ms without release, opens the report dialog
        // for that row's user.
        TestSupport.touch(main.userList, MotionEvent.ACTION_DOWN);
        TestSupport.pump(800);
        report = ShadowDialog.getLatestDialog();
        assertEquals("r2222", text(report.findViewById(R.id.id_text)));
        ((TextView) report.findViewById(R.id.reason_auto_comp)).setText("again");
        report.findViewById(R.id.send).performClick();
        // A second report against the same user is refused. After a short wait the server still
        // holds only one report.
        assertEquals("You have reported this user before.", message());
        TestSupport.pump(300);
        assertEquals(1, server.reports().size());
    }

    @Test
    public void inviteRoundTripMovesBothToAPrivateChannelAndLeaving() throws Exception {
        Peer p = peer("peer3333cc", "Carol");
        powerOn(2);
        ListAdapter users = usersTab(1);
        // Without premium, the invite button opens the subscription dialog. Its plans must load
        // before a purchase can be made.
        MainActivity.inviteButton.performClick();
        TextView monthly = ShadowDialog.getLatestDialog().findViewById(R.id.sub_monthly);
        assertTrue(waitFor(() -> !main.skuDetails.isEmpty(), 3000));
        // The next purchase of this product is answered as paid, so clicking the monthly plan
        // makes the app premium.
        BillingManager.testSetNextPurchasePaid("private_walkie_talkie_sub1");
        monthly.performClick();
        assertTrue(waitFor(() -> MainActivity.premium, 3000));

        // The user is picked just before inviting, as a list that arrives later clears the pick.
        main.userList.performItemClick(users.getView(0, null, main.userList), 0, 0);
        MainActivity.inviteButton.performClick();
        assertTrue(waitFor(() -> !p.events("invitation-receive").isEmpty(), 5000));
        Object[] invitation = p.events("invitation-receive").get(0);
        // Index 2 of the invitation carries the inviter's device id.
        assertEquals(MainActivity.deviceId, invitation[2]);
        assertTrue(main.invitationDialog.isShowing());
        View waiting = main.inviteListView.getAdapter().getView(0, null, main.inviteListView);
        assertEquals("Carol", text(waiting.findViewById(R.id.invite_row_name)));

        // The peer accepts. The app then moves to a private channel, numbered above 50, and the
        // peer is sent that same number at index 2.
        p.socket.emit("client-invitation-reply", "Tester", MainActivity.deviceId, p.name, p.id, true);
        assertTrue(waitFor(() -> MainActivity.channelNumber > 50, 5000));
        assertFalse(main.invitationDialog.isShowing());
        assertEquals("The invitation was successful", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.channelNumber, p.events("join-to-private-channel").get(0)[2]);

        // Inside a private channel the next button asks to leave, and confirming returns the app
        // to channel 1.
        MainActivity.nextButton.performClick();
        AlertDialog leave = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to leave the private channel ?", message());
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> MainActivity.channelNumber == 1, 2000));
    }

    @Test
    public void inviteeSeesTheInvitationDeclinesWhileBusyAndReplies() throws Exception {
        Peer p = peer("peer4444dd", "Dave");
        powerOn(2);
        JSONArray me = new JSONArray().put(MainActivity.deviceId);
        p.socket.emit("invite-users", 1, p.name, p.id, me);
        // The one-slot array lets the lambda keep the started intent. getNextStartedActivity also
        // removes the intent from the queue.
        Intent[] started = new Intent[1];
        assertTrue(waitFor(() -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null, 5000));
        Receive_Invitation_Activity screen = Robolectric.buildActivity(Receive_Invitation_Activity.class, started[0]).setup().get();
        assertEquals("Dave", text(screen.senderNameText));
        assertEquals("r4444", text(screen.senderIdText));
        assertEquals(0, screen.invitedList.getAdapter().getCount());

        // A second invitation while the first screen is open is declined: the peer gets false at
        // index 2.
        p.socket.emit("invite-users", 1, p.name, p.id, me);
        assertTrue(waitFor(() -> p.events("receive-invitation-result").size() == 1, 5000));
        assertEquals(false, p.events("receive-invitation-result").get(0)[2]);

        assertEquals("Accept", text(screen.acceptButton));
        // Accepting closes the screen and sends true. The peer's private-channel-request then
        // moves the app above channel 50.
        screen.acceptButton.performClick();
        assertTrue(screen.isFinishing());
        assertTrue(waitFor(() -> p.events("receive-invitation-result").size() == 2, 5000));
        assertEquals(true, p.events("receive-invitation-result").get(1)[2]);
        p.socket.emit("private-channel-request", p.name, p.id, me, true);
        assertTrue(waitFor(() -> MainActivity.channelNumber > 50, 5000));
    }

    @Test
    public void channelTypeDialogAndKeyCodeLength() throws Exception {
        powerOn(1);
        MainActivity.channelTypeButton.performClick();
        // The local button sets both the static scope and the button label at once, with no server
        // round trip.
        ShadowDialog.getLatestDialog().findViewById(R.id.channel_local_button).performClick();
        assertEquals("LOCAL", MainActivity.channelScope);
        assertEquals("LOCAL", text(MainActivity.channelTypeButton));

        MainActivity.channelTypeButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.channel_private_button).performClick();
        Dialog key = ShadowDialog.getLatestDialog();
        TextView code = key.findViewById(R.id.pcEditText);
        // The key field starts out holding this device's id.
        assertEquals(MainActivity.deviceId, text(code));
        // Codes must be 14 to 20 characters long. An empty code, 13 characters and 21 characters
        // each get their own toast and leave private mode off.
        for (String[] c : new String[][]{{"", "Please enter a minimum 14 character code"},
                {"abcdefghijklm", "Code can't be less than 14 characters"},
                {"abcdefghijklmnopqrstu", "Code can't be more than 20 characters"}}) {
            code.setText(c[0]);
            key.findViewById(R.id.pcActivate).performClick();
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            assertFalse(MainActivity.privateMode);
        }
        // Kept to show that accepting a key replaces the socket with a new, connected one.
        Socket before = MainActivity.socket;
        code.setText("abcdefghijklmn");
        key.findViewById(R.id.pcActivate).performClick();
        assertEquals("Key Code", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
        // The accepted code is stored under MEM10, with MEM9 set to true.
        assertTrue(prefs.getBoolean("MEM9", false));
        assertEquals("abcdefghijklmn", prefs.getString("MEM10", ""));
        assertEquals("PRIVATE", text(MainActivity.channelTypeButton));
        assertTrue(waitFor(() -> MainActivity.socket != before && MainActivity.socket.connected(), 5000));
    }
}
