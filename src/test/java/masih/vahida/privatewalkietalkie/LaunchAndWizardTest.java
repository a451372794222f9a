/*
 * Robolectric tests of the launch path and the first-run settings wizard against a WalkieServer
 * started for each test. Helpers drive screens as the system would: launch builds the splash from
 * a launcher intent, follow waits for the next started activity and builds it from that intent,
 * refused checks that a click opens a dialog instead of navigating, and drawerItem taps a drawer
 * row by title. Assertions read the "login" SharedPreferences and MainActivity's static fields.
 */
package masih.vahida.privatewalkietalkie;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.billing.BillingManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import masih.vahida.privatewalkietalkie.extra.splash.ConnectingActivity;
import masih.vahida.privatewalkietalkie.extra.splash.SplashActivity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import walkieserver.WalkieServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndWizardTest {
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private WalkieServer server;
    /**
     * The "login" file where screens store their MEM keys; tests read back what the screens wrote.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.prepareDevice();
        server = TestSupport.startServer();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
        // The field is static, so a value left by an earlier test would otherwise carry over.
        MainActivity.openedFromMain = false;
    }

    @After
    public void tearDown() {
        // testSetSilent is static, so a silent store would otherwise leak into later tests, even
        // after a failure.
        BillingManager.testSetSilent(false);
        server.stop();
    }

    private static Activity launch() {
        // A MAIN/LAUNCHER intent aimed at SplashActivity, like a tap on the home screen icon.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        // setup drives create, start and resume; window focus is delivered afterwards, as on a
        // device.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().windowFocusChanged(true).get();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // No intent is given, so the activity gets Robolectric's default intent without extras.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds the screen that `from` starts, with its intent, as the system would. */
    private static <T extends Activity> T follow(Activity from, Class<T> expected) throws Exception {
        // Polls for up to 3000 ms because the next screen may be started asynchronously.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, 3000);
        // getNextStartedActivity consumes the intent, unlike peek, so each start is followed once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the captured intent keeps its extras, so the new screen sees what the old
        // one passed.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** The click is refused with a new dialog: its message. */
    private static String refused(Activity page, Runnable click) {
        // Capturing the latest dialog before the click lets assertNotSame prove the click produced
        // a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click.run();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotSame(before, dialog);
        // A refused click must keep the user on the page, so no activity may have started.
        assertNull(shadowOf(page).getNextStartedActivity());
        dialog.dismiss();
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    private static void drawerItem(MainActivity main, int itemId) {
        // The title comes from the menu itself, so the match below works in whichever language is
        // set.
        String title = MainActivity.navigationView.getMenu().findItem(itemId).getTitle().toString();
        main.drawerLayout.openDrawer(MainActivity.navigationView);
        ViewGroup rows = (ViewGroup) MainActivity.navigationView.i.a.getChildAt(0);
        // Starts at index 1, skipping the first child; each later child must be a TextView, and
        // every one whose text equals the title is clicked.
        for (int n = 1; n < rows.getChildCount(); n++) {
            if (((TextView) rows.getChildAt(n)).getText().toString().equals(title)) rows.getChildAt(n).performClick();
        }
    }

    @Test
    public void launcherWalksTheWizardToMainThenGoesStraightToConnecting() throws Exception {
        // With nothing saved yet, the splash leads to the language screen.
        First_Setting_Activity_1 language = follow(launch(), First_Setting_Activity_1.class);
        language.continueButton.performClick();
        First_Setting_Activity_1_2 policy = follow(language, First_Setting_Activity_1_2.class);
        policy.acceptButton.performClick();
        First_Setting_Activity_2 name = follow(policy, First_Setting_Activity_2.class);
        // The name field is prefilled with the device model.
        assertEquals(Build.MODEL, name.nameField.getText().toString());
        name.nameField.setText("Walker");
        name.nextButton.performClick();
        First_Setting_Activity_3 age = follow(name, First_Setting_Activity_3.class);
        // The 18 to 25 label selects that group, saved below as MEM2 value 3.
        age.young18To25Label.performClick();
        age.nextButton.performClick();
        First_Setting_Activity_4 photo = follow(age, First_Setting_Activity_4.class);
        photo.nextButton.performClick();
        // No photo is chosen; Connecting then leads on to MainActivity.
        follow(follow(photo, ConnectingActivity.class), MainActivity.class);
        // Three taps step through the tutorial overlay before the saved values are checked.
        for (int tap = 0; tap < 3; tap++) MainActivity.tutorialOverlay.performClick();
        // Expected: MEM1 1 for English, MEM3 the name, MEM2 3 for 18 to 25, MEM5 false for no
        // photo, MEM6 true.
        assertEquals(1, prefs.getInt("MEM1", 0));
        assertEquals("Walker", prefs.getString("MEM3", null));
        assertEquals(3, prefs.getInt("MEM2", 0));
        assertFalse(prefs.getBoolean("MEM5", true));
        assertTrue(prefs.getBoolean("MEM6", false));
        // A second launch, with setup now saved, skips the wizard and goes straight to Connecting.
        follow(launch(), ConnectingActivity.class);
    }

    @Test
    public void languageChoicePersistsAndShowsOnLaterScreensAndFromTheDrawer() throws Exception {
        First_Setting_Activity_1 language = start(First_Setting_Activity_1.class);
        // secondLabel picks Persian: the checkboxes stay exclusive and the continue button takes
        // the Persian artwork.
        language.findViewById(R.id.secondLabel).performClick();
        assertTrue(language.persianCheckBox.isChecked());
        assertFalse(language.englishCheckBox.isChecked());
        assertEquals(R.drawable.button_fa_small, shadowOf(language.continueButton.getBackground()).getCreatedFromResId());
        language.continueButton.performClick();
        // MEM1 value 2 marks Persian, against 1 for English.
        assertEquals(2, prefs.getInt("MEM1", 0));
        First_Setting_Activity_1_2 policy = follow(language, First_Setting_Activity_1_2.class);
        assertEquals("موافقم", policy.acceptButton.getText().toString());
        // The policy text must equal the raw Persian file decoded with the default charset.
        try (InputStream raw = policy.getResources().openRawResource(R.raw.fa_stringfile)) {
            assertEquals(new String(raw.readAllBytes()), policy.policyText.getText().toString());
        }
        // Screens started fresh read the saved language, so their texts come out in Persian.
        assertEquals("یک نام برای خود انتخاب کنید",
                start(First_Setting_Activity_2.class).hintText.getText().toString());
        ConnectingActivity connecting = start(ConnectingActivity.class);
        assertEquals("اتصال به شبکه...", ((TextView) connecting.findViewById(R.id.tvStatus)).getText().toString());

        MainActivity main = follow(connecting, MainActivity.class);
        // sub1 opens the language screen from the drawer, preset to the saved choice.
        drawerItem(main, R.id.sub1);
        First_Setting_Activity_1 again = follow(main, First_Setting_Activity_1.class);
        assertTrue(again.persianCheckBox.isChecked());
        // Switching back to English from the drawer finishes the screen instead of going on to the
        // policy screen.
        again.findViewById(R.id.firstLabel).performClick();
        again.continueButton.performClick();
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(1, prefs.getInt("MEM1", 0));
        // The open main screen's static PTT button already shows the English label.
        assertEquals("Audio\nPTT", MainActivity.pttAudioButton.getText().toString());
    }

    @Test
    public void nameRulesThenReEntryWalksNameAgeSoundBackToMain() throws Exception {
        // Saves a finished setup with the name Tester, which the name screen then shows.
        TestSupport.setUpDone("Tester");
        MainActivity main = start(MainActivity.class);
        drawerItem(main, R.id.sub2);
        First_Setting_Activity_2 name = follow(main, First_Setting_Activity_2.class);
        assertEquals("Tester", name.nameField.getText().toString());
        // Empty, 13 characters and only spaces are all refused: 13 characters with the "Name
        // can't" message, the others with a "Please" message.
        for (String bad : new String[]{"", "Thirteen_char", "   "}) {
            name.nameField.setText(bad);
            assertTrue(refused(name, name.nextButton::performClick).startsWith(bad.length() == 13 ? "Name can't" : "Please"));
        }
        // Surrounding spaces are trimmed, so " Ann " is stored and shown as Ann.
        name.nameField.setText(" Ann ");
        name.nextButton.performClick();
        assertEquals("Ann", prefs.getString("MEM3", null));
        assertEquals("Ann", MainActivity.userName);
        First_Setting_Activity_3 age = follow(name, First_Setting_Activity_3.class);
        // For this saved setup the age screen opens with the 13 to 18 box checked.
        assertTrue(age.teen13To18Box.isChecked());
        age.nextButton.performClick();
        // Reached from the drawer, the age screen goes on to the sound screen rather than the
        // photo screen of the first-run path.
        First_Setting_Activity_5 sound = follow(age, First_Setting_Activity_5.class);
        // The click turns sound effects off: MEM11 and soundOn both end false.
        sound.soundEffectsBox.performClick();
        sound.doneButton.performClick();
        // The last step finishes without starting anything and leaves openedFromMain false.
        assertTrue(sound.isFinishing());
        assertNull(shadowOf(sound).getNextStartedActivity());
        assertFalse(prefs.getBoolean("MEM11", true));
        assertFalse(MainActivity.soundOn);
        assertFalse(MainActivity.openedFromMain);
    }

    @Test
    public void ageGroupIsRequiredAndExclusive() throws Exception {
        First_Setting_Activity_3 age = start(First_Setting_Activity_3.class);
        // Next with no group chosen is refused with a dialog.
        assertEquals("Define your Age please", refused(age, age.nextButton::performClick));
        // One label then another box: only the last group stays checked, and over 35 saves MEM2
        // value 5.
        age.teen13To18Label.performClick();
        age.over35Box.performClick();
        assertFalse(age.teen13To18Box.isChecked());
        assertTrue(age.over35Box.isChecked());
        age.nextButton.performClick();
        assertEquals(5, prefs.getInt("MEM2", 0));
        follow(age, First_Setting_Activity_4.class);
        // A fresh age screen's back button goes to the name screen.
        age = start(First_Setting_Activity_3.class);
        age.backButton.performClick();
        follow(age, First_Setting_Activity_2.class);
    }

    @Test
    public void photoFromTheDrawerAvatarIsCroppedSavedAndShownOnMain() throws Exception {
        TestSupport.setUpDone("Tester");
        // A blank 300 by 300 PNG in the cache directory is the picked image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = gallery.activityInfo.name = "gallery";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        MainActivity main = start(MainActivity.class);
        // Tapping the drawer avatar opens the photo screen.
        MainActivity.avatarFrame.performClick();
        First_Setting_Activity_4 photo = follow(main, First_Setting_Activity_4.class);
        photo.profileImageView.performClick();
        // Answers the intent started by the image tap with the file's URI.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        photo.nextButton.performClick();
        Bitmap crop = ((BitmapDrawable) photo.profileImageView.getDrawable()).getBitmap();
        // The crop keeps a 100:126 width-to-height ratio within 0.01; for example 400 by 504 gives
        // 0.794, matching the saved height checked below.
        assertEquals(100f / 126f, crop.getWidth() / (float) crop.getHeight(), 0.01f);
        assertTrue(photo.isFinishing());
        assertNull(shadowOf(photo).getNextStartedActivity());
        assertTrue(prefs.getBoolean("MEM5", false));
        // The saved photo is Base64 text under MEM4; decoded, it must be a bitmap 504 pixels tall.
        byte[] saved = Base64.decode(prefs.getString("MEM4", ""), 0);
        assertEquals(504, BitmapFactory.decodeByteArray(saved, 0, saved.length).getHeight());
        assertTrue(MainActivity.avatarFrame.getDrawable() instanceof BitmapDrawable);

        // Second visit: Partybutton clears the picture, and next then records MEM5 false.
        photo = start(First_Setting_Activity_4.class);
        photo.findViewById(R.id.Partybutton).performClick();
        assertNull(photo.profileImageView.getDrawable());
        photo.nextButton.performClick();
        assertFalse(prefs.getBoolean("MEM5", true));

        // Third visit: the result points at a file that does not exist, so no image loads.
        photo = start(First_Setting_Activity_4.class);
        photo.profileImageView.performClick();
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(file.getParent(), "gone.png"))));
        photo.findViewById(R.id.Religionbutton).performClick();
        assertEquals("no image, no crop: the crop view stays for another pick", View.VISIBLE, photo.cropImageView.getVisibility());
    }

    @Test
    public void denyingThePolicyOrThePermissionsClosesTheApp() throws Exception {
        First_Setting_Activity_1_2 policy = start(First_Setting_Activity_1_2.class);
        // Denying the policy finishes the screen without starting another.
        policy.denyButton.performClick();
        assertTrue(policy.isFinishing());
        assertNull(shadowOf(policy).getNextStartedActivity());

        TestSupport.setUpDone("Tester");
        // Only the camera is denied; MainActivity asks for it as the third permission.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.CAMERA");
        MainActivity main = start(MainActivity.class);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.CAMERA", asked[2]);
        // The results fake a denial (-1, PERMISSION_DENIED) in the camera slot and grants (0) in
        // the other three.
        main.onRequestPermissionsResult(0, asked, new int[]{0, 0, -1, 0});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Unfortunately"));
        // Confirming and then idling the main looper lets any posted finish run before the check.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void storeWithNoPurchaseLeadsToMainUnpaid() throws Exception {
        TestSupport.setUpDone("Tester");
        // With no purchase in the store, Connecting shows its English status and moves on to main.
        ConnectingActivity connecting = start(ConnectingActivity.class);
        assertEquals("Connecting...", ((TextView) connecting.findViewById(R.id.tvStatus)).getText().toString());
        follow(connecting, MainActivity.class);
        // MEM7 false and MEM12 0 are what an unpaid run stores.
        assertFalse(prefs.getBoolean("MEM7", true));
        assertEquals(0, prefs.getInt("MEM12", -1));
    }

    @Test
    public void silentStoreGivesTheConnectionErrorWhoseExitCloses() throws Exception {
        TestSupport.setUpDone("Tester");
        // A silent store never answers, so Connecting runs into its timeout.
        BillingManager.testSetSilent(true);
        ConnectingActivity connecting = start(ConnectingActivity.class);
        // No dialog at 19 seconds of looper time, but one by 21, so the timeout falls between
        // them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Connection Error!"));
        // Nothing is started while the error is shown.
        assertNull(shadowOf(connecting).getNextStartedActivity());
        // Its positive button closes Connecting once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connecting.isFinishing());
    }
}
