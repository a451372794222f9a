/*
 * Runs the main walkie-talkie screen: it binds the layout into public static view fields, restores
 * saved settings, sets up sounds, billing, ads and messaging, and talks to a Socket.IO server.
 * Listener objects built in the constructor with this and a mode number carry user input and
 * server events back into the public methods and static state. connectSocket registers server
 * events and prepares the camera preview, sendConnect and sendAppInfo report the channel and
 * device to the server, and startStreaming and stopStreaming bracket one push-to-talk press.
 * resetState and disconnectSocket tear a session down. Static helpers assume onCreate has bound
 * the views and createSocket has set socket.
 */
package masih.vahida.privatewalkietalkie.main;

import app.shared.StringLookup;
import app.shared.TaskRunnable;

import app.navigation.LayoutObserver;
import app.navigation.StateSerializer;

import app.walkie.callbacks.MessageReceivedListener;
import app.walkie.callbacks.InvitationReceivedListener;
import app.walkie.callbacks.InviteeReplyListener;
import app.walkie.callbacks.InvitationResultListener;
import app.walkie.callbacks.DialogClickListener;
import app.walkie.callbacks.BackgroundIconRunnable;
import app.walkie.callbacks.ButtonClickListener;
import app.walkie.callbacks.ActivityRunnable;
import app.walkie.callbacks.ModeCountdownTimer;
import app.walkie.callbacks.SimpleCountdownTimer;
import app.walkie.callbacks.SoundLoadTask;
import app.walkie.callbacks.InviteClickListener;
import app.walkie.callbacks.TouchHandler;
import app.walkie.callbacks.CheckedChangeHandler;
import app.walkie.callbacks.UiPollingThread;
import app.walkie.callbacks.AuthListener;
import app.walkie.callbacks.AuthenticatedListener;
import app.walkie.callbacks.ReconnectListener;
import app.walkie.callbacks.TimerStartListener;
import app.walkie.callbacks.ConnectedListener;
import app.walkie.callbacks.StatusTextListener;
import app.walkie.callbacks.PopupPageListener;
import app.walkie.callbacks.WarningListener;
import app.walkie.callbacks.ConfigListener;
import app.walkie.callbacks.AudioPlaybackListener;
import app.walkie.callbacks.VideoFrameListener;
import app.walkie.callbacks.OnlineCountListener;
import app.walkie.callbacks.ItemLongClickListener;
import app.walkie.callbacks.UserListListener;
import app.walkie.callbacks.MainActivityClickListener;

import app.walkietalkie.callbacks.CancelListener;
import app.walkietalkie.callbacks.DialogDismissListener;
import app.walkietalkie.callbacks.ReportUserClickListener;

import app.dialogs.ActionClickListener;
import app.dialogs.DialogCancelHandler;

import app.compat.ActivityDelegate;
import app.compat.BaseActivity;
import app.compat.DecorBar;
import app.compat.DrawerToggle;
import app.compat.ToggleDelegate;
import app.compat.ToolbarBar;

import app.bar.ActionBarBase;
import app.drawable.ArrowDrawable;
import app.request.PermissionRequester;
import app.permission.PermissionChecker;
import app.notice.NoticeClickListener;
import app.holder.SharedHolder;
import app.tasks.IndexedRunnable;
import app.params.AcknowledgeParams;
import app.update.UpdateParams;
import app.list.ItemClickListener;
import app.ads.AdInitListener;
import app.ads.InterstitialCallback;
import app.firebase.AppInstance;
import app.completion.CompletionListener;
import app.setup.BillingBuilder;

import app.audio.AudioPlayer;
import app.audio.StreamingWorker;

import app.connect.ConnectTimer;
import app.connect.CameraPreviewActivity;

import app.adapter.ItemAdapter;
import app.adapter.UserAdapter;

import app.config.RemoteValue;
import app.config.TypedDelegate;

import app.bridge.TaggedDelegate;

import app.billing.BillingListener;
import app.billing.BillingManager;
import app.billing.BillingParams;
import app.billing.BillingResponse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.play_billing.r_2;
import com.google.android.gms.internal.play_billing.zzco;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.Inflater;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifTextView;
import masih.vahida.privatewalkietalkie.R;

/**
 * Keeps nearly all session and view state in public static fields, so every helper, listener and
 * instance reads one shared copy that outlives a single activity instance; onCreate reassigns the
 * view fields each time. Instance fields hold the listeners, timers, ad, billing and streaming
 * objects tied to this instance, and onBillingResult implements BillingListener.
 */
public class MainActivity extends BaseActivity implements StateSerializer, BillingListener {
    public static Button refreshButton;
    public static boolean openedFromMain;
    public static Button reportButton;
    public static boolean connecting;
    public static Button menuButton;
    public static boolean hasAvatar;
    public static Button channelTypeButton;
    /**
     * Set by requestUserList so that only one userlist-request goes out per session; resetState
     * clears it.
     */
    public static boolean userListRequested;
    public static ToggleButton scanToggle;
    public static boolean pendingRequest;
    public static TextView counterText;
    public static boolean receiving;
    public static TextView marqueeText;
    public static boolean ready;
    public static TextView codeText;
    public static boolean ended;
    public static TextView nameText;
    public static boolean videoInPublic;
    public static TextView usersCountText;
    public static boolean photoPageOnly;
    public static TextView pttTimerText;
    public static boolean muted;
    public static TextView drawerCodeText;
    /**
     * JPEG bytes of the scaled avatar built by loadAvatar, or a one-byte array when there is no
     * photo; sent as argument 19 of app-info.
     */
    public static byte[] avatarBytes;
    public static TextView drawerNameText;
    public static byte[] talkerPhoto;
    public static TextView subscriptionText;
    /**
     * Holds ANDROID_ID after the rotation in loadDeviceId; shortId is characters 3 to 7 of the
     * rotated value.
     */
    public static String deviceId;
    public static TextView onlineStatusText;
    public static String shortId;
    public static TextView busyText;
    /**
     * Same "---" default that onCreate uses when MEM10 is not stored.
     */
    public static String channelCode = "---";
    public static TextView networkErrorText;
    public static String simId;
    public static TextView earlyPttText;
    public static String installerPackage;
    public static TextView audioErrorText;
    /**
     * updateMenuText calls equals on this in its English branch, so it must be non-null before
     * then; onCreate sets it to GLOBAL first.
     */
    public static String channelScope;
    public static TextView holdLimitText;
    public static String appSignature;
    public static TextView noticeText;
    public static String userName;
    public static SurfaceView surfaceView;
    public static String deviceModel;
    public static CameraPreviewActivity cameraPreview;
    public static String packageName;
    /**
     * Sent with con, userlist-request and app-info; returnToChannelOne resets it to 1, and values
     * above 50 switch the counter to the wider padding.
     */
    public static int channelNumber = 1;
    public static String talkerName;
    public static int volumeLevel;
    public static String talkerId;
    public static int micLevel;
    public static String bannerText;
    public static FrameLayout overlayLayout;
    public static int maxChannel;
    public static String lastTalkerId = "";
    public static NavigationView navigationView;
    public static int sdkVersion;
    public static String pendingTarget = "";
    public static ImageView avatarImage;
    /**
     * 1 selects English texts and drawables; updateMenuText and the dialogs treat every other
     * value as the second language, while updateSubscriptionText only acts on 1 and 2.
     */
    public static int languageMode = 1;
    public static ImageView micIcon;
    /**
     * maxPttSeconds and punishSeconds are written into the hold-limit notice only by
     * updateMenuText, so that method must run again after either changes for the notice to match.
     */
    public static int maxPttSeconds = 10;
    public static ImageView previewIcon;
    public static int punishSeconds = 10;
    /**
     * Maps a sound type to its SoundPool sample id; playSound unboxes the entry, so every type it
     * is given must have one.
     */
    public static HashMap soundIds;
    public static ImageView volumeIcon;
    public static int voiceMessageMaxSeconds = 10;
    public static ImageView videoIcon;
    /**
     * showInterstitialIfDue shows an ad on the call that pushes adCounter past this value, which
     * with the default 10 is every 11th call.
     */
    public static int adInterval = 10;
    /**
     * Created in onCreate with room for 10 simultaneous streams; a pool left from an earlier
     * instance is released first.
     */
    public static SoundPool soundPool;
    public static ImageView avatarPreview;
    public static int userGroup;
    /**
     * Replaced by every createSocket call; connectSocket registers handlers on the new client, and
     * the static helpers emit on whichever socket is current.
     */
    public static Socket socket;
    public static ImageView signalIcon;
    public static int pttSeconds;
    public static ImageView statusIcon;
    public static int tutorialPage;
    public static ImageView tutorialOverlay;
    public static int videoIntervalSeconds = 10;
    public static ImageView avatarFrame;
    /**
     * Values 1, 2 and 3 name the monthly, six-month and yearly plans in updateSubscriptionText,
     * any other value shows the no-subscription text; loaded from MEM12 and saved by
     * showUpgradeDialog.
     */
    public static int subscriptionPlan;
    public static GifTextView gifView;
    public static int voiceEffect;
    public static Button channelTabButton;
    public static int sampleRate = 11025;
    public static Button usersTabButton;
    public static int sampleRateLow = 8000;
    public static Button powerButton;
    public static int adCounter;
    public static Button volumeUpButton;
    /**
     * Gates requestUserList and the app-info sends in removeAds and showUpgradeDialog; resetState
     * clears it before anything else, so getCounterText uses 0 for the channel afterwards.
     */
    public static boolean online;
    public static Button volumeDownButton;
    public static boolean premium;
    public static Button pttAudioButton;
    public static boolean idLocked;
    public static Button pttVideoButton;
    public static boolean inChannel;
    public static Button nextButton;
    public static boolean inviteSent;
    public static Button prevButton;
    public static boolean channelJoined;
    public static Button lockButton;
    public static boolean cameraEnabled;
    public static Button voiceChangerButton;
    /**
     * When false playSound does nothing; loaded from MEM11 with default true.
     */
    public static boolean soundOn = true;
    public static Button inviteButton;
    public static boolean privateMode;
    public static Button messageButton;
    public static boolean registered;
    public static final ArrayList channelHistory = new ArrayList<>();
    /**
     * Users picked for a private channel; sendPrivateChannelRequest copies them into its request
     * and resetUserList empties them.
     */
    public static final ArrayList privateChannelUsers = new ArrayList<>();
    /**
     * Last stream id returned for each sound type, indexed by type, so sound types must lie in 0
     * to 19.
     */
    public static final int[] streamIds = new int[20];
    /**
     * Ten-second timer ticking every second, mode 0; requestUserList restarts it and resetState
     * cancels it.
     */
    public static final SimpleCountdownTimer pttLimitTimer = new SimpleCountdownTimer(10000L, 1000L, 0);
    /**
     * Audio worker; startStreaming and stopStreaming dereference it, while disconnectSocket stops
     * it and sets the field to null.
     */
    public StreamingWorker streamer;
    /**
     * Its track is paused when a press starts and is stopped and released by disconnectSocket,
     * which then drops the reference.
     */
    public AudioPlayer audioPlayer;
    /**
     * Exists only while a press is active: startStreaming starts one if none is held, and
     * stopStreaming and resetState interrupt it and set the field to null.
     */
    public UiPollingThread pollingThread;
    /**
     * Started once in onCreate and interrupted in onDestroy.
     */
    public UiPollingThread animationThread;
    public LinearLayout adLayout;
    public AdView adView;
    /**
     * Shown by showInterstitialIfDue only when it is not null and the user is not premium.
     */
    public zzbmg interstitial;
    public DrawerLayout drawerLayout;
    public RelativeLayout rootLayout;
    public RelativeLayout bottomBar;
    public ViewFlipper viewFlipper;
    public ListView userList;
    public boolean[] enabledFlags;
    public TextView inviteCountText;
    public boolean[] busyFlags;
    public int[] levels;
    public JSONArray usersJson;
    public String[] userNames;
    public String[] userIds;
    public View inviteDialogView;
    public ListView inviteListView;
    /**
     * Built and connected in onCreate; launchPurchase and acknowledgePurchase both go through it.
     */
    public BillingManager billingManager;
    public ItemAdapter itemAdapter;
    /**
     * sendPrivateChannelRequest dismisses this without a null check, so it must be set before that
     * method runs.
     */
    public AlertDialog invitationDialog;
    /**
     * Partial wake lock, created only after the permission checks pass; resetState releases it
     * when it is held.
     */
    public PowerManager.WakeLock wakeLock;
    public final ArrayList pendingUsers = new ArrayList<>();
    public final ArrayList pendingAvatars = new ArrayList<>();
    public ArrayList userAvatars = new ArrayList<>();
    /**
     * All these click listeners share one class and pick their action from the number given in the
     * constructor, so the number, not the field name, decides what a click does.
     */
    public final MainActivityClickListener onChannelTabClick;
    public final MainActivityClickListener onUsersTabClick;
    public final MainActivityClickListener onAvatarClick;
    public final MainActivityClickListener onPowerClick;
    public final MainActivityClickListener onReportClick;
    public final MainActivityClickListener onMenuClick;
    public final MainActivityClickListener onChannelTypeClick;
    public final MainActivityClickListener onNextChannelClick;
    public final MainActivityClickListener onPrevChannelClick;
    public final MainActivityClickListener onVolumeUpClick;
    public final MainActivityClickListener onLockClick;
    public final MainActivityClickListener onVoiceChangerClick;
    public final InviteClickListener inviteListener;
    public final MainActivityClickListener onMessageClick;
    public final MainActivityClickListener onRefreshClick;
    public final TouchHandler pttTouchListener;
    public final CheckedChangeHandler scanCheckListener;
    public final TouchHandler pttVideoTouchListener;
    public final MainActivityClickListener onTutorialClick;
    public final MainActivityClickListener onVolumeDownClick;
    /**
     * Lets startStreaming start countdownTimer only on the first press after a reset; resetState
     * clears it.
     */
    public boolean countdownStarted = false;
    public final AuthListener connectListener;
    public final AuthenticatedListener authListener;
    public final ReconnectListener reconnectListener;
    public final TimerStartListener disconnectListener;
    public final ConnectedListener connectedListener;
    public final StatusTextListener bannerListener;
    public final PopupPageListener popupListener;
    public final WarningListener warningListener;
    public final ConfigListener serverInfoListener;
    public final AudioPlaybackListener pttListener;
    public final VideoFrameListener pttVideoListener;
    public final OnlineCountListener onlineUsersListener;
    public final UserListListener onlineListListener;
    public final MessageReceivedListener messageListener;
    public final InvitationReceivedListener invitationListener;
    public final InviteeReplyListener inviteeReplyListener;
    public final InvitationResultListener joinPrivateListener;
    /**
     * Mode 0 of ModeCountdownTimer; the idle, countdown, channel and reset timers use modes 1 to
     * 4.
     */
    public final ModeCountdownTimer pendingTimer;
    /**
     * Not final because onDestroy cancels it and sets it to null, as it does with countdownTimer
     * and channelTimer.
     */
    public ModeCountdownTimer idleTimer;
    public ModeCountdownTimer countdownTimer;
    /**
     * One-second timer ticking once, mode 1.
     */
    public final SimpleCountdownTimer tickTimer = new SimpleCountdownTimer(1000L, 1000L, 1);
    public final int delayMs;
    /**
     * Created on the thread that constructs the activity, so anything posted to it runs on that
     * thread's looper.
     */
    public final Handler handler;
    public final ActivityRunnable activityRunnable;
    public ModeCountdownTimer channelTimer;
    public final ModeCountdownTimer resetTimer;
    /**
     * Product details in the order showSubscriptionDialog reads them: index 0 shown as monthly, 2
     * as six months and 1 as yearly; launchPurchase searches it by product id.
     */
    public List skuDetails;
    /**
     * Mode 21 delegate bound to this activity, installed as the billing builder's listener in
     * onCreate.
     */
    public final TypedDelegate billingDelegate;

