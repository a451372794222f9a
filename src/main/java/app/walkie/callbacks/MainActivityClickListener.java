/*
 * Handles the main screen's buttons with one listener class: the mode given to the constructor
 * picks a branch of a switch. Each branch reads and writes MainActivity's static state, such as
 * online, channelNumber, scanToggle, volumeLevel and idLocked, or calls methods on the owning
 * activity. Several branches check the same conditions: being online with scanToggle unchecked, or
 * premium with a nonzero subscriptionPlan. Where text depends on the language, languageMode 1
 * picks English and any other value Persian. Some branches hand follow-up taps to listeners built
 * with their own mode numbers, such as ButtonClickListener for the channel type buttons and
 * DialogDismissListener for the voice buttons.
 */
package app.walkie.callbacks;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import app.bridge.TaggedDelegate;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Click listener for the main screen; {@code mode} selects the action.
     * Mode {@code 0} is the connect toggle.
     *
     * @param activity owner
     * @param mode     action selector
     */
    public MainActivityClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final MainActivity activity;
    /**
     * mode is fixed for the listener's life. Values 0 to 15 have their own case, and any other
     * value reaches the default branch that opens settings.
     */
    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: { // connectToggle
                if (MainActivity.online) {
                    // While online, the toggle disconnects by calling resetState, and none of the
                    // connect steps below run.
                    activity.resetState();
                } else {
                    ConnectivityManager cm =
                            (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no default network. Both
                    // null and a network that is not connected show the dialog and leave
                    // online false.
                    if (ni == null || !ni.isConnected()) {
                        // No internet → cannot connect
                        String netMsg, okLabel, netTitle;
                        if (MainActivity.languageMode == 1) {
                            netTitle = "Internet Connection";
                            netMsg = "You dont have access to internet\n" +
                                    "The app does not work without internet connection\n" +
                                    "Check your internet connection before using the app\n";
                            okLabel = "Ok";
                        } else {
                            netTitle = "اتصال به شبکه";
                            netMsg = "دستگاه شما به اینترنت وصل نیست\n" +
                                    "این اپلیکیشن برای کار به اینترنت نیاز دارد\n" +
                                    "لطفا از اتصال به شبکه اینترنت اطمینان حاصل کرده ، سپس از اپ استفاده کنید\n";
                            okLabel = "خب";
                        }
                        // With no usable network only this dialog appears; wakeLock, scanToggle
                        // and the screen are left as they were.
                        new AlertDialog.Builder(activity)
                                .setTitle(netTitle).setMessage(netMsg)
                                .setNeutralButton(okLabel, new app.dialogs.ActionClickListener(11))
                                .setOnCancelListener(new app.walkietalkie.callbacks.CancelListener(3))
                                .show();
                    } else {
                        // online is set before connectSocket, so a second tap during
                        // connecting takes the disconnect branch above.
                        MainActivity.online = true;
                        MainActivity.scanToggle.setClickable(true);
                        // WakeLock counts acquires by default, so checking isHeld keeps a repeated
                        // connect from acquiring it a second time.
                        if (activity.wakeLock != null && !activity.wakeLock.isHeld()) {
                            activity.wakeLock.acquire();
                        }
                        MainActivity.playSound(1);
                        // online was just set to true, so the first resource is the one always
                        // applied here.
                        MainActivity.avatarImage.setBackgroundResource(MainActivity.online ? R.drawable.avatar_connected : R.drawable.avatar_idle);
                        MainActivity.counterText.setText(MainActivity.getCounterText());
                        MainActivity.marqueeText.setText("Connecting...");
                        // counterText and marqueeText show the connecting state before
                        // connectSocket is called. The connecting animation and overlay are made
                        // visible right after it.
                        activity.connectSocket();
                        MainActivity.gifView.setBackgroundResource(R.drawable.talk_connecting);
                        MainActivity.gifView.setVisibility(View.VISIBLE);
                        MainActivity.overlayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
            }
            case 1: {
                String noTalkMsg, okLabel;
                if (MainActivity.languageMode == 1) {
                    noTalkMsg = "Nobody is talking at the moment!";
                    okLabel = "Ok";
                } else {
                    noTalkMsg = "در حال حاضر کسی در حال صحبت نیست.";
                    okLabel = "خب";
                }
                // Reporting the talker works only when connected, with the toggle unchecked and no
                // talk in progress. In any other state the tap does nothing.
                if ((MainActivity.online) && !MainActivity.scanToggle.isChecked() && !MainActivity.inChannel) {
                    // receiving decides between the report dialog and a notice that nobody is
                    // talking.
                    if (MainActivity.receiving) {
                        // The report names the talker, id and thumbnail stored from the last talk.
                        MainActivity.showReportDialog(activity, MainActivity.talkerName, MainActivity.talkerId,
                                MainActivity.talkerPhoto);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setIcon(R.drawable.notice_icon)
                                .setMessage(noTalkMsg)
                                .setPositiveButton(okLabel, new app.dialogs.ActionClickListener(3))
                                .show();
                    }
                }
                break;
            }
            case 2: { // open the drawer
                activity.drawerLayout.openDrawer(activity.drawerLayout.f(Gravity.START));
                break;
            }
            case 3: {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.channel_type_dialog, null);
                builder.setView(dialogView);
                builder.setTitle("");
                AlertDialog dialog = builder.create();
                dialog.show();
                TextView tipText = (TextView) dialogView.findViewById(R.id.channel_tip_text);
                Button localButton = (Button) dialogView.findViewById(R.id.channel_local_button);
                Button globalButton = (Button) dialogView.findViewById(R.id.channel_global_button);
                Button privateButton = (Button) dialogView.findViewById(R.id.channel_private_button);
                // The button labels are always English; only the tip text below follows
                // languageMode.
                localButton.setText("LOCAL");
                globalButton.setText("GLOBAL");
                privateButton.setText("PRIVATE");
                try {
                    InputStream is;
                    if (MainActivity.languageMode == 1) {
                        is = activity.getResources().openRawResource(R.raw.channel_tip_en);
                        // The English tip is left-aligned and the Persian tip right-aligned.
                        tipText.setGravity(Gravity.LEFT);
                    } else {
                        is = activity.getResources().openRawResource(R.raw.channel_tip_fa);
                        tipText.setGravity(Gravity.RIGHT);
                    }
                    // The buffer is sized from available() and filled by one read. new String(buf)
                    // decodes it with the platform default charset.
                    byte[] buf = new byte[is.available()];
                    is.read(buf);
                    is.close();
                    tipText.setText(new String(buf));
                } catch (IOException e) {
                    // ignore
                }
                // The buttons are wired even when reading the tip threw IOException, since the
                // catch only swallows it. Each button listener also receives the dialog.
                globalButton.setOnClickListener(new ButtonClickListener(activity, dialog, 7));
                localButton.setOnClickListener(new ButtonClickListener(activity, dialog, 8));
                privateButton.setOnClickListener(new ButtonClickListener(activity, dialog, 9));
                break;
            }
            case 4: { // next channel
                if ((MainActivity.online) && !MainActivity.scanToggle.isChecked()) {
                    // Channel numbers above 50 are not stepped; they go to confirmLeaveChannel instead.
                    if (MainActivity.channelNumber <= 50) {
                        MainActivity.channelNumber++;
                        // Stepping wraps around. If maxChannel were 40, channel 40 would become 41
                        // and then reset to 1.
                        if (MainActivity.channelNumber > MainActivity.maxChannel) {
                            MainActivity.channelNumber = 1;
                        }
                        MainActivity.counterText.setText(MainActivity.getCounterText());
                        // sendConnect and the tick sound run only when a step was taken, after
                        // counterText has been refreshed from the new number.
                        MainActivity.sendConnect();
                        MainActivity.playSound(0);
                    } else {
                        activity.confirmLeaveChannel();
                    }
                } else {
                    // When offline or with scanToggle checked, the tap steps nothing and only
                    // unchecks scanToggle.
                    MainActivity.scanToggle.setChecked(false);
                }
                break;
            }
            case 5: { // previous channel
                if ((MainActivity.online) && !MainActivity.scanToggle.isChecked()) {
                    if (MainActivity.channelNumber <= 50) {
                        MainActivity.channelNumber--;
                        // Stepping below 1 wraps to maxChannel, the mirror of the wrap in case 4.
                        if (MainActivity.channelNumber < 1) MainActivity.channelNumber = MainActivity.maxChannel;
                        MainActivity.counterText.setText(MainActivity.getCounterText());
                        MainActivity.sendConnect();
                        MainActivity.playSound(0);
                    } else {
                        activity.confirmLeaveChannel();
                    }
                } else {
                    // As in case 4, this tap changes no channel and only unchecks scanToggle.
                    MainActivity.scanToggle.setChecked(false);
                }
                break;
            }
            case 6: { // increaseVolume
                MainActivity.volumeLevel++;
                // volumeLevel is clamped to 0 to 10. A tap at 10 leaves it at 10 but still sets
                // the stream volume, plays the sound and updates the icon.
                if (MainActivity.volumeLevel > 10) MainActivity.volumeLevel = 10;
                AudioManager am = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
                // The level is scaled to the device maximum and truncated. For example, with a
                // maximum of 15 the step is 1.5, so level 7 gives 10.5, which becomes 10. Flags 0
                // set the volume without showing the system volume UI.
                float step = ((float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / 10.0f;
                am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (MainActivity.volumeLevel * step), 0);
                MainActivity.playSound(0);
                MainActivity.updateVolumeIcon();
                break;
            }
            case 7: { // privacy lock
                String bodyMsg, titleMsg, okLabel;
                // The privacy lock needs both premium and a nonzero subscriptionPlan. Otherwise
                // only the upgrade prompt is shown and nothing changes.
                if (MainActivity.premium && MainActivity.subscriptionPlan != 0) {
                    // idLocked being true means the ID is locked. The flag is flipped
                    // first, so the dialog describes the new state.
                    if (MainActivity.idLocked) { // unlock
                        MainActivity.idLocked = false;
                        if (MainActivity.languageMode == 1) {
                            titleMsg = "Privacy Lock";
                            bodyMsg = "Your ID is Unlocked. every one can send you invitation and/or message";
                            okLabel = "Ok";
                        } else {
                            titleMsg = "قفل";
                            bodyMsg = "آی دی شما باز شد و دیگر کاربران قادر خواهند بود برای شما پیام یا درخواست مکالمه خصوصی بفرستد";
                            okLabel = "خب";
                        }
                        new AlertDialog.Builder(activity).setTitle(titleMsg).setMessage(bodyMsg)
                                .setNeutralButton(okLabel, new app.dialogs.ActionClickListener(4))
                                .setOnCancelListener(new app.walkietalkie.callbacks.CancelListener(1))
                                .show();
                    } else {
                        MainActivity.idLocked = true;
                        if (MainActivity.languageMode == 1) {
                            titleMsg = "Privacy Lock";
                            bodyMsg = "Your ID is Locked. no one can send you message or invitation anymore.";
                            okLabel = "Ok";
                        } else {
                            titleMsg = "قفل";
                            bodyMsg = "آی دی شما قفل شد و کسی قادر نخواهد بود به شما پیام ارسال کرده یا برای شما درخواست مکالمه خصوصی بفرستد";
                            okLabel = "خب";
                        }
                        new AlertDialog.Builder(activity).setTitle(titleMsg).setMessage(bodyMsg)
                                .setNeutralButton(okLabel, new app.dialogs.ActionClickListener(5))
                                .setOnCancelListener(new app.walkietalkie.callbacks.CancelListener(2))
                                .show();
                    }
                    // The lock button's background follows the new value of idLocked, after the
                    // dialog for that state was shown.
                    if (MainActivity.idLocked) {
                        MainActivity.lockButton.setBackgroundResource(R.drawable.sound_on);
                    } else MainActivity.lockButton.setBackgroundResource(R.drawable.sound_off);
                    // The new flag is stored under "MEM8" with commit, which writes synchronously,
                    // so it is saved before sendAppInfo is called.
                    SharedPreferences.Editor editor =
                            ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                    editor.putBoolean("MEM8", MainActivity.idLocked);
                    editor.commit();
                    MainActivity.playSound(0);
                    MainActivity.sendAppInfo();
                } else {
                    activity.showSubscriptionDialog();
                }
                break;
            }
            case 8: { // voice changer dialog
                // title starts as null, but both language branches assign it before setTitle.
                String title = null, desc;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                View dialogView = activity.getLayoutInflater().inflate(R.layout.voice_changer_dialog, null);
                builder.setView(dialogView);
                TextView descText = (TextView) dialogView.findViewById(R.id.voice_text);
                Button voice3Button = (Button) dialogView.findViewById(R.id.voice3_button);
                Button voice2Button = (Button) dialogView.findViewById(R.id.voice2_button);
                Button voice1Button = (Button) dialogView.findViewById(R.id.voice1_button);
                if (MainActivity.languageMode == 1) {
                    voice3Button.setBackgroundResource(R.drawable.voice3_en);
                    voice2Button.setBackgroundResource(R.drawable.voice2_en);
                    voice1Button.setBackgroundResource(R.drawable.voice1_en);
                    title = "Voice Changer";
                    desc = "You can change your voice " +
                            ", so when you are talking " +
                            ", other users won't be able to hear your real voice!";
                } else {
                    voice3Button.setBackgroundResource(R.drawable.voice3_fa);
                    voice2Button.setBackgroundResource(R.drawable.voice2_fa);
                    voice1Button.setBackgroundResource(R.drawable.voice1_fa);
                    title = "تغییر صدا";
                    desc = "با تعییر صدا "
                            + "، هنگامی که شما صحبت می کنید "
                            + "دیگر کاربران صدای واقعی شما را نمی شنوند !";
                }
                builder.setTitle(title);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The description is set after show(); descText was already found in the inflated
                // dialogView, so the lookup does not depend on the dialog being shown.
                descText.setText(desc);
                voice3Button.setOnClickListener(new app.walkietalkie.callbacks.DialogDismissListener(dialog, 5));
                voice2Button.setOnClickListener(new app.walkietalkie.callbacks.DialogDismissListener(dialog, 6));
                voice1Button.setOnClickListener(new app.walkietalkie.callbacks.DialogDismissListener(dialog, 7));
                break;
            }
            case 9: { // send message
                // Sending a message needs premium with a nonzero subscriptionPlan, as in case 7.
                // Without them, only the subscription dialog appears.
                if (MainActivity.premium && MainActivity.subscriptionPlan != 0) {
                    // If the private channel user list is null or empty, or the app is offline,
                    // the tap does nothing.
                    if (MainActivity.privateChannelUsers != null && MainActivity.privateChannelUsers.size() > 0
                            && MainActivity.online) {
                        Intent intent = new Intent(activity, Send_Message_Activity.class);
                        Bundle bundle = new Bundle();
                        // The ids travel in the extras under "id_list". The slide animation is
                        // applied right after startActivity.
                        bundle.putStringArrayList("id_list", MainActivity.privateChannelUsers);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    }
                } else {
                    activity.showSubscriptionDialog();
                }
                break;
            }
            case 10: {
                // showInterstitialIfDue runs before the user list is requested. Case 15 does the
                // same and also switches viewFlipper to child 1.
                activity.showInterstitialIfDue();
                MainActivity.requestUserList();
                break;
            }
            case 11: {
                // The tick sound plays on every tutorial tap, including the one that closes the
                // tutorial.
                MainActivity.playSound(0);
                // Taps 1 and 2 show pages 1 and 2. The third tap resets the count to 0, hides and
                // disables tutorialOverlay, and stores "MEM6" as true.
                MainActivity.tutorialPage++;
                if (MainActivity.tutorialPage > 2) {
                    MainActivity.tutorialPage = 0;
                    MainActivity.tutorialOverlay.setVisibility(View.INVISIBLE);
                    MainActivity.tutorialOverlay.setClickable(false);

                    SharedPreferences.Editor editor =
                            ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                    editor.putBoolean("MEM6", true);
                    editor.commit();
                }
                // showTutorialPage runs on every tap, with 0 after the reset. For example, a third
                // tap moves tutorialPage from 2 to 3, which resets it to 0 and calls
                // showTutorialPage(0).
                MainActivity.showTutorialPage(MainActivity.tutorialPage);
                break;
            }
            case 12: { // decreaseVolume
                MainActivity.volumeLevel--;
                // Clamped at 0. At level 0 the scaled value is 0, so the stream volume becomes 0
                // whatever the device maximum.
                if (MainActivity.volumeLevel < 0) MainActivity.volumeLevel = 0;
                AudioManager am = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
                float step = ((float) am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) / 10.0f;
                am.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (MainActivity.volumeLevel * step), 0);
                MainActivity.playSound(0);
                MainActivity.updateVolumeIcon();
                break;
            }
            case 13: {
                // This is the mode bound to the invitation dialog's close button; it only calls
                // sendPrivateChannelRequest.
                activity.sendPrivateChannelRequest();
                break;
            }
            case 14: {
                activity.showInterstitialIfDue();
                // After the interstitial check, child 0 of viewFlipper is shown; case 15 shows
                // child 1.
                activity.viewFlipper.setDisplayedChild(0);
                break;
            }
            case 15: { // user list
                activity.showInterstitialIfDue();
                activity.viewFlipper.setDisplayedChild(1);
                // The user list is requested after the switch to child 1.
                MainActivity.requestUserList();
                break;
            }
            default: { // open settings unless in a private channel
                boolean canOpen = true;
                String toastMsg;
                // A channel number above maxChannel blocks opening settings. Closing the drawer
                // below still runs in both cases.
                if (MainActivity.channelNumber > MainActivity.maxChannel) {
                    toastMsg = MainActivity.languageMode == 1
                            ? "You have to leave the private channel first"
                            : "لطفا ابتدا از کانال خصوصی خارج شوید.";
                    Toast.makeText(activity, toastMsg, Toast.LENGTH_SHORT).show();
                    canOpen = false;
                }
                if (canOpen) {
                    // openedFromMain and photoPageOnly are set before startActivity, so both
                    // already hold true when First_Setting_Activity_4 is created.
                    MainActivity.openedFromMain = true;
                    MainActivity.photoPageOnly = true;
                    activity.startActivity(new Intent(activity, First_Setting_Activity_4.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                activity.drawerLayout.d();
                break;
            }
        }
    }
}
