/*
 * Exercises MainActivity's billing and drawer menu: buying plans through BillingManager, removing
 * ads, finding a purchase again at the next start, withdrawing a stored premium flag that has no
 * purchase, drawer pages and the back key, titles in another language, volume buttons, tutorial
 * pages, the voice changer and the push service. setUp clears the login preferences, sets up the
 * device as "Buyer", starts a server and empties BillingManager's static owned list. start waits
 * for skuDetails so plan prices can be shown. Menu items are clicked through the rows
 * NavigationView draws, so the same listener a real tap reaches is run.
 */
package masih.vahida.privatewalkietalkie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.billing.BillingManager;

import java.util.List;

import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.main.MyFirebaseMessagingService;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import walkieserver.WalkieServer;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionAndMenuTest {
    private WalkieServer server;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The "login" preferences are cleared before setUpDone writes the name for this test.
        TestSupport.prepareDevice().getSharedPreferences("login", 0).edit().clear().commit();
        prefs = TestSupport.setUpDone("Buyer");
        server = TestSupport.startServer();
        MainActivity.openedFromMain = false;          // a fresh process: no settings page opened from the drawer yet
        // The store's purchases live for the JVM; each test starts from an account that owns nothing.
        java.lang.reflect.Field owned = BillingManager.class.getDeclaredField("owned");
        // owned is a private static field reached by reflection; the cast assumes it holds a List.
        owned.setAccessible(true);
        ((List<?>) owned.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static MainActivity start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The result is ignored: if no sku details arrive within 3 s, start still returns and the
        // price checks fail later.
        TestSupport.waitFor(() -> !main.skuDetails.isEmpty(), 3000);
        TestSupport.pump(100);
        return main;
    }

    private static boolean drawerOpen(MainActivity main) {
        return androidx.drawerlayout.widget.DrawerLayout.n(main.drawerLayout.f(8388611));
    }

    /**
     * Finds the row whose text equals the item's title, starting from child 1 of the menu's list,
     * and clicks it; throws AssertionError if no row matches. Because rows are matched by title,
     * two items with the same title would both click the first.
     */
    private static void clickItem(int id) {
        MenuItem item = MainActivity.navigationView.getMenu().findItem(id);
        ViewGroup rows = (ViewGroup) MainActivity.navigationView.i.a.getChildAt(0);
        for (int n = 1; n < rows.getChildCount(); n++) {
            if (((TextView) rows.getChildAt(n)).getText().toString().equals(item.getTitle().toString())) {
                rows.getChildAt(n).performClick();
                return;
            }
        }
        throw new AssertionError("no row for " + item.getTitle());
    }

    private static String latestMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void unpaidPurchaseLeavesEverythingAsItWasWithAdsOn() throws Exception {
        MainActivity main = start();
        // Before any purchase, the ad view sits in adLayout and no interstitial is loaded.
        assertSame(main.adLayout, main.adView.getParent());
        assertNull(main.interstitial);
        MainActivity.menuButton.performClick();
        assertTrue(drawerOpen(main));
        clickItem(R.id.superpro);
        assertFalse(drawerOpen(main));
        Dialog plans = ShadowDialog.getLatestDialog();
        // The three plan views show $0.99, $4.99 and $8.99.
        assertTrue(text(plans, 2131230829).contains("$0.99"));
        assertTrue(text(plans, 2131230830).contains("$4.99"));
        assertTrue(text(plans, 2131230831).contains("$8.99"));
        // Tapping a plan with no paid purchase changes nothing: premium and MEM7 stay false, ads
        // stay, and the plans dialog is still the latest.
        plans.findViewById(2131230831).performClick();
        TestSupport.pump(300);
        assertFalse(MainActivity.premium);
        assertFalse(prefs.getBoolean("MEM7", true));
        assertEquals("No Subscription", MainActivity.subscriptionText.getText().toString());
        assertSame(main.adLayout, main.adView.getParent());
        assertSame(plans, ShadowDialog.getLatestDialog());
        MainActivity.messageButton.performClick();      // an upgrade prompt
        assertTrue(text(ShadowDialog.getLatestDialog(), 2131230830).contains("$4.99"));
    }

    @Test
    public void paidPurchaseUpgradesRemovesAdsAndIsFoundAgainAtTheNextStart() throws Exception {
        start();
        // Going online first lets the app send its new info after the upgrade, so the peer can
        // read it from the user list.
        MainActivity.powerButton.performClick();
        assertTrue(TestSupport.waitFor(() -> MainActivity.online, 5000));
        int port = java.net.URI.create(System.getProperty("walkie.server")).getPort();
        TestSupport.Peer peer = new TestSupport.Peer(port, "peer-id-0000", "Peer").join(1);
        clickItem(R.id.superpro);
        // Marks the next purchase of the six-month product as paid, before the $4.99 plan view
        // that buys it is tapped; MEM12 then stores 2.
        BillingManager.testSetNextPurchasePaid("private_walkie_talkie_sub6");
        ShadowDialog.getLatestDialog().findViewById(2131230830).performClick();
        TestSupport.pump(300);
        assertTrue(MainActivity.premium);
        assertEquals(2, prefs.getInt("MEM12", 0));
        assertEquals("6 Months Subscription", MainActivity.subscriptionText.getText().toString());
        assertTrue(latestMessage().contains("upgraded"));
        peer.socket.emit("userlist-request", 1, "Peer", peer.id);   // the server got the new app-info
        assertTrue(TestSupport.waitFor(() -> !peer.events("online-users-list").isEmpty(), 3000));
        // Index 5 of the user-list event reads "[true]" only once the server has the app's
        // upgraded info.
        assertEquals("[true]", peer.events("online-users-list").get(0)[5].toString());
        peer.close();

        prefs.edit().clear().commit();          // a fresh install on the same store account
        TestSupport.prepareDevice();
        TestSupport.setUpDone("Buyer");
        // With the purchase still owned in BillingManager, ConnectingActivity sets MEM7 again and
        // moves on to MainActivity within 3 s.
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(connecting::isFinishing, 3000));
        assertEquals(MainActivity.class.getName(),
                shadowOf(connecting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(prefs.getBoolean("MEM7", false));
        MainActivity main = start();
        assertTrue(MainActivity.premium);
        assertEquals("6 Months Subscription", MainActivity.subscriptionText.getText().toString());
        // At a premium start the ad view is removed from its parent entirely.
        assertNull(main.adView.getParent());
        clickItem(R.id.superpro);
        TestSupport.pump(100);
        // A premium user opening the plans item gets a cancel prompt; its positive button opens
        // the store's subscriptions page.
        assertTrue(latestMessage().contains("cancel"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick();
        TestSupport.pump(100);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().contains("account/subscriptions"));
    }

    @Test
    public void storedFlagWithoutAPurchaseIsWithdrawn() throws Exception {
        // MEM7 and MEM12 are stored although nothing is owned; start must clear MEM7 and leave
        // premium false.
        prefs.edit().putBoolean("MEM7", true).putInt("MEM12", 3).commit();
        start();
        assertFalse(MainActivity.premium);
        assertFalse(prefs.getBoolean("MEM7", true));
    }

    @Test
    public void drawerOpensFromToolbarItemsReachTheirPagesAndBackClosesItFirst() throws Exception {
        MainActivity main = start();
        assertEquals("Buyer", MainActivity.drawerNameText.getText().toString());
        assertEquals("89abc", MainActivity.drawerCodeText.getText().toString());
        ViewGroup toolbar = main.findViewById(2131231484);
        // Every clickable toolbar child is tapped; the drawer must be open afterwards.
        for (int n = 0; n < toolbar.getChildCount(); n++) {
            if (toolbar.getChildAt(n).hasOnClickListeners()) toolbar.getChildAt(n).performClick();
        }
        assertTrue(drawerOpen(main));
        // The first back closes the drawer without starting anything; the second starts the home
        // screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertFalse(drawerOpen(main));
        assertNull(shadowOf(main).getNextStartedActivity());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // sub1 opens First_Setting_Activity_1 and sets openedFromMain, sub3 opens
        // First_Setting_Activity_1_2, invite starts a chooser, and exitapp finishes the activity.
        clickItem(R.id.sub1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(First_Setting_Activity_1.class.getName(), next.getComponent().getClassName());
        assertTrue(MainActivity.openedFromMain);
        clickItem(R.id.sub3);
        assertEquals(First_Setting_Activity_1_2.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        clickItem(R.id.invite);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        clickItem(R.id.exitapp);
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerTitlesFollowTheLanguage() throws Exception {
        // MEM1 set to 2 switches the drawer titles; the plans title must match the expected
        // string, and prices still appear in the dialog.
        prefs.edit().putInt("MEM1", 2).commit();
        start();
        MainActivity.menuButton.performClick();
        clickItem(R.id.superpro);
        assertEquals("\u0627\u0634\u062a\u0631\u0627\u06a9",
                MainActivity.navigationView.getMenu().findItem(R.id.superpro).getTitle().toString());
        assertTrue(text(ShadowDialog.getLatestDialog(), 2131230829).contains("$0.99"));
    }

    @Test
    public void volumeButtonsStepMusicVolumeAndKeysRefreshTheIcon() throws Exception {
        AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Starting at the top music volume makes volumeLevel 10.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        MainActivity main = start();
        assertEquals(10, MainActivity.volumeLevel);
        // One step down sets the volume to (int) (9 * (max / 10f)); for example, a max of 15 gives
        // (int) 13.5 = 13.
        main.findViewById(2131230916).performClick();
        assertEquals((int) (9 * (max / 10f)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(2131165669, shadowOf(MainActivity.volumeIcon.getBackground()).getCreatedFromResId());
        // Two steps up return the volume to max; the second step is capped there.
        main.findViewById(2131230917).performClick();
        main.findViewById(2131230917).performClick();
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The volume is set to 0 outside the app; the volume-down key then re-reads it, giving
        // level 0 and its icon.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        main.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
        assertEquals(0, MainActivity.volumeLevel);
        assertEquals(2131165659, shadowOf(MainActivity.volumeIcon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void tutorialShowsThreePagesHelpOpensVoiceChangerAndNoticesHide() throws Exception {
        // MEM6 false makes the tutorial show. Each tap shows the next page image, and the third
        // tap hides the overlay and stores MEM6 true.
        prefs.edit().putBoolean("MEM6", false).commit();
        MainActivity main = start();
        assertEquals(View.VISIBLE, MainActivity.tutorialOverlay.getVisibility());
        for (int page : new int[] {2131165435, 2131165437}) {
            MainActivity.tutorialOverlay.performClick();
            assertEquals(page, shadowOf(MainActivity.tutorialOverlay.getBackground()).getCreatedFromResId());
        }
        MainActivity.tutorialOverlay.performClick();
        assertEquals(View.INVISIBLE, MainActivity.tutorialOverlay.getVisibility());
        assertTrue(prefs.getBoolean("MEM6", false));
        // showpower brings the tutorial back and opens a help dialog with text in it.
        clickItem(R.id.showpower);
        assertEquals(View.VISIBLE, MainActivity.tutorialOverlay.getVisibility());
        TextView help = ShadowDialog.getLatestDialog().findViewById(2131230826);
        assertFalse(help.getText().toString().isEmpty());

        MainActivity.voiceChangerButton.performClick();
        assertEquals("Voice Changer", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Dialog voices = ShadowDialog.getLatestDialog();
        // Choosing this voice closes the dialog, sets voiceEffect to 1 and changes the button's
        // text colour to the expected value.
        voices.findViewById(2131230913).performClick();
        assertFalse(voices.isShowing());
        assertEquals(1, MainActivity.voiceEffect);
        assertEquals(-522706, MainActivity.voiceChangerButton.getCurrentTextColor());

        // busyText is made visible by hand, then a tap on it must hide it.
        MainActivity.busyText.setVisibility(View.VISIBLE);
        MainActivity.busyText.performClick();
        assertFalse(MainActivity.busyText.isShown());
    }

    @Test
    public void pushServiceIsRegisteredAndStarts() {
        // The messaging-event intent, limited to the app's package, must resolve to
        // MyFirebaseMessagingService; the service must then survive create, one start command and
        // destroy.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(), RuntimeEnvironment.getApplication()
                .getPackageManager().resolveService(event, 0).serviceInfo.name);
        Robolectric.buildService(MyFirebaseMessagingService.class).create().startCommand(0, 1).destroy();
    }
}