    /**
     * Builds every listener and timer up front, each holding this activity; onCreate later
     * attaches the listeners to views and connectSocket attaches the event listeners to the
     * socket. The numbers are mode selectors inside the shared listener and timer classes, so
     * giving two objects the same number would make them act alike.
     */
    public MainActivity() {
        onChannelTabClick = new MainActivityClickListener(this, 14);
        this.onUsersTabClick = new MainActivityClickListener(this, 15);
        this.onAvatarClick = new MainActivityClickListener(this, 16);
        this.onPowerClick = new MainActivityClickListener(this, 0);
        this.onReportClick = new MainActivityClickListener(this, 1);
        this.onMenuClick = new MainActivityClickListener(this, 2);
        this.onChannelTypeClick = new MainActivityClickListener(this, 3);
        this.onNextChannelClick = new MainActivityClickListener(this, 4);
        this.onPrevChannelClick = new MainActivityClickListener(this, 5);
        this.onVolumeUpClick = new MainActivityClickListener(this, 6);
        this.onLockClick = new MainActivityClickListener(this, 7);
        this.onVoiceChangerClick = new MainActivityClickListener(this, 8);
        this.inviteListener = new InviteClickListener(this);
        this.onMessageClick = new MainActivityClickListener(this, 9);
        this.onRefreshClick = new MainActivityClickListener(this, 10);
        this.pttTouchListener = new TouchHandler(this, 0);
        this.scanCheckListener = new CheckedChangeHandler(this);
        this.pttVideoTouchListener = new TouchHandler(this, 1);
        this.onTutorialClick = new MainActivityClickListener(this, 11);
        this.onVolumeDownClick = new MainActivityClickListener(this, 12);
        this.connectListener = new AuthListener();
        this.authListener = new AuthenticatedListener(this);
        this.reconnectListener = new ReconnectListener(this);
        this.disconnectListener = new TimerStartListener(this);
        this.connectedListener = new ConnectedListener(this);
        this.bannerListener = new StatusTextListener(this);
        this.popupListener = new PopupPageListener(this);
        this.warningListener = new WarningListener(this);
        this.serverInfoListener = new ConfigListener(this);
        this.pttListener = new AudioPlaybackListener(this);
        this.pttVideoListener = new VideoFrameListener(this);
        this.onlineUsersListener = new OnlineCountListener(this);
        this.onlineListListener = new UserListListener(this);
        this.messageListener = new MessageReceivedListener(this);
        this.invitationListener = new InvitationReceivedListener(this);
        this.inviteeReplyListener = new InviteeReplyListener(this);
        this.joinPrivateListener = new InvitationResultListener(this);

        pendingTimer = new ModeCountdownTimer(this, 0);
        idleTimer = new ModeCountdownTimer(this, 1);
        countdownTimer = new ModeCountdownTimer(this, 2);

        delayMs = 400;
        handler = new Handler();
        activityRunnable = new ActivityRunnable(this, 1);
        channelTimer = new ModeCountdownTimer(this, 3);
        resetTimer = new ModeCountdownTimer(this, 4);
        skuDetails = new ArrayList<>();
        billingDelegate = new TypedDelegate(21, this);
    }

