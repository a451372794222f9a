package app.walkie.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import app.bridge.TaggedDelegate;
import masih.vahida.privatewalkietalkie.extra.message.Send_Message_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;

/**
 * One listener per button, with the action fixed by mode. Modes 0 to 15 each have a case and any
 * other value opens settings. All state it reads and writes lives in static fields of
 * MainActivity, so every instance shares it.
 */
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
    public final int mode;

    @Override
    public final void onClick(View v) {
        // The mode is final, so a listener always performs the same action for its whole life.
        switch (mode) {
            case 0: { // connectToggle
                // A tap while connected always disconnects, even if a connection attempt is still
                // in progress.
                if (MainActivity.online) {
                    activity.resetState();
                } else {
                    ConnectivityManager cm =
                            (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no default network. Both
                    // null and a network that is not connected show the dialog and leave
                    // isConnected false.
                    if (ni == null || !ni.isConnected()) {
                        // No internet → cannot connect
                        String netMsg, okLabel, netTitle;
                        // Only languageMode 1 selects English. Every other value selects the
                        // Persian strings.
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
                        new AlertDialog.Builder(activity)
                                .setTitle(netTitle).setMessage(netMsg)
                                .setNeutralButton(okLabel, new app.dialogs.ActionClickListener(11))
                                .setOnCancelListener(new app.walkietalkie.callbacks.CancelListener(3))
                                .show();
                    } else {
                        // isConnected is set before startConnecting, so a second tap during
                        // connecting takes the disconnect branch above.
                        MainActivity.online = true;
                        MainActivity.scanToggle.setClickable(true);
                        // Wake locks are reference-counted by default. Checking isHeld keeps
                        // repeated connects from stacking acquisitions that would each need a
                        // release.
                        if (activity.wakeLock != null && !activity.wakeLock.isHeld()) {
                            activity.wakeLock.acquire();
                        }
                        MainActivity.playSound(1);
                        View av = MainActivity.online ? MainActivity.avatarImage : MainActivity.avatarImage;
                        // isConnected was just set to true, so the first resource is the one
                        // always applied here.
                        av.setBackgroundResource(MainActivity.online ? 2131165418 : 2131165416);
                        MainActivity.counterText.setText(MainActivity.getCounterText());
                        MainActivity.marqueeText.setText("Connecting...");
                        activity.connectSocket();
                        MainActivity.gifView.setBackgroundResource(2131165613);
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
                    if (MainActivity.receiving) {
                        // The report names the talker, id and thumbnail stored from the last talk.
                        MainActivity.showReportDialog(activity, MainActivity.talkerName, MainActivity.talkerId,
                                MainActivity.talkerPhoto);
                    } else {
                        new AlertDialog.Builder(activity)
                                .setTitle("")
                                .setIcon(2131165598)
                                .setMessage(noTalkMsg)
                                .setPositiveButton(okLabel, new app.dialogs.ActionClickListener(3))
                                .show();
                    }
                }
                break;
            }
            case 2: { // menuHelper - refresh
                activity.drawerLayout.openDrawer(activity.drawerLayout.f(8388611));
                break;
            }
            case 3: {
                MainActivity act = activity;
                AlertDialog.Builder b = new AlertDialog.Builder(act);
                LayoutInflater inf = act.getLayoutInflater();
                View dialogView = inf.inflate(2131427369, null);
                b.setView(dialogView);
                b.setTitle("");
                AlertDialog dialog = b.create();
                dialog.show();
                TextView tipText = (TextView) dialogView.findViewById(2131230804);
                Button b3 = (Button) dialogView.findViewById(2131230806);
                Button b2 = (Button) dialogView.findViewById(2131230805);
                Button b1 = (Button) dialogView.findViewById(2131230812);
                b3.setText("LOCAL");
                b2.setText("GLOBAL");
                b1.setText("PRIVATE");
                try {
                    InputStream is;
                    if (MainActivity.languageMode == 1) {
                        is = act.getResources().openRawResource(2131755020);
                        // Gravity value 3 is LEFT and 5 is RIGHT, so the English tip is
                        // left-aligned and the Persian tip right-aligned.
                        tipText.setGravity(3);
                    } else {
                        is = act.getResources().openRawResource(2131755021);
                        tipText.setGravity(5);
                    }
                    // The buffer is sized from available() and filled by a single read. The bytes
                    // are decoded with the platform default charset.
                    byte[] buf = new byte[is.available()];
                    is.read(buf);
                    is.close();
                    tipText.setText(new String(buf));
                } catch (IOException e) {
                    // ignore
                }
                // Modes 7, 8 and 9 belong to GLOBAL, LOCAL and PRIVATE respectively. Each listener
                // is given the dialog.
                b2.setOnClickListener(new ButtonClickListener(act, dialog, 7));
                b3.setOnClickListener(new ButtonClickListener(act, dialog, 8));
                b1.setOnClickListener(new ButtonClickListener(act, dialog, 9));
                break;
            }
            case 4: { // next channel
                if ((MainActivity.online) && !MainActivity.scanToggle.isChecked()) {
                    // Channel numbers above 50 are not stepped; they go to onChannelFull instead.
                    if (MainActivity.channelNumber <= 50) {
                        MainActivity.channelNumber++;
                        // Stepping wraps around. If maxRetries were 40, channel 40 would become 41
                        // and then reset to 1.
                        if (MainActivity.channelNumber > MainActivity.maxChannel) {
                            MainActivity.channelNumber = 1;
                        }
                        MainActivity.counterText.setText(MainActivity.getCounterText());
                        MainActivity.sendConnect();
                        MainActivity.playSound(0);
                    } else {
                        activity.confirmLeaveChannel();
                    }
                } else {
                    // When not connected, or while the toggle is checked, a tap only unchecks the
                    // toggle.
                    MainActivity.scanToggle.setChecked(false);
                }
                break;
            }
            case 5: { // previous channel
                if ((MainActivity.online) && !MainActivity.scanToggle.isChecked()) {
                    if (MainActivity.channelNumber <= 50) {
                        MainActivity.channelNumber--;
                        // Stepping below 1 wraps to maxRetries, the mirror of the wrap in case 4.
                        if (MainActivity.channelNumber < 1) MainActivity.channelNumber = MainActivity.maxChannel;
                        MainActivity.counterText.setText(MainActivity.getCounterText());
                        MainActivity.sendConnect();
                        MainActivity.playSound(0);
                    } else {
                        activity.confirmLeaveChannel();
                    }
                } else {
                    MainActivity.scanToggle.setChecked(false);
                }
                break;
            }
            case 6: { // increaseVolume
                MainActivity.volumeLevel++;
                // volumeLevel is kept in the range 0 to 10.
                if (MainActivity.volumeLevel > 10) MainActivity.volumeLevel = 10;
                AudioManager am = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
                // Stream 3 is STREAM_MUSIC. The level is scaled to the device maximum and
                // truncated. For example, with a maximum of 15 the step is 1.5, so level 7 gives
                // 10.5, which becomes 10. Flags 0 set the volume without showing the system volume
                // UI.
                float step = ((float) am.getStreamMaxVolume(3)) / 10.0f;
                am.setStreamVolume(3, (int) (MainActivity.volumeLevel * step), 0);
                MainActivity.playSound(0);
                MainActivity.updateVolumeIcon();
                break;
            }
            case 7: { // privacy lock
                String bodyMsg, titleMsg, okLabel;
                // The privacy lock needs both isAdFree and a nonzero subscriptionPlan. Otherwise
                // only the upgrade prompt is shown and nothing changes.
                if (MainActivity.premium && MainActivity.subscriptionPlan != 0) {
                    // isNotificationsOn being true means the ID is locked. The flag is flipped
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
                    // The icon is chosen after the flip, so it always matches the state that was
                    // just stored.
                    if (MainActivity.idLocked) {
                        MainActivity.lockButton.setBackgroundResource(2131165503);
                    } else MainActivity.lockButton.setBackgroundResource(2131165653);
                    SharedPreferences.Editor editor =
                            ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                    // commit writes synchronously, so the lock state is on disk before the UI
                    // refresh below.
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
                String title = null, desc;
                Activity act = activity;
                AlertDialog.Builder b = new AlertDialog.Builder(act);
                LayoutInflater inf = act.getLayoutInflater();
                View dialogView = inf.inflate(2131427377, null);
                b.setView(dialogView);
                TextView descText = (TextView) dialogView.findViewById(2131230912);
                Button b3 = (Button) dialogView.findViewById(2131230915);
                Button b2 = (Button) dialogView.findViewById(2131230913);
                Button b1 = (Button) dialogView.findViewById(2131230914);
                if (MainActivity.languageMode == 1) {
                    b3.setBackgroundResource(2131165571);
                    b2.setBackgroundResource(2131165440);
                    b1.setBackgroundResource(2131165504);
                    title = "Voice Changer";
                    desc = "You can change your voice " +
                            ", so when you are talking " +
                            ", other users won't be able to hear your real voice!";
                } else {
                    b3.setBackgroundResource(2131165572);
                    b2.setBackgroundResource(2131165441);
                    b1.setBackgroundResource(2131165505);
                    title = "تغییر صدا";
                    desc = "با تعییر صدا "
                            + "، هنگامی که شما صحبت می کنید "
                            + "دیگر کاربران صدای واقعی شما را نمی شنوند !";
                }
                b.setTitle(title);
                AlertDialog dialog = b.create();
                dialog.show();
                descText.setText(desc);
                // DialogDismissListener modes 5, 6 and 7 belong to the three voice buttons. Each
                // one receives the dialog so it can be dismissed.
                b3.setOnClickListener(new app.walkietalkie.callbacks.DialogDismissListener(dialog, 5));
                b2.setOnClickListener(new app.walkietalkie.callbacks.DialogDismissListener(dialog, 6));
                b1.setOnClickListener(new app.walkietalkie.callbacks.DialogDismissListener(dialog, 7));
                break;
            }
            case 9: { // send message
                // Sending needs a paid plan. Once that holds, an empty or null user list, or being
                // disconnected, makes the tap do nothing with no message.
                if (MainActivity.premium && MainActivity.subscriptionPlan != 0) {
                    if (MainActivity.privateChannelUsers != null && MainActivity.privateChannelUsers.size() > 0
                            && MainActivity.online) {
                        Intent intent = new Intent(activity, Send_Message_Activity.class);
                        Bundle bundle = new Bundle();
                        // The receiving activity reads the selected IDs under the key "id_list".
                        bundle.putStringArrayList("id_list", MainActivity.privateChannelUsers);
                        intent.putExtras(bundle);
                        activity.startActivity(intent);
                        activity.overridePendingTransition(2130771998, 2130771999);
                    }
                } else {
                    activity.showSubscriptionDialog();
                }
                break;
            }
            case 10: {
                activity.showInterstitialIfDue();
                MainActivity.requestUserList();
                break;
            }
            case 11: {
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
                // The count is reported on every tap, so after the hide it reports 0.
                MainActivity.showTutorialPage(MainActivity.tutorialPage);
                break;
            }
            case 12: { // decreaseVolume
                MainActivity.volumeLevel--;
                if (MainActivity.volumeLevel < 0) MainActivity.volumeLevel = 0;
                AudioManager am = ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
                float step = ((float) am.getStreamMaxVolume(3)) / 10.0f;
                am.setStreamVolume(3, (int) (MainActivity.volumeLevel * step), 0);
                MainActivity.playSound(0);
                MainActivity.updateVolumeIcon();
                break;
            }
            case 13: {
                activity.sendPrivateChannelRequest();
                break;
            }
            case 14: {
                activity.showInterstitialIfDue();
                activity.viewFlipper.setDisplayedChild(0);
                break;
            }
            case 15: { // user list
                activity.showInterstitialIfDue();
                activity.viewFlipper.setDisplayedChild(1);
                MainActivity.requestUserList();
                break;
            }
            default: { // open settings unless in a private channel
                boolean canOpen = true;
                String toastMsg;
                // A channel number above maxRetries blocks opening settings. menuHelper.reset
                // below still runs in both cases.
                if (MainActivity.channelNumber > MainActivity.maxChannel) {
                    toastMsg = MainActivity.languageMode == 1
                            ? "You have to leave the private channel first"
                            : "لطفا ابتدا از کانال خصوصی خارج شوید.";
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(activity, toastMsg, 0).show();
                    canOpen = false;
                }
                if (canOpen) {
                    // Both flags are set before the settings activity starts, so they are already
                    // in place when it opens.
                    MainActivity.openedFromMain = true;
                    MainActivity.photoPageOnly = true;
                    activity.startActivity(new Intent(activity, First_Setting_Activity_4.class));
                    activity.overridePendingTransition(2130771998, 2130771999);
                }
                activity.drawerLayout.d();
                break;
            }
        }
    }
}