    /**
     * Shows the stored avatar in the drawer and builds the small copy sent to the server. MEM5
     * says whether a photo is stored; when it is, the stored bytes are decoded twice, the first
     * bitmap going to the drawer frame unchanged and the second being scaled and recompressed.
     * Without a photo both image views show photo_none and avatarBytes becomes a one-byte array,
     * so it is never null after this call. The drawer views must be bound, and when MEM5 is true
     * the stored bytes must decode, or getWidth throws.
     */
    public static void loadAvatar(Activity activity) {
        boolean hasPhoto = ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).getBoolean(
                "MEM5", false);
        MainActivity.hasAvatar = hasPhoto;
        if (hasPhoto) {
            Bitmap bitmap = BitmapFactory
                    .decodeStream(new ByteArrayInputStream(TaggedDelegate
                            .getLoginPrefs(activity).getStoredBytes()));
            MainActivity.avatarFrame.setBackgroundResource(R.drawable.photo_frame);
            MainActivity.avatarFrame.setImageBitmap(bitmap);
            bitmap = BitmapFactory
                    .decodeStream(new ByteArrayInputStream(TaggedDelegate
                            .getLoginPrefs(activity).getStoredBytes()));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // Scales to exactly 63 by 80 pixels whatever the source size: a 630 by 400 photo gets
            // factors 0.1 and 0.2, so the aspect ratio is not kept.
            matrix.postScale((float) 63 / width, (float) 80 / height);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    false);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Quality 10 of 100 keeps the byte array small, since it travels inside every app-info
            // message.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 10,
                    byteArrayOutputStream);
            byte[] compressed = byteArrayOutputStream.toByteArray();
            MainActivity.avatarBytes = compressed;
            // The preview view shows the same scaled bitmap whose JPEG bytes were just stored.
            MainActivity.avatarPreview.setBackgroundResource(R.drawable.photo_frame);
            MainActivity.avatarPreview.setImageBitmap(bitmap);
        } else {
            MainActivity.avatarPreview.setImageBitmap(null);
            MainActivity.avatarPreview.setBackgroundResource(R.drawable.photo_none);
            MainActivity.avatarFrame.setImageBitmap(null);
            MainActivity.avatarFrame.setBackgroundResource(R.drawable.photo_none);
            // A one-byte placeholder rather than null, so app-info always carries a byte array
            // alongside hasAvatar false.
            MainActivity.avatarBytes = new byte[1];
        }
        // shortId must already be set by loadDeviceId, otherwise the drawer code stays blank.
        MainActivity.drawerNameText.setText(MainActivity.userName);
        MainActivity.drawerCodeText.setText(MainActivity.shortId);
    }

    /**
     * Plays the sample for a sound type at full left and right volume, priority 1, no loop and
     * normal rate, and records the returned stream id in streamIds at that type. Does nothing when
     * soundOn is false; the type must have an entry in soundIds and be below 20.
     */
    public static void playSound(int type) {
        if (soundOn) {
            int streamId = MainActivity.soundPool.play((Integer) MainActivity.soundIds.get(type), 1.0f, 1.0f, 1, 0, 1.0f);
            MainActivity.streamIds[type] = streamId;
        }
    }

    /**
     * Applies the current language to the drawer menu titles, the PTT buttons, the five notice
     * texts and the channel-type, message and invite buttons. Call it again after languageMode,
     * privateMode, channelScope, maxPttSeconds or punishSeconds change, since these texts are only
     * set here. navigationView and all the buttons and notices must be bound, as onCreate does
     * before calling it.
     */
    public static void updateMenuText() {
        Menu menu = navigationView.getMenu();
        MenuItem itemSubscription = menu.findItem(R.id.superpro);
        MenuItem itemPrivacy = menu.findItem(R.id.sub3);
        MenuItem itemAbout = menu.findItem(R.id.moreapp);
        MenuItem itemExit = menu.findItem(R.id.exitapp);
        MenuItem itemHelp = menu.findItem(R.id.showpower);
        MenuItem itemShare = menu.findItem(R.id.invite);
        MenuItem itemRate = menu.findItem(R.id.shareapp);
        MenuItem itemSettings = menu.findItem(R.id.sub1);
        if (languageMode == 1) {
            itemSubscription.setTitle("Subscription");
            itemPrivacy.setTitle("Privacy Policy");
            itemAbout.setTitle("About us");
            itemExit.setTitle("Exit");
            itemHelp.setTitle("Help");
            itemShare.setTitle("Share");
            itemRate.setTitle("Rate");
            itemSettings.setTitle("Settings");
            pttAudioButton.setText("Audio\nPTT");
            pttVideoButton.setText("Video\nPTT");
            busyText.setText("Can't talk while someone else is talking!");
            networkErrorText.setText("Network Error !!");
            earlyPttText.setText("Somebody pushed PTT sooner!");
            audioErrorText.setText("Audio Error!\n Make sure there is no audio recording app running.");
            // With the defaults 10 and 10 this reads that PTT may be held no more than 10 seconds
            // and that the user must now wait 10 seconds.
            holdLimitText.setText("Can not hold PTT more than " + maxPttSeconds + " Seconds\nYou should wait for " + punishSeconds + " Seconds as a punishment now");
            // Private mode wins over the scope; only this English branch tells GLOBAL from LOCAL,
            // by comparing channelScope.
            if (privateMode) {
                channelTypeButton.setText("PRIVATE");
                channelTypeButton.setBackgroundResource(R.drawable.channel_private);
            } else if (channelScope.equals("GLOBAL")) {
                channelTypeButton.setText("GLOBAL");
                channelTypeButton.setBackgroundResource(R.drawable.channel_global);
            } else {
                channelTypeButton.setText("LOCAL");
                channelTypeButton.setBackgroundResource(R.drawable.channel_local);
            }
            messageButton.setText("Message");
            inviteButton.setText("Invite");

        } else {
            // Second-language titles for the same eight menu items in the same order; below, this
            // branch shows only the private or the global channel type.
            itemSubscription.setTitle("\u0627\u0634\u062a\u0631\u0627\u06a9");
            itemPrivacy.setTitle("\u062d\u0631\u06cc\u0645 \u062e\u0635\u0648\u0635\u06cc");
            itemAbout.setTitle("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627");
            itemExit.setTitle("\u062e\u0631\u0648\u062c");
            itemHelp.setTitle("\u0631\u0627\u0647\u0646\u0645\u0627");
            itemShare.setTitle("\u0627\u0634\u062a\u0631\u0627\u06a9");
            itemRate.setTitle("\u0627\u0645\u062a\u06cc\u0627\u0632");
            itemSettings.setTitle("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
            pttAudioButton.setText("PTT\n\u0635\u062f\u0627");
            pttVideoButton.setText("PTT\n\u062a\u0635\u0648\u06cc\u0631");
            busyText.setText("\u0648\u0642\u062a\u06cc \u06a9\u0633\u06cc \u062f\u0631 \u062d\u0627\u0644 \u0635\u062d\u0628\u062a \u0647\u0633\u062a \u0634\u0645\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0635\u062d\u0628\u062a \u06a9\u0646\u06cc\u062f");
            networkErrorText.setText("\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647 !!");
            earlyPttText.setText("\u06a9\u0627\u0631\u0628\u0631 \u062f\u06cc\u06af\u0631\u06cc \u0632\u0648\u062f\u062a\u0631 PTT \u0631\u0627 \u06af\u0631\u0641\u062a!");
            audioErrorText.setText("\u062e\u0637\u0627\u06cc \u0635\u062f\u0627\n\u0627\u06af\u0631 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0636\u0628\u0637 \u0635\u062f\u0627 \u062f\u0631 \u062d\u0627\u0644 \u06a9\u0627\u0631 \u0627\u0633\u062a \u0628\u0627\u06cc\u062f \u0622\u0646 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f.");
            holdLimitText.setText("\u0634\u0645\u0627 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u0628\u06cc\u0634 \u0627\u0632 "
                    + maxPttSeconds
                    + "\u062b\u0627\u0646\u06cc\u0647 \u06a9\u0644\u06cc\u062f \u0631\u0627 \u0646\u06af\u0647 \u062f\u0627\u0631\u06cc\u062f.\n\u0627\u06a9\u0646\u0648\u0646 \u0628\u0627\u06cc\u062f "
                    + punishSeconds + " \u062b\u0627\u0646\u06cc\u0647 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
            if (privateMode) {
                channelTypeButton.setText("\u062e\u0635\u0648\u0635\u06cc");
                channelTypeButton.setBackgroundResource(R.drawable.channel_private);
            } else {
                channelTypeButton.setText("\u0639\u0645\u0648\u0645\u06cc");
                channelTypeButton.setBackgroundResource(R.drawable.channel_global);
            }
            messageButton.setText("\u067e\u06cc\u0627\u0645");
            inviteButton.setText("\u062f\u0639\u0648\u062a");
        }
    }

    /**
     * Writes the plan name into the drawer header from subscriptionPlan and languageMode. Plans 1,
     * 2 and 3 get their own text and every other value the no-subscription text; a languageMode
     * other than 1 or 2 leaves the text unchanged. For example plan 2 with language 1 shows 6
     * Months Subscription.
     */
    public static void updateSubscriptionText() {
        if (MainActivity.subscriptionPlan == 1) {
            if (MainActivity.languageMode == 1) {
                MainActivity.subscriptionText.setText("Monthly Subscription");
            } else if (MainActivity.languageMode == 2) {
                MainActivity.subscriptionText.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0645\u0627\u0647\u0627\u0646\u0647");
            }
        } else if (MainActivity.subscriptionPlan == 2) {
            if (MainActivity.languageMode == 1) {
                MainActivity.subscriptionText.setText("6 Months Subscription");
            } else if (MainActivity.languageMode == 2) {
                MainActivity.subscriptionText.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0634\u0634 \u0645\u0627\u0647\u0647");
            }
        } else if (MainActivity.subscriptionPlan == 3) {
            if (MainActivity.languageMode == 1) {
                MainActivity.subscriptionText.setText("Yearly Subscription");
            } else if (MainActivity.languageMode == 2) {
                MainActivity.subscriptionText.setText("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0633\u0627\u0644\u0627\u0646\u0647");
            }
        } else {
            if (MainActivity.languageMode == 1) {
                MainActivity.subscriptionText.setText("No Subscription");
            } else if (MainActivity.languageMode == 2) {
                MainActivity.subscriptionText.setText("\u06a9\u0627\u0631\u0628\u0631 \u0631\u0627\u06cc\u06af\u0627\u0646");
            }
        }
    }

    /**
     * Asks the server once for the user list of the current channel. It sends only while online
     * and while userListRequested is false, then sets the flag, so repeat calls during one session
     * are ignored until resetState clears it.
     */
    public static void requestUserList() {
        if (MainActivity.online && !MainActivity.userListRequested) {
            MainActivity.userListRequested = true;
            // Cancel before start so the ten-second timer always counts from its full length, even
            // when it was already running.
            CountDownTimer pttLimitTimer = MainActivity.pttLimitTimer;
            if (pttLimitTimer != null) {
                pttLimitTimer.cancel();
                pttLimitTimer.start();
            }
            // The server receives the boxed channel number, the user name and the device id, in
            // that order.
            socket.emit("userlist-request", Integer.valueOf(MainActivity.channelNumber), MainActivity.userName, MainActivity.deviceId);
        }
    }

    /**
     * Sends the whole client profile as one app-info event of 23 positional arguments. The values
     * have no names, so their order is the format of the event: inserting or removing one shifts
     * every later index. Indices 9 and 12 are fixed values, 19 is the avatar byte array and 22 the
     * pending target. socket must already exist.
     */
    public static void sendAppInfo() {
        Object[] args = new Object[23];
        args[0] = channelNumber;
        args[1] = languageMode;
        args[2] = maxChannel;
        args[3] = premium;
        args[4] = deviceId;
        args[5] = simId;
        args[6] = userName;
        args[7] = idLocked;
        args[8] = sdkVersion;
        args[9] = "PrivateWalkieTalkieApp";
        args[10] = installerPackage;
        args[11] = channelScope;
        args[12] = 2;
        args[13] = privateMode;
        args[14] = channelCode;
        args[15] = deviceModel;
        args[16] = appSignature;
        args[17] = packageName;
        args[18] = hasAvatar;
        args[19] = avatarBytes;
        args[20] = userGroup;
        args[21] = subscriptionPlan;
        args[22] = pendingTarget;
        socket.emit("app-info", args);
    }

    /**
     * Joins the current channel: clears connecting, emits con with channel, device id, private
     * flag, channel code and user group, then calls requestUserList, which only sends while online
     * and not yet requested.
     */
    public static void sendConnect() {
        connecting = false;
        Object[] args = new Object[5];
        args[0] = MainActivity.channelNumber;
        args[1] = MainActivity.deviceId;
        args[2] = MainActivity.privateMode;
        args[3] = MainActivity.channelCode;
        args[4] = MainActivity.userGroup;
        socket.emit("con", args);
        requestUserList();
    }

    /**
     * Sets the tutorial overlay image for page 0, 1 or 2, in English when languageMode is 1 and in
     * the second language otherwise; any other page number leaves the overlay unchanged.
     */
    public static void showTutorialPage(int param) {
        switch (param) {
            case 0:
                if (MainActivity.languageMode == 1) {
                    MainActivity.tutorialOverlay.setBackgroundResource(R.drawable.tutorial_en_0);
                    break;
                } else {
                    MainActivity.tutorialOverlay.setBackgroundResource(R.drawable.tutorial_fa_0);
                    break;
                }
            case 1:
                if (MainActivity.languageMode == 1) {
                    MainActivity.tutorialOverlay.setBackgroundResource(R.drawable.tutorial_en_1);
                    break;
                } else {
                    MainActivity.tutorialOverlay.setBackgroundResource(R.drawable.tutorial_fa_1);
                    break;
                }
            case 2:
                if (MainActivity.languageMode == 1) {
                    MainActivity.tutorialOverlay.setBackgroundResource(R.drawable.tutorial_en_2);
                    break;
                } else {
                    MainActivity.tutorialOverlay.setBackgroundResource(R.drawable.tutorial_fa_2);
                    break;
                }
        }
    }

    /**
     * Shows one of eleven icons for volumeLevel 0 to 10, the range updateVolume produces; a value
     * outside it keeps the previous icon.
     */
    public static void updateVolumeIcon() {
        switch (volumeLevel) {
            case 0:
                volumeIcon.setBackgroundResource(R.drawable.volume_0);
                break;
            case 1:
                volumeIcon.setBackgroundResource(R.drawable.volume_1);
                break;
            case 2:
                volumeIcon.setBackgroundResource(R.drawable.volume_2);
                break;
            case 3:
                volumeIcon.setBackgroundResource(R.drawable.volume_3);
                break;
            case 4:
                volumeIcon.setBackgroundResource(R.drawable.volume_4);
                break;
            case 5:
                volumeIcon.setBackgroundResource(R.drawable.volume_5);
                break;
            case 6:
                volumeIcon.setBackgroundResource(R.drawable.volume_6);
                break;
            case 7:
                volumeIcon.setBackgroundResource(R.drawable.volume_7);
                break;
            case 8:
                volumeIcon.setBackgroundResource(R.drawable.volume_8);
                break;
            case 9:
                volumeIcon.setBackgroundResource(R.drawable.volume_9);
                break;
            case 10:
                volumeIcon.setBackgroundResource(R.drawable.volume_10);
                break;
        }
    }

    /**
     * Creates a new client for the address in the walkie.server system property, falling back to
     * the built-in default, with automatic reconnection after 100 to 300 ms and a 500 ms timeout.
     * Each call replaces socket without closing the old client, and handlers registered on the old
     * client are not carried over. A malformed address leaves socket unchanged, which is null if
     * no earlier call succeeded.
     */
    public static void createSocket() {
        try {
            (MainActivity.socket = IO.socket(System.getProperty("walkie.server", "http://walkie-server.example:4001/"))).io().reconnection(true);
            MainActivity.socket.io().reconnectionDelay(100L);
            MainActivity.socket.io().reconnectionDelayMax(300L);
            MainActivity.socket.io().timeout(500L);
        } catch (URISyntaxException ex) {
        }
    }

    /**
     * Builds the HTML for the digital channel counter, every digit in the same dark colour.
     */
    public static Spanned getCounterText() {
        // The counter shows the channel only while online, padded with a leading zero
        int shown;
        if (MainActivity.online) {
            shown = MainActivity.channelNumber;
        } else {
            shown = 0;
        }
        // Padding depends on channelNumber even when the digit shown is 0: channel 7 online gives
        // 7 with the prefix holding one literal 0, channel 120 online takes the plain prefix, and
        // channel 60 offline gives 0 with the zero prefix because 60 is above 50.
        return Html.fromHtml(MainActivity.channelNumber > 50
                ? shown < 100 ? StringLookup.wrap(shown, "<font color=#070707>0</font><font color=#070707>", "</font>")
                : StringLookup.wrap(shown, "<font color=#070707>", "</font>")
                : shown < 10 ? StringLookup.wrap(shown, "<font color=#070707>0</font><font color=#070707>", "</font>")
                : StringLookup.wrap(shown, "<font color=#070707>", "</font>"));
    }

    /**
     * Decompresses a zlib stream with java.util.zip.Inflater and returns the bytes produced,
     * working in 1 KB steps. It stops at the end of the stream, on any exception, or when a step
     * yields nothing because the input is used up or a preset dictionary is needed, so truncated
     * data returns the part decoded so far. end() frees the inflater's native memory; the output
     * buffer starts at the input's length and grows as needed, and empty input gives an empty
     * array.
     */
    public static byte[] inflate(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(
                data.length);
        byte[] buffer = new byte[1024];
        while (!inflater.finished()) {
            try {
                int count = inflater.inflate(buffer);
                // Without this check a truncated stream would make inflate return 0 on every pass
                // while finished() stays false, and the loop would never end.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                outputStream.write(buffer, 0, count);
            } catch (Exception e) {
                break;
            }
        }
        inflater.end();
        try {
            outputStream.close();
        } catch (Exception ignored) {
        }

        byte[] output = outputStream.toByteArray();

        return output;
    }

    /**
     * Acknowledges a purchase through billingManager when a() returns 1 and the purchase JSON says
     * it is not yet acknowledged. A JSON without the acknowledged field counts as acknowledged, so
     * nothing is sent for it. The token is taken from the token field, falling back to
     * purchaseToken, and activity is passed along with the parameters.
     */
    public static void acknowledgePurchase(MainActivity activity, Purchase purchase) {
        JSONObject json = purchase.c;
        if (purchase.a() == 1 && !json.optBoolean("acknowledged", true)) {
            String token = json.optString("token", json.optString("purchaseToken"));
            if (token == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeParams params = new AcknowledgeParams(2);
            params.purchaseToken = token;
            activity.billingManager.acknowledge(params, activity);
        }
    }

    /**
     * Finishes an upgrade: removes the banner, saves the current premium flag and subscriptionPlan
     * to the login preferences, reports them when online, and shows a confirmation in the current
     * language. removeAds also sends app-info when online, so an online upgrade sends it twice;
     * both carry whatever premium and subscriptionPlan hold at call time.
     */
    public static void showUpgradeDialog(MainActivity activity) {
        String body, okText;
        activity.removeAds();
        TaggedDelegate.getLoginPrefs(activity).saveStoredFlag(premium);
        TaggedDelegate.getLoginPrefs(activity).saveStoredInt(subscriptionPlan);
        if (online) {
            sendAppInfo();
        }
        if (languageMode == 1) {
            okText = "ok";
            body = "Congradulations , your programm is upgraded\n\nThe ads are removed too";
        } else {
            okText = "\u062e\u0628";
            body = "\u062a\u0628\u0631\u06cc\u06a9 ! \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0634\u0645\u0627 \u0627\u0631\u062a\u0642\u0627 \u06cc\u0627\u0641\u062a\n";
        }
        // ActionClickListener mode 13 handles the OK button and CancelListener mode 5 handles
        // cancelling the dialog.
        new AlertDialog.Builder(activity).setMessage(body).setPositiveButton(okText, new ActionClickListener(13)).setOnCancelListener(new CancelListener(5)).show();
    }

    /**
     * Opens the report dialog for one user, filling in the name, a short id and the photo, and
     * hands the localized messages, the reason box and the dialog to ReportUserClickListener for
     * the Send button. userId must have at least 8 characters, since characters 3 to 7 are shown,
     * the same slice loadDeviceId uses for shortId. A null or empty photo shows photo_none.
     */
    public static void showReportDialog(MainActivity activity, String name, String userId, byte[] photo) {
        // Slots 0 to 3 carry the reason prompt, the sent confirmation, the OK text and the
        // already-reported notice for the send listener; the other slots stay null.
        String[] messages = new String[10];
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.report, null);
        builder.setView(view);
        builder.setTitle("");
        AlertDialog dialog = builder.create();
        dialog.show();
        Button backButton = (Button) view.findViewById(R.id.cancel);
        Button sendButton = (Button) view.findViewById(R.id.send);
        TextView reportText = (TextView) view.findViewById(R.id.dialog_text);
        TextView reportedId = (TextView) view.findViewById(R.id.id_text);
        TextView reportedName = (TextView) view.findViewById(R.id.name_text);
        ImageView reportAvatar = (ImageView) view.findViewById(R.id.dp_image);
        EditText reportEditText = (EditText) view.findViewById(R.id.reason_auto_comp);
        reportedName.setText(name);
        reportedId.setText(userId.substring(3, 8));
        if (photo != null && photo.length > 0) {
            Bitmap avatarBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(photo));
            reportAvatar.setBackgroundResource(R.drawable.photo_frame);
            reportAvatar.setImageBitmap(avatarBitmap);
        } else {
            reportAvatar.setBackgroundResource(R.drawable.photo_none);
        }
        if (languageMode == 1) {
            backButton.setBackgroundResource(R.drawable.report_back_en);
            sendButton.setBackgroundResource(R.drawable.report_send_en);
            reportText.setText("Are you sure you want to report the user below?\nIf yes, describe the reason in the green box and send the report using the Send button.\nNotice that wrong reports may affect yourself.");
            // English text is aligned left and the second language right, as in showHelp.
            reportText.setGravity(Gravity.LEFT);
            messages[0] = "Please explain the reason";
            messages[1] = "Report sent and will be checked soon.";
            messages[2] = "Ok";
            messages[3] = "You have reported this user before.";
        } else {
            backButton.setBackgroundResource(R.drawable.report_back_fa);
            sendButton.setBackgroundResource(R.drawable.report_send_fa);
            reportText.setText("\u0622\u06cc\u0627 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u0642\u0635\u062f \u06af\u0632\u0627\u0631\u0634 \u06a9\u0627\u0631\u0628\u0631 \u0632\u06cc\u0631 \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f\n\u0644\u0637\u0641\u0627 \u062f\u0631 \u06a9\u0627\u062f\u0631 \u0633\u0628\u0632 \u0631\u0646\u06af \u0628\u0647 \u0637\u0648\u0631 \u0645\u062e\u062a\u0635\u0631 \u062f\u0644\u06cc\u0644 \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u062a\u0648\u0636\u06cc\u062d \u062f\u0627\u062f\u0647 \u0648 \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f.\n\u062a\u0648\u062c\u0647 \u062f\u0627\u0634\u062a\u0647 \u0628\u0627\u0634\u06cc\u062f \u06af\u0632\u0627\u0631\u0634 \u063a\u0644\u0637 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u0628\u0647 \u0628\u0644\u0627\u06a9 \u0634\u062f\u0646 \u062e\u0648\u062f \u0634\u0645\u0627 \u0628\u06cc\u0627\u0646\u062c\u0627\u0645\u062f.");
            reportText.setGravity(Gravity.RIGHT);
            messages[0] = "\u0644\u0637\u0641\u0627 \u062f\u0644\u06cc\u0644 \u06af\u0632\u0627\u0631\u0634 \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f";
            messages[1] = "\u06af\u0632\u0627\u0631\u0634 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f \u0648 \u0628\u0632\u0648\u062f\u06cc \u0628\u0647 \u0622\u0646 \u0631\u0633\u06cc\u062f\u06af\u06cc \u062e\u0648\u0627\u0647\u062f \u0634\u062f.";
            messages[2] = "\u062e\u0628";
            messages[3] = "\u0627\u06cc\u0646 \u06a9\u0627\u0631\u0628\u0631 \u0642\u0628\u0644\u0627 \u062a\u0648\u0633\u0637 \u0634\u0645\u0627 \u06af\u0632\u0627\u0631\u0634 \u0634\u062f\u0647.";
        }
        backButton.setOnClickListener(new DialogDismissListener(dialog, 2));
        sendButton.setOnClickListener(new ReportUserClickListener(activity, userId, messages, dialog, reportEditText, name, 1));
    }

    /**
     * Removes the banner from its layout and, when online, resends app-info with the current
     * premium flag.
     */
    public final void removeAds() {
        adLayout.removeView(adView);
        if (online) {
            sendAppInfo();
        }
    }

    /**
     * Maps the music stream volume onto the 0 to 10 scale of the volume icon: with a maximum of 15
     * each step is 1.5, so volume 7 gives 7 / 1.5 = 4.67, truncated to 4, and the maximum gives
     * exactly 10.
     */
    public final void updateVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        volumeLevel = (int) (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                / (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 10.0f));
        updateVolumeIcon();
    }

    /**
     * Counts calls and shows the interstitial once adCounter passes adInterval: with 10, calls 1
     * to 10 only count and the 11th resets the counter to 0 and shows the ad. The counter resets
     * for premium users too, but nothing is shown to them, nor while no ad object is held.
     */
    public final void showInterstitialIfDue() {
        if (++adCounter > adInterval) {
            adCounter = 0;
            if (!premium) {
                zzbmg ad = interstitial;
                if (ad != null) {
                    ad.e(this);
                }
            }
        }
    }

    /**
     * Plays sound 0, moves to channel 1, redraws the counter at text size 60, empties the user
     * list and sends con for channel 1, which also asks for the user list when online.
     */
    public final void returnToChannelOne() {
        playSound(0);
        channelNumber = 1;
        counterText.setText(getCounterText());
        counterText.setTextSize(60.0f);
        resetUserList();
        sendConnect();
    }

    /**
     * Asks whether to leave the private channel in the current language; DialogClickListener mode
     * 0 handles Leave and ActionClickListener mode 6 handles Cancel.
     */
    public final void confirmLeaveChannel() {
        String title, message, positive, negative;
        if (languageMode == 1) {
            title = "Private Channel";
            message = "Are you sure you want to leave the private channel ?";
            positive = "Leave";
            negative = "Cancel";
        } else {
            title = "\u06a9\u0627\u0646\u0627\u0644 \u0627\u062e\u062a\u0635\u0627\u0635\u06cc";
            message = "\u0622\u06cc\u0627 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u0642\u0635\u062f \u062e\u0631\u0648\u062c \u0627\u0632 \u06a9\u0627\u0646\u0627\u0644 \u0627\u062e\u062a\u0635\u0627\u0635\u06cc \u0631\u0627 \u062f\u0627\u0631\u06cc\u062f\u061f";
            positive = "\u062a\u0631\u06a9 \u06a9\u0627\u0646\u0627\u0644";
            negative = "\u0628\u0627\u0632\u06af\u0634\u062a";
        }
        // setCancelable(false) is applied to the shown dialog, so the back key and outside taps
        // cannot dismiss it and one of the two buttons must be used.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(positive, new DialogClickListener(this, 0)).setNegativeButton(negative, new ActionClickListener(6)).show().setCancelable(false);
    }

    /**
     * Starts the purchase flow for the first entry in skuDetails whose productId matches; an
     * unknown id or an empty list does nothing. The single-item list then passes the same checks a
     * billing-flow builder makes, and with one item the same-type and same-package loops are
     * skipped because size is not above 1.
     */
    public final void launchPurchase(String productId) {
        for (SkuDetails details : (List<SkuDetails>) skuDetails) {
            if (productId.equals(details.b.optString("productId"))) {
                ArrayList list = new ArrayList<>();
                list.add(details);
                boolean empty = list.isEmpty();
                if (empty) {
                    throw new IllegalArgumentException("Details of the products must be provided.");
                }
                if (empty) {
                    throw null;
                }
                if (list.contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
                int size = list.size();
                int oldPurchaseFlag = 1;
                if (size > 1) {
                    SkuDetails first = (SkuDetails) list.get(0);
                    String type = first.a();
                    int typeCount = list.size();
                    for (int i = 0; i < typeCount; i++) {
                        SkuDetails other = (SkuDetails) list.get(i);
                        if (!type.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !type.equals(other.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }
                    String firstPackage = first.b.optString("packageName");
                    int packageCount = list.size();
                    for (int i = 0; i < packageCount; i++) {
                        SkuDetails other = (SkuDetails) list.get(i);
                        if (!type.equals("play_pass_subs") && !other.a().equals("play_pass_subs")
                                && !firstPackage.equals(other.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
                BillingParams params = new BillingParams();
                // True when the chosen product carries a non-empty packageName.
                params.hasPackageName = !empty && !((SkuDetails) list.get(0)).b.optString("packageName").isEmpty();
                // No old purchase token or external transaction id is supplied, so both
                // isEmpty(null) checks are true, hasOldPurchase is 0 and the conflict check below
                // cannot throw.
                int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : oldPurchaseFlag;
                boolean noExternalId = TextUtils.isEmpty(null);
                if (hasOldPurchase != 0 && !noExternalId) {
                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                }
                params.updateParams = new UpdateParams(9);
                params.skuList = new ArrayList<>(list);
                com.google.android.gms.internal.play_billing.h emptyList = zzco.b;
                params.productDetails = r_2.e;
                // This activity is the one the purchase screen is launched from.
                billingManager.launchFlow(this, params);
                return;
            }
        }
    }

    /**
     * Reads ANDROID_ID into deviceId for both phone types, sets simId to "0", then rotates
     * deviceId and derives shortId for the drawer. ANDROID_ID must have at least 8 characters,
     * since the rotation moves the first 5 and shortId takes characters 3 to 7.
     */
    public final void loadDeviceId() {
        if (((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            simId = null;
        } else {
            deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            simId = null;
        }
        if (simId == null) {
            simId = "0";
        }
        // Rotate the id by five characters; the short id is a slice of the result
        String androidId = MainActivity.deviceId;
        // For example abcdefghij becomes fghijabcde, and shortId then becomes jabcd.
        String rotated = androidId.substring(5, androidId.length()) + MainActivity.deviceId.substring(0, 5);
        MainActivity.deviceId = rotated;
        MainActivity.shortId = rotated.substring(3, 8);
        if (MainActivity.simId == null) {
            MainActivity.simId = "0";
        }
        drawerCodeText.setText(MainActivity.shortId);
    }

    /**
     * Passes the activity, the unit id from interstitial_ad_unit_id and a default ad request to
     * InterstitialAd.b, with InterstitialCallback mode 1 as the callback.
     */
    public final void loadInterstitial() {
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest request = new AdRequest(builder);
        InterstitialAd.b(this, getString(R.string.interstitial_ad_unit_id), request, new InterstitialCallback(this, 1));
    }

    /**
     * Starts one push-to-talk transmission when a network is connected; otherwise it changes no
     * state. It locks the scan, power and channel buttons, shows the own name, code and avatar,
     * wakes the streaming worker, pauses incoming playback, arms the countdown and stops the idle
     * timer, then starts the camera preview and UI polling as needed. stopStreaming undoes these
     * steps; streamer must be non-null, which is not the case after disconnectSocket.
     */
    public final void startStreaming() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            inChannel = true;
            // These controls stay unclickable until stopStreaming makes them clickable again.
            scanToggle.setClickable(false);
            powerButton.setClickable(false);
            prevButton.setClickable(false);
            nextButton.setClickable(false);
            nameText.setText(MainActivity.userName);
            codeText.setText(MainActivity.shortId);
            // The avatar block runs only when the preview is hidden, as stopStreaming leaves it,
            // so repeated calls during one press do not decode avatarBytes again.
            if (avatarPreview.getVisibility() == View.INVISIBLE) {
                avatarPreview.setVisibility(View.VISIBLE);
                if (hasAvatar) {
                    Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(avatarBytes));
                    avatarPreview.setImageBitmap(bitmap);
                    avatarPreview.setBackgroundResource(R.drawable.photo_frame);
                } else {
                    avatarPreview.setImageBitmap(null);
                    avatarPreview.setBackgroundResource(R.drawable.photo_none);
                }
                if (!cameraEnabled) {
                    gifView.setBackgroundResource(R.drawable.talk_idle);
                    gifView.setVisibility(View.VISIBLE);
                }
                overlayLayout.setVisibility(View.INVISIBLE);
            }
            StreamingWorker worker = streamer;
            worker.channel = channelNumber;
            worker.releaseTimer.cancel();
            // The worker thread is created once and kept; later presses only set active again.
            if (worker.thread == null) {
                worker.thread = new Thread(worker);
                worker.thread.start();
            }
            // Restarting pressTimer makes it count from the start of this press; releaseTimer was
            // cancelled above so it does not fire during this press.
            worker.pressTimer.cancel();
            worker.pressTimer.start();
            worker.active = true;
            AudioPlayer player0 = audioPlayer;
            if (player0 != null) {
                AudioTrack player = player0.track;
                // Incoming audio is paused only while the track is actually playing.
                if (player != null && player.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    player.pause();
                }
            }
            // countdownTimer starts on the first press of a session only; resetState clears
            // countdownStarted.
            if (!countdownStarted) {
                countdownStarted = true;
                CountDownTimer countdown = countdownTimer;
                if (countdown != null) {
                    countdown.start();
                }
            }
            // The idle timer is stopped while talking and started again by stopStreaming.
            CountDownTimer idle = idleTimer;
            if (idle != null) {
                idle.cancel();
            }
            if (MainActivity.cameraEnabled) {
                CameraPreviewActivity cp = MainActivity.cameraPreview;
                // Preview frames go to cameraPreview as the callback; exceptions, such as from a
                // camera that is not open, are ignored so the audio part of the press still goes
                // ahead.
                try {
                    cp.camera.setPreviewCallback(cp);
                    cp.camera.setPreviewDisplay(cp.holder);
                    cp.camera.startPreview();
                } catch (Exception e) {
                }
            }
            // At most one polling thread per press; stopStreaming interrupts it and clears the
            // field.
            if (pollingThread == null) {
                pollingThread = new UiPollingThread(this, 0);
                pollingThread.start();
            }
        } else {
            try {
                throw null;
            } catch (Exception e) {
            }
        }
    }

    /**
     * Runs IndexedRunnable mode 2 with the given index on the UI thread, so callers on background
     * threads can request view changes through it.
     */
    public final void postUiUpdate(int index) {
        runOnUiThread(new IndexedRunnable(this, index, 2));
    }

    /**
     * Shows the help dialog with the raw help_en or help_fa text, aligned left or right by
     * language. The stream is read into a buffer sized by available() and turned into a String
     * with the platform default charset; an IOException leaves the text empty. ButtonClickListener
     * mode 0 handles the accept button.
     */
    public final void showHelp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.help_dialog, null);
        builder.setView(view);
        builder.setTitle("");
        AlertDialog dialog = builder.create();
        dialog.show();
        Button acceptButton = (Button) view.findViewById(R.id.help_accept);
        TextView helpContent = (TextView) view.findViewById(R.id.help_text);
        InputStream stream;
        try {
            if (languageMode == 1) {
                stream = getResources().openRawResource(R.raw.help_en);
                helpContent.setGravity(Gravity.LEFT);
            } else {
                stream = getResources().openRawResource(R.raw.help_fa);
                helpContent.setGravity(Gravity.RIGHT);
            }
            byte[] buffer = new byte[stream.available()];
            stream.read(buffer);
            stream.close();
            helpContent.setText(new String(buffer));
        } catch (IOException e) {
        }

        if (languageMode == 1) {
            acceptButton.setBackgroundResource(R.drawable.button_en_small);
        } else {
            acceptButton.setBackgroundResource(R.drawable.button_fa_small);
        }
        acceptButton.setOnClickListener(new ButtonClickListener(this, dialog, 0));
    }

    /**
     * Shows the three plans with their store prices and the renewal notice. Prices come from
     * skuDetails by position: index 0 is shown as monthly, index 2 as six months and index 1 as
     * yearly, so the list must keep that order. If fewer details are loaded the exception stops
     * the copying, keeping the prices already set and leaving the rest empty: with one entry only
     * the monthly price appears.
     */
    public final void showSubscriptionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.subscription_dialog, null);
        builder.setView(view);
        boolean english = MainActivity.languageMode == 1;
        String[] labels = new String[10];
        if (english) {
            labels[0] = "Subscription Plans";
            labels[1] = "Monthly plan";
            labels[2] = "Get 6 months but pay for 5 months only !";
            labels[3] = "Get 12 months but pay for 9 months only !";
            labels[4] = "Every month";
            labels[5] = "Every 6 months";
            labels[6] = "Every 12 months";
            labels[7] = "subscription renewal is automatic and you will be charged for the next period automatically when the subscription plan ends unless you cancel the subscription at least 24 hours prior to the next periods start date.\nYou can goto your Google Play account or the App's main menu to cancel the subscription at any time.";
        } else {
            labels[0] = "\u0637\u0631\u062d \u0647\u0627\u06cc \u0645\u0648\u062c\u0648\u062f";
            labels[1] = "\u0627\u0634\u062a\u0631\u0627\u06a9 \u0645\u0627\u0647\u06cc\u0627\u0646\u0647";
            labels[2] = "\u0627\u0634\u062a\u0631\u0627\u06a9 6 \u0645\u0627\u0647\u0647 \u0628\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0641\u0642\u0637 5 \u0645\u0627\u0647 !";
            labels[3] = "\u0627\u0634\u062a\u0631\u0627\u06a9 12 \u0645\u0627\u0647\u0647 \u0628\u0627 \u067e\u0631\u062f\u0627\u062e\u062a \u0641\u0642\u0637 9 \u0645\u0627\u0647 !";
            labels[4] = "\u0647\u0631 \u0645\u0627\u0647";
            labels[5] = "\u0647\u0631 \u0634\u0634 \u0645\u0627\u0647";
            labels[6] = "\u0647\u0631 \u062f\u0648\u0627\u0632\u062f\u0647 \u0645\u0627\u0647";
            labels[7] = "\u062a\u0645\u062f\u06cc\u062f \u0627\u0634\u062a\u0631\u0627\u06a9 \u0628\u0647 \u0635\u0648\u0631\u062a \u0627\u062a\u0648\u0645\u0627\u062a\u06cc\u06a9 \u062f\u0631 \u0627\u0646\u062a\u0647\u0627\u06cc \u0647\u0631 \u062f\u0648\u0631\u0647 \u0627\u0646\u062c\u0627\u0645 \u0645\u06cc \u0634\u0648\u062f. \u062f\u0631\u0636\u0648\u0631\u062a \u0639\u062f\u0645 \u062a\u0645\u0627\u06cc\u0644 \u0628\u0647 \u062a\u0645\u062f\u06cc\u062f \u062d\u062f \u0627\u0642\u0644 \u06f2\u06f4 \u0633\u0627\u0639\u062a \u0642\u0628\u0644 \u0627\u0632 \u062a\u0627\u0631\u06cc\u062e \u062a\u0645\u062f\u06cc\u062f \u0622\u0646 \u0631\u0627 \u0644\u063a\u0648 \u0646\u0645\u0627\u06cc\u06cc\u062f.";
        }
        builder.setTitle(labels[0]);
        AlertDialog dialog = builder.create();
        dialog.show();
        Button refreshButton = (Button) view.findViewById(R.id.sub_refresh);
        Button linkButton = (Button) view.findViewById(R.id.sub_link);
        Button getButton = (Button) view.findViewById(R.id.sub_get);
        Button backButton = (Button) view.findViewById(R.id.sub_back);
        TextView monthlyText = (TextView) view.findViewById(R.id.sub_monthly);
        TextView semiAnnualText = (TextView) view.findViewById(R.id.sub_semiannual);
        TextView yearlyText = (TextView) view.findViewById(R.id.sub_yearly);
        TextView disclaimer = (TextView) view.findViewById(R.id.sub_disclaimer);
        String[] prices = {"", "", ""};
        try {
            prices[0] = ((SkuDetails) skuDetails.get(0)).b.optString("price") + " " + labels[4];
            prices[1] = ((SkuDetails) skuDetails.get(2)).b.optString("price") + " " + labels[5];
            prices[2] = ((SkuDetails) skuDetails.get(1)).b.optString("price") + " " + labels[6];
        } catch (Exception e) {
        }

        monthlyText.setText(labels[1] + "\n" + prices[0]);
        semiAnnualText.setText(labels[2] + "\n" + prices[1]);
        yearlyText.setText(labels[3] + "\n" + prices[2]);
        disclaimer.setText(labels[7]);
        // ButtonClickListener modes: 1 refresh, 2 monthly, 3 link, 4 six months, 5 get, 6 yearly;
        // Back only dismisses through DialogDismissListener mode 3.
        refreshButton.setOnClickListener(new ButtonClickListener(this, dialog, 1));
        monthlyText.setOnClickListener(new ButtonClickListener(this, dialog, 2));
        linkButton.setOnClickListener(new ButtonClickListener(this, dialog, 3));
        semiAnnualText.setOnClickListener(new ButtonClickListener(this, dialog, 4));
        getButton.setOnClickListener(new ButtonClickListener(this, dialog, 5));
        yearlyText.setOnClickListener(new ButtonClickListener(this, dialog, 6));
        backButton.setOnClickListener(new DialogDismissListener(dialog, 3));
    }

    /**
     * Ends a session's connection and media: removes the server event handlers, disconnects,
     * releases the camera, stops and drops the streaming worker, and stops and releases the audio
     * track. Afterwards streamer and audioPlayer are null and cameraPreview holds no camera, so a
     * new worker must be set before startStreaming runs again.
     */
    public final void disconnectSocket() {
        socket.off("connect");
        socket.off("reconnect");
        socket.off("disconnect");
        socket.off("authenticated");
        socket.off("con");
        socket.off("banner-message");
        socket.off("server-info");
        socket.off("ptt-video");
        socket.off("ptt");
        socket.off("online-users");
        socket.off("online-users-list");
        socket.off("message-receive");
        socket.off("receive-invitation-result");
        socket.off("join-to-private-channel");
        socket.off("warning-message");
        socket.off("popup-page");
        socket.disconnect();

        // Unlike stopStreaming, the camera is released here, not just stopped, so connectSocket or
        // initializeCamera has to open it again.
        CameraPreviewActivity cp = cameraPreview;
        if (cp != null) {
            Camera camera = cp.camera;
            if (camera != null) {
                camera.stopPreview();
                cp.camera.release();
                cp.camera = null;
                cp.frameCounter = 0;
            }
        }
        StreamingWorker worker = streamer;
        if (worker != null) {
            worker.active = false;
            previewIcon.setVisibility(View.INVISIBLE);
            // The worker's flags and timers are set before the field is cleared, since this method
            // keeps no other reference to it.
            worker.finished = Boolean.TRUE;
            worker.pressTimer.cancel();
            worker.releaseTimer.cancel();
            streamer = null;
        }
        AudioPlayer player0 = audioPlayer;
        if (player0 != null) {
            AudioTrack player = player0.track;
            if (player != null) {
                // stop() is called only while playing, but release() runs either way to free the
                // track.
                if (player.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
                    player.stop();
                }
                player.release();
            }
            audioPlayer = null;
        }
    }

    /**
     * Opens a fresh connection and wires every server event to its listener, then sets up camera
     * capture for video PTT. A new CameraPreviewActivity with 176 by 144 frames, a frame interval
     * of 2 and JPEG quality 15 replaces the previous one as the surface's callback and as
     * cameraPreview. If camera 1 cannot be opened the method returns early, with cp.camera null
     * and those defaults kept.
     */
    public final void connectSocket() {
        // createSocket makes a new client, so every handler is registered on it here rather than
        // carried over from an earlier client.
        createSocket();
        socket.connect();
        socket.on("connect", connectListener);
        socket.on("reconnect", reconnectListener);
        socket.on("disconnect", disconnectListener);
        socket.on("authenticated", authListener);
        socket.on("con", connectedListener);
        socket.on("banner-message", bannerListener);
        socket.on("server-info", serverInfoListener);
        socket.on("ptt-video", pttVideoListener);
        socket.on("ptt", pttListener);
        socket.on("online-users", onlineUsersListener);
        socket.on("online-users-list", onlineListListener);
        socket.on("message-receive", messageListener);
        socket.on("invitation-receive", invitationListener);
        socket.on("join-to-private-channel", joinPrivateListener);
        socket.on("warning-message", warningListener);
        socket.on("popup-page", popupListener);

        CameraPreviewActivity cp = new CameraPreviewActivity();
        cp.socket = socket;
        cp.frameHeight = 144;
        cp.frameWidth = 176;
        cp.frameCounter = 0;
        cp.frameInterval = 2;
        cp.jpegQuality = 15;
        cp.timer = new ConnectTimer(cp);
        cp.preview = previewIcon;
        cp.loadingView = gifView;
        cp.mainActivity = this;
        SurfaceHolder holder = surfaceView.getHolder();
        cp.holder = holder;
        // The previous preview object is removed as surface callback so only the new one receives
        // surface events.
        if (cameraPreview != null) {
            holder.removeCallback(cameraPreview);
        }
        holder.addCallback(cp);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        MainActivity.cameraPreview = cp;
        if (cp.camera == null) {
            Camera camera;
            try {
                camera = cp.camera = Camera.open(1);
            } catch (RuntimeException e) {
                return;
            }
            Camera.Parameters params = camera.getParameters();
            List sizes = params.getSupportedPreviewSizes();
            // Pick the narrowest preview size the camera offers
            int minWidth = 100000;
            int bestIndex = 0;
            // For widths 640, 320 and 176 the loop ends with bestIndex 2, so frames become 176
            // wide with that size's height, overwriting the frame size set above.
            for (int i = 0; i < sizes.size(); i++) {
                if (((Camera.Size) sizes.get(i)).width < minWidth) {
                    minWidth = ((Camera.Size) sizes.get(i)).width;
                    bestIndex = i;
                }
            }
            cp.frameWidth = ((Camera.Size) sizes.get(bestIndex)).width;
            cp.frameHeight = ((Camera.Size) sizes.get(bestIndex)).height;
            params.setPreviewSize(cp.frameWidth, cp.frameHeight);
            List fpsRanges = params.getSupportedPreviewFpsRange();
            // The first supported fps range is used as it is.
            params.setPreviewFpsRange(((int[]) fpsRanges.get(0))[0], ((int[]) fpsRanges.get(0))[1]);
            // Continuous focus and auto flash are set only when the camera lists them, since
            // setParameters rejects unsupported modes with an exception.
            if (params.getSupportedFocusModes() != null && params.getSupportedFocusModes().contains("continuous-picture")) {
                params.setFocusMode("continuous-picture");
            }
            if (params.getSupportedFlashModes() != null && params.getSupportedFlashModes().contains("auto")) {
                params.setFlashMode("auto");
            }
            cp.camera.setParameters(params);
        }
    }

    /**
     * Ends a push-to-talk press: unlocks the controls, hides the own avatar and text, stops the
     * worker, starts the idle timer, stops the camera preview while keeping the camera open,
     * zeroes micLevel and resets the background icon, interrupts the polling thread, and shows the
     * connecting animation. streamer and cameraPreview must both be non-null.
     */
    public final void stopStreaming() {
        inChannel = false;
        scanToggle.setClickable(true);
        powerButton.setClickable(true);
        nextButton.setClickable(true);
        prevButton.setClickable(true);
        avatarPreview.setVisibility(View.INVISIBLE);
        codeText.setText("");
        nameText.setText("");

        streamer.stop();
        CountDownTimer timer = idleTimer;
        if (timer != null) {
            timer.start();
        }
        CameraPreviewActivity cp = MainActivity.cameraPreview;
        Camera camera = cp.camera;
        if (camera != null) {
            camera.stopPreview();
            cp.frameCounter = 0;
        }
        MainActivity.micLevel = 0;
        runOnUiThread(new BackgroundIconRunnable(0));
        Thread thread = pollingThread;
        if (thread != null) {
            thread.interrupt();
            pollingThread = null;
        }
        gifView.setBackgroundResource(R.drawable.talk_connecting);
        overlayLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onBillingResult(BillingResponse result) {
        int responseCode = result.responseCode;
    }

    /**
     * Returns the screen to its offline state and closes the session. online is cleared first, so
     * the con sent by returnToChannelOne goes out without a user-list request and the counter uses
     * 0 as the channel. Flags, lists, the polling thread, the wake lock and the timers are reset,
     * and countdownStarted is cleared so the next session's first press starts the countdown
     * again.
     */
    public final void resetState() {
        online = false;
        scanToggle.setChecked(false);
        scanToggle.setClickable(false);
        usersCountText.setText("USERS: 0");
        codeText.setText("");
        nameText.setText("");
        MainActivity.signalIcon.setVisibility(View.INVISIBLE);
        statusIcon.setVisibility(View.INVISIBLE);
        avatarPreview.setVisibility(View.INVISIBLE);
        previewIcon.setVisibility(View.INVISIBLE);
        gifView.setVisibility(View.INVISIBLE);
        overlayLayout.setVisibility(View.INVISIBLE);
        onlineStatusText.setVisibility(View.INVISIBLE);
        overlayLayout.removeAllViews();
        refreshButton.setBackgroundResource(R.drawable.power_off);
        inviteButton.setBackgroundResource(R.drawable.action_off);
        messageButton.setBackgroundResource(R.drawable.action_off);
        userListRequested = false;
        ready = false;
        ended = false;
        channelTabButton.setTextColor(Color.WHITE);
        // Sends con for channel 1 while the socket is still connected; disconnectSocket at the end
        // of this method closes it.
        returnToChannelOne();
        resetUserList();
        receiving = false;
        lastTalkerId = "";
        inviteSent = false;
        channelJoined = false;
        Thread thread = pollingThread;
        if (thread != null) {
            thread.interrupt();
            pollingThread = null;
        }
        PowerManager.WakeLock wakeLock = this.wakeLock;
        // release() is only called while the lock is held, since releasing an unheld wake lock
        // throws.
        if (wakeLock != null && wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        // Sound 2 plays on every reset, unless sound is turned off.
        playSound(2);
        if (MainActivity.online) {
            MainActivity.avatarImage.setBackgroundResource(R.drawable.avatar_connected);
        } else {
            MainActivity.avatarImage.setBackgroundResource(R.drawable.avatar_idle);
        }
        counterText.setText(getCounterText());
        marqueeText.setText("");
        pttAudioButton.setBackgroundResource(R.drawable.ptt_audio);
        pttVideoButton.setBackgroundResource(R.drawable.ptt_video);
        CountDownTimer timer = MainActivity.pttLimitTimer;
        if (timer != null) {
            timer.cancel();
        }
        CountDownTimer countdown = countdownTimer;
        if (countdown != null) {
            countdown.cancel();
        }
        CountDownTimer idle = idleTimer;
        if (idle != null) {
            idle.cancel();
        }
        countdownStarted = false;
        tutorialPage = 0;
        pttTimerText.setText("");
        disconnectSocket();
    }

    /**
     * Vibrates for duration milliseconds through the Vibrator service; any exception, such as when
     * no service is returned, is ignored.
     */
    public final void vibrate(int duration) {
        try {
            ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE)).vibrate(duration);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the whole screen in a fixed order: toolbar and drawer, static view fields and their
     * listeners, sound pool and permissions, saved settings, then billing, avatar, animation
     * thread, ads and messaging. Helpers called here need their fields set first, so
     * updateMenuText follows the setting of channelScope and loadAvatar follows loadDeviceId.
     * Every view field is reassigned, so static helpers address the current layout once this has
     * run.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        // finish() does not end this method; the rest of the setup still runs on this instance.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar
        ActivityDelegate delegate = (ActivityDelegate) getActivityDelegate();
        // Runs only when the host is an Activity; an action bar already supplied by the window
        // decor makes this throw, and any earlier bar is disposed before the toolbar takes its
        // place.
        if (delegate.host instanceof Activity) {
            delegate.ensureDecor();
            ActionBarBase actionBar = delegate.actionBar;
            if (actionBar instanceof DecorBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.dispose();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host;
                // The bar takes the activity's title when the host is an Activity, otherwise the
                // delegate's title.
                ToolbarBar toolbarBar = new ToolbarBar(toolbar, (host = delegate.host) instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                delegate.windowCallback.toolbarCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.toolbarCallback = null;
            }
            delegate.invalidateMenu();
        }
        DrawerLayout layout = drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        DrawerToggle toggle = new DrawerToggle(this, layout, toolbar);
        drawerLayout.a(toggle);
        DrawerLayout toggleLayout = toggle.drawerLayout;
        View view = toggleLayout.f(Gravity.START);
        // Position and description come from the same check on the start-side drawer, so they
        // agree: 1.0 with the close description, or 0.0 with the open description.
        boolean drawerOpen = view != null ? DrawerLayout.n(view) : false;
        if (drawerOpen) {
            toggle.setPosition(1.0f);
        } else {
            toggle.setPosition(0.0f);
        }
        ArrowDrawable drawerArrowDrawable = toggle.arrowDrawable;
        View view2 = toggleLayout.f(Gravity.START);
        int description = (view2 != null ? DrawerLayout.n(view2) : false) ? toggle.closeDescription : toggle.openDescription;
        ToggleDelegate toggleDelegate = toggle.delegate;
        // warnedNoIndicator is set at most once, the first time no navigation indicator is
        // visible.
        if (!toggle.warnedNoIndicator && !toggleDelegate.isNavigationVisible()) {
            toggle.warnedNoIndicator = true;
        }
        toggleDelegate.setNavigationIcon(drawerArrowDrawable, description);
        NavigationView navView = (NavigationView) findViewById(R.id.nav_view);
        navView.setNavigationItemSelectedListener(this);
        // Kept static for updateMenuText and onNavigationItemSelected.
        MainActivity.navigationView = (NavigationView) findViewById(R.id.nav_view);

        TextView busyView = (TextView) findViewById(R.id.busy_text);
        busyText = busyView;
        // busyText is also published in a mode 12 SharedHolder as SharedHolder.instance;
        // NoticeClickListener modes 0 to 5 are spread over the six notice texts.
        SharedHolder holder = new SharedHolder(12, false);
        holder.view = busyView;
        busyView.setOnClickListener(new NoticeClickListener(0));
        SharedHolder.instance = holder;
        networkErrorText = (TextView) findViewById(R.id.network_error_text);
        networkErrorText.setOnClickListener(new NoticeClickListener(2));
        earlyPttText = (TextView) findViewById(R.id.early_ptt_text);
        earlyPttText.setOnClickListener(new NoticeClickListener(1));
        audioErrorText = (TextView) findViewById(R.id.audio_error_text);
        audioErrorText.setOnClickListener(new NoticeClickListener(4));
        holdLimitText = (TextView) findViewById(R.id.hold_limit_text);
        holdLimitText.setOnClickListener(new NoticeClickListener(3));

        TextView usersLabel = (TextView) findViewById(R.id.users_label);
        noticeText = usersLabel;
        // Mode 15 delegate holding the users label, published as TypedDelegate.sharedInstance.
        TypedDelegate typedDelegate = new TypedDelegate(15, false);
        typedDelegate.target = usersLabel;
        usersLabel.setOnClickListener(new NoticeClickListener(5));
        TypedDelegate.sharedInstance = typedDelegate;

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);
        bottomBar = (RelativeLayout) findViewById(R.id.bottom_bar);
        surfaceView = (SurfaceView) findViewById(R.id.camera_surface);
        MainActivity.avatarImage = (ImageView) findViewById(R.id.avatar_image);
        counterText = (TextView) findViewById(R.id.counter_text);
        // Fonts are loaded from assets by file name; a missing file makes createFromAsset throw
        // and onCreate fail.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DS-DIGIB.TTF");
        counterText.setTypeface(typeface);
        // Drawn from the current static state, so while offline it shows 0.
        counterText.setText(getCounterText());
        nameText = (TextView) findViewById(R.id.name_text_main);
        codeText = (TextView) findViewById(R.id.code_text);
        usersCountText = (TextView) findViewById(R.id.users_count_text);
        onlineStatusText = (TextView) findViewById(R.id.online_status_text);
        Typeface digitalTypeface = Typeface.createFromAsset(getAssets(), "digital-readout.heavy.ttf");
        usersCountText.setTypeface(digitalTypeface);
        MainActivity.signalIcon = (ImageView) findViewById(R.id.signal_icon);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        pttTimerText = (TextView) findViewById(R.id.ptt_timer_text);
        pttTimerText.setTypeface(digitalTypeface);
        marqueeText = (TextView) findViewById(R.id.marquee_text);
        marqueeText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeText.setSingleLine(true);
        // -1 repeats the marquee without end, and setSelected(true) lets a single-line marquee
        // scroll without having focus.
        marqueeText.setMarqueeRepeatLimit(-1);
        marqueeText.setSelected(true);
        overlayLayout = (FrameLayout) findViewById(R.id.overlay_layout);
        volumeUpButton = (Button) findViewById(R.id.volume_up_button);
        volumeUpButton.setOnClickListener(onVolumeUpClick);
        volumeDownButton = (Button) findViewById(R.id.volume_down_button);
        volumeDownButton.setOnClickListener(onVolumeDownClick);
        // The drawer header holds the avatar, code, name and subscription views found below.
        View headerView = navView.i.b.getChildAt(0);
        avatarFrame = (ImageView) headerView.findViewById(R.id.drawer_avatar);
        avatarFrame.setOnClickListener(onAvatarClick);
        drawerCodeText = (TextView) headerView.findViewById(R.id.drawer_code);
        drawerNameText = (TextView) headerView.findViewById(R.id.drawer_name);
        subscriptionText = (TextView) headerView.findViewById(R.id.drawer_subscription);
        scanToggle = (ToggleButton) findViewById(R.id.scan_toggle);
        scanToggle.setOnCheckedChangeListener(scanCheckListener);

        volumeIcon = (ImageView) findViewById(R.id.volume_icon);
        videoIcon = (ImageView) findViewById(R.id.video_icon);
        avatarPreview = (ImageView) findViewById(R.id.avatar_preview);
        powerButton = (Button) findViewById(R.id.power_button);
        powerButton.setOnClickListener(onPowerClick);
        reportButton = (Button) findViewById(R.id.replay_button);
        reportButton.setOnClickListener(onReportClick);
        menuButton = (Button) findViewById(R.id.menu_button);
        menuButton.setOnClickListener(onMenuClick);
        channelTypeButton = (Button) findViewById(R.id.channel_type_button);
        channelTypeButton.setOnClickListener(onChannelTypeClick);
        nextButton = (Button) findViewById(R.id.next_button);
        nextButton.setOnClickListener(onNextChannelClick);
        prevButton = (Button) findViewById(R.id.prev_button);
        prevButton.setOnClickListener(onPrevChannelClick);
        lockButton = (Button) findViewById(R.id.lock_button);
        lockButton.setOnClickListener(onLockClick);
        voiceChangerButton = (Button) findViewById(R.id.voice_button);
        voiceChangerButton.setOnClickListener(onVoiceChangerClick);
        inviteButton = (Button) findViewById(R.id.invite_button);
        inviteButton.setOnClickListener(inviteListener);
        messageButton = (Button) findViewById(R.id.message_button);
        messageButton.setOnClickListener(onMessageClick);
        refreshButton = (Button) findViewById(R.id.refresh_button);
        refreshButton.setOnClickListener(onRefreshClick);
        pttAudioButton = (Button) findViewById(R.id.ptt_audio_button);
        pttAudioButton.setOnTouchListener(pttTouchListener);
        pttAudioButton.setClickable(true);
        pttAudioButton.setFocusable(true);
        pttVideoButton = (Button) findViewById(R.id.ptt_video_button);
        pttVideoButton.setOnTouchListener(pttVideoTouchListener);
        tutorialOverlay = (ImageView) findViewById(R.id.tutorial_overlay);
        tutorialOverlay.setOnClickListener(onTutorialClick);
        gifView = (GifTextView) findViewById(R.id.talk_view);
        viewFlipper = (ViewFlipper) findViewById(R.id.view_flipper);
        channelTabButton = (Button) findViewById(R.id.tab_channel_button);
        channelTabButton.setOnClickListener(onChannelTabClick);
        usersTabButton = (Button) findViewById(R.id.tab_users_button);
        usersTabButton.setOnClickListener(onUsersTabClick);
        micIcon = (ImageView) findViewById(R.id.mic_icon);
        previewIcon = (ImageView) findViewById(R.id.preview_icon);
        userList = (ListView) findViewById(R.id.user_list);
        // Short taps go to ItemClickListener mode 1 and long taps to ItemLongClickListener.
        userList.setOnItemClickListener(new ItemClickListener(this, 1));

        userList.setOnItemLongClickListener(new ItemLongClickListener(this));

        // The sound map and pool are static; a pool left by an earlier instance is released before
        // a new one for up to 10 streams on the music stream is made.
        soundIds = new HashMap<>();
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
        new SoundLoadTask(this).execute(new Integer[0]);
        int sdkInt = Build.VERSION.SDK_INT;
        // From API 32 (S_V2) the full-screen intent permission is needed too. When every
        // permission is held the wake lock is created and the id loaded; otherwise the permissions
        // are requested with code 0, answered in onRequestPermissionsResult.
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            if (PermissionChecker.check(this, "android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.check(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.check(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
                    && PermissionChecker.check(this, "android.permission.USE_FULL_SCREEN_INTENT") == PackageManager.PERMISSION_GRANTED) {
                PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
                loadDeviceId();
            } else {
                String[] strArr = new String[4];
                strArr[0] = "android.permission.WAKE_LOCK";
                strArr[1] = "android.permission.RECORD_AUDIO";
                strArr[2] = "android.permission.CAMERA";
                strArr[3] = "android.permission.USE_FULL_SCREEN_INTENT";
                PermissionRequester.request(this, strArr, 0);
            }
        } else if (PermissionChecker.check(this, "android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.check(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED
                && PermissionChecker.check(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
            loadDeviceId();
        } else {
            String[] strArr2 = new String[3];
            strArr2[0] = "android.permission.WAKE_LOCK";
            strArr2[1] = "android.permission.RECORD_AUDIO";
            strArr2[2] = "android.permission.CAMERA";
            PermissionRequester.request(this, strArr2, 0);
        }
        // Saved settings from the login preferences: MEM3 name, MEM2 group, MEM8 id lock, MEM7
        // premium, MEM12 plan, MEM9 private mode, MEM10 channel code and MEM11 sound, each with
        // its default.
        languageMode = TaggedDelegate.getLoginPrefs(this).getStoredCount();
        packageName = getPackageName();
        userName = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getString("MEM3", " ");
        deviceModel = Build.MODEL;
        userGroup = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getInt("MEM2", 0);
        idLocked = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM8", false);
        premium = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM7", false);
        subscriptionPlan = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getInt("MEM12", 0);
        // Fixed channel limit, reported to the server as argument 2 of app-info.
        maxChannel = 140;
        privateMode = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM9", false);
        channelCode = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getString("MEM10", "---");
        soundOn = ((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean("MEM11", true);
        // Runs whether or not the permission branch above already called it.
        loadDeviceId();
        sdkVersion = sdkInt;
        // Set before updateMenuText, whose English branch calls equals on it.
        channelScope = "GLOBAL";
        try {
            // A null installer name is replaced with "None" below.
            installerPackage = getPackageManager().getInstallerPackageName(getPackageName());
        } catch (Throwable th) {
        }

        if (installerPackage == null) {
            installerPackage = "None";
        }
        appSignature = "---";
        try {
            // The first signing certificate as a character string; any failure keeps "---".
            appSignature = getPackageManager().getPackageInfo(getPackageName(), 64).signatures[0].toCharsString();
        } catch (Exception e3) {
        }

        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutObserver(1, this));

        updateVolume();

        createSocket();

        updateMenuText();

        // When idLocked is true the lock button shows sound_on, otherwise sound_off.
        if (idLocked) {
            lockButton.setBackgroundResource(R.drawable.sound_on);
        } else {
            lockButton.setBackgroundResource(R.drawable.sound_off);
        }

        updateSubscriptionText();
        // Until MEM6 is true the tutorial overlay is shown from page 0 and made clickable for
        // onTutorialClick.
        if (!((SharedPreferences) TaggedDelegate.getLoginPrefs(this).payload).getBoolean(
                "MEM6", false)) {
            tutorialOverlay.setVisibility(View.VISIBLE);
            tutorialOverlay.setClickable(true);
            showTutorialPage(0);

        }

        // The billing manager uses billingDelegate as listener, and a mode 20 delegate bound to
        // this activity is passed to connect.
        BillingBuilder builder = new BillingBuilder(this);
        builder.listener = billingDelegate;
        builder.purchaseOptions = new RemoteValue(9);
        billingManager = builder.build();

        billingManager.connect(new TaggedDelegate(20, this));

        // After loadDeviceId, because loadAvatar writes shortId into the drawer.
        loadAvatar(this);

        // The animation thread starts only if this instance has none yet.
        if (animationThread == null) {
            animationThread = new UiPollingThread(this, 1);
            animationThread.start();
        }

        MobileAds.a(this, new AdInitListener());

        adLayout = (LinearLayout) findViewById(R.id.ad_layout);
        adView = (AdView) findViewById(R.id.ad_view);
        AdRequest.Builder builder2 = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder2);
        // Non-premium users get a banner request and an interstitial load; for premium users the
        // banner is removed instead.
        if (!premium) {
            adView.a(adRequest);
            loadInterstitial();
        } else {
            removeAds();
        }

        FirebaseMessaging instance;
        // getInstance is called under the class lock; a mode 3 TaskRunnable built with source is
        // passed to instance.f.execute, and the completion of source's task goes to
        // CompletionListener mode 4.
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance(AppInstance.current());
        }
        TaskCompletionSource source = new TaskCompletionSource<>();
        instance.f.execute(new TaskRunnable(instance, 3, source));
        source.getTask().addOnCompleteListener(new CompletionListener(4));
    }

    /**
     * Releases what this instance holds: emits disconnect and closes the socket, releases the
     * camera, interrupts the animation thread, and cancels and clears the idle, countdown and
     * channel timers. If one of those timers is already null, the exception ends the block and the
     * later timers are left as they are.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        Socket socket = MainActivity.socket;
        if (socket != null) {
            socket.emit("disconnect");
            MainActivity.socket.disconnect();
        }
        CameraPreviewActivity cp = cameraPreview;
        if (cp != null) {
            Camera camera = cp.camera;
            if (camera != null) {
                camera.stopPreview();
                cp.camera.release();
                cp.camera = null;
                cp.frameCounter = 0;
            }
        }
        if (animationThread != null) {
            animationThread.interrupt();
        }
        try {
            idleTimer.cancel();
            idleTimer = null;
            countdownTimer.cancel();
            countdownTimer = null;
            channelTimer.cancel();
            channelTimer = null;
        } catch (Exception e2) {

        }

    }

    /**
     * Volume keys move the music stream one step with the system volume UI, refresh volumeLevel
     * and its icon, and are consumed. Back closes an open drawer or otherwise brings up the home
     * screen, leaving this activity running; back and every other key return false.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            updateVolume();
            updateVolumeIcon();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            View view = drawerLayout.f(Gravity.START);
            boolean drawerOpen = view != null ? DrawerLayout.n(view) : false;
            if (drawerOpen) {
                drawerLayout.d();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
        return false;
    }

    /**
     * Handles request code 0 from onCreate. Results are read by position in the order requested,
     * four from API 32 and three below, so the array must hold one entry per permission. When all
     * are granted the wake lock is created; otherwise a dialog says the app cannot continue, with
     * DialogClickListener mode 1 for Exit and DialogCancelHandler mode 2 on cancel.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 0 && grantResults.length > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2 ? (grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED && grantResults[3] == PackageManager.PERMISSION_GRANTED) :
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED
                            && grantResults[1] == PackageManager.PERMISSION_GRANTED && grantResults[2] == PackageManager.PERMISSION_GRANTED)) {

                wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakelockTag");
                return;
            }
            String[] texts = new String[10];
            if (languageMode == 1) {
                texts[1] = "Exit";
                texts[0] = "Unfortunately the app cannot continue without all the requested permissions.";
            } else {
                texts[1] = "\u062e\u0631\u0648\u062c";
                texts[0] = "\u0645\u062a\u0627\u0633\u0641\u0627\u0646\u0647 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u0628\u062f\u0648\u0646 \u062a\u0627\u06cc\u06cc\u062f \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627\u06cc \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u062f\u0647 \u0627\u0645\u06a9\u0627\u0646 \u0627\u062f\u0627\u0645\u0647 \u0646\u062f\u0627\u0631\u062f.";
            }
            new AlertDialog.Builder(this).setMessage(texts[0]).setPositiveButton(texts[1], new DialogClickListener(this, 1)).setOnCancelListener(new DialogCancelHandler(2, this)).show();
        }
    }

    /**
     * Sends the private-channel request for the selected users: stops listening for
     * receive-invitation-result, dismisses invitationDialog, cancels channelTimer, copies
     * privateChannelUsers into a JSON array and emits it with the own name, device id and FALSE.
     * invitationDialog must be non-null.
     */
    public final void sendPrivateChannelRequest() {
        socket.off("receive-invitation-result");
        invitationDialog.dismiss();
        CountDownTimer timer = channelTimer;
        if (timer != null) {
            timer.cancel();
        }
        JSONArray names = new JSONArray();
        ArrayList selected = MainActivity.privateChannelUsers;
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                names.put(selected.get(i));
            }
        }
        socket.emit("private-channel-request", MainActivity.userName, MainActivity.deviceId, names, Boolean.FALSE);
    }

    /**
     * Replaces the list adapter with one over five new empty lists in the current language, and
     * empties the private selection and the pending user and avatar lists; userAvatars is left as
     * it is.
     */
    public final void resetUserList() {
        ArrayList names = new ArrayList<>();
        ArrayList ids = new ArrayList<>();
        ArrayList photos = new ArrayList<>();
        ArrayList lockedFlags = new ArrayList<>();
        ArrayList visibleFlags = new ArrayList<>();
        UserAdapter adapter = new UserAdapter(this, names, ids, photos, lockedFlags, visibleFlags, languageMode);
        userList.setAdapter(adapter);
        privateChannelUsers.clear();
        pendingUsers.clear();
        pendingAvatars.clear();
    }

    /**
     * Resumes every paused stream in the shared pool.
     */
    public static void resumeSounds() {
        soundPool.autoResume();
    }

    /**
     * Plays sound type 0 unless sound is turned off.
     */
    public static void startSoundEffects() {
        playSound(0);
    }

    /**
     * Returns at once when there is no preview object or its camera is already open. Only the
     * preview size is set here; fps range, focus and flash keep the camera's defaults, and the
     * frame size fields follow the chosen size. The camera must list at least one preview size.
     */
    public static void initializeCamera() {
        CameraPreviewActivity cp = cameraPreview;
        if (cp == null || cp.camera != null) {
            return;
        }
        // As on connect: the front camera at its narrowest preview size, if it is not open yet.
        try {
            cp.camera = Camera.open(1);
        } catch (RuntimeException e) {
            return;
        }
        Camera.Parameters params = cp.camera.getParameters();
        Camera.Size best = null;
        for (Camera.Size size : params.getSupportedPreviewSizes()) {
            if (best == null || size.width < best.width) {
                best = size;
            }
        }
        cp.frameWidth = best.width;
        cp.frameHeight = best.height;
        params.setPreviewSize(best.width, best.height);
        cp.camera.setParameters(params);
    }

    /**
     * Maps plan 1 to the monthly product, 2 to the six-month product and any other value to the
     * twelve-month one, so plan 3 gives private_walkie_talkie_sub12.
     */
    public final void buySubscription(int plan) {
        launchPurchase(plan == 1 ? "private_walkie_talkie_sub1" : plan == 2 ? "private_walkie_talkie_sub6" : "private_walkie_talkie_sub12");
    }

    /**
     * Menu choices go to a mode 16 TypedDelegate wrapped around navigationView, and its result is
     * returned.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        return new TypedDelegate(16, navigationView).onMenuItemSelected(null, item);
    }
}
