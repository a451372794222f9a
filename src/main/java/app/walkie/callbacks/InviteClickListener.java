package app.walkie.callbacks;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;

import app.adapter.ItemAdapter;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;

/**
 * Sends an invitation to the selected users and opens a waiting dialog that lists them. Without a
 * paid plan, the upgrade prompt is shown instead.
 */
public final class InviteClickListener implements View.OnClickListener {
    public InviteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        if (MainActivity.isAdFree && MainActivity.subscriptionPlan != 0) {
            MainActivity act = activity;
            // Nothing happens, without any message, if the selection is null or empty, the app is
            // disconnected, or the channel number is above 50.
            if (MainActivity.privateChannelUsers != null && MainActivity.privateChannelUsers.size() > 0
                    && MainActivity.isConnected && MainActivity.channelNumber <= 50) {
                // Each round of invites starts with an empty pendingInvites.
                act.pendingInvites = new JSONArray();
                JSONArray userIdsArray = new JSONArray();
                // The selected IDs are copied into a JSONArray to form the socket payload.
                for (int i = 0; i < MainActivity.privateChannelUsers.size(); i++) {
                    userIdsArray.put(MainActivity.privateChannelUsers.get(i));
                }
                // The server receives the arguments in this order: channel, user name, device ID,
                // ID array.
                MainActivity.socket.emit("invite-users", MainActivity.channelNumber, MainActivity.userName,
                        MainActivity.deviceId, userIdsArray);
                // The result listener is registered again on every click that reaches this point.
                MainActivity.socket.on("receive-invitation-result", act.inviteResultListener);
                // The timer is started only when it has been created.
                if (act.inviteTimer != null) {
                    act.inviteTimer.start();
                }
                AlertDialog.Builder b = new AlertDialog.Builder(act);
                LayoutInflater inf = act.getLayoutInflater();
                act.inviteView = inf.inflate(2131427365, null);
                b.setView(act.inviteView);
                b.setTitle("");
                act.activeDialog = b.create();
                // The dialog cannot be cancelled, so Back and outside touches do not close it. The
                // close button runs MainActivityClickListener mode 13.
                act.activeDialog.setCancelable(false);
                act.activeDialog.show();
                act.inviteList = (ListView) act.inviteView.findViewById(2131230767);
                ItemAdapter adapter = new ItemAdapter();
                adapter.activity = act;
                adapter.userNames = act.userNames;
                adapter.selectedUsers = MainActivity.privateChannelUsers;
                adapter.userIds = act.userIds;
                // There is one state entry per user name, and every entry starts at 0.
                adapter.itemStates = new int[act.userNames.size()];
                act.inviteAdapter = adapter;
                act.inviteList.setAdapter(act.inviteAdapter);
                act.inviteCountText = (TextView) act.inviteView.findViewById(2131230762);
                Button invCloseBtn = (Button) act.inviteView.findViewById(2131230761);
                TextView inviteStatusText = (TextView) act.inviteView.findViewById(2131230763);
                TextView userIdDisplay = (TextView) act.inviteView.findViewById(2131230765);
                TextView userNameDisplay = (TextView) act.inviteView.findViewById(2131230766);
                ImageView invVoiceChanger = (ImageView) act.inviteView.findViewById(2131230764);
                userNameDisplay.setText(MainActivity.userName);
                userIdDisplay.setText(MainActivity.shortDeviceId);
                // The photo is decoded only when bytes are present. BitmapFactory returns null for
                // data it cannot decode, which leaves no image over the background.
                if (MainActivity.savedPhotoBytes != null && MainActivity.savedPhotoBytes.length > 0) {
                    ByteArrayInputStream is = new ByteArrayInputStream(MainActivity.savedPhotoBytes);
                    Bitmap photoBmp = BitmapFactory.decodeStream(is);
                    invVoiceChanger.setBackgroundResource(2131165655);
                    invVoiceChanger.setImageBitmap(photoBmp);
                } else {
                    invVoiceChanger.setBackgroundResource(2131165656);
                }
                // languageMode 1 selects the English button art and status text. Any other value
                // selects the Persian ones.
                if (MainActivity.languageMode == 1) {
                    invCloseBtn.setBackgroundResource(2131165386);
                    inviteStatusText.setText("Witing for responses");
                } else {
                    invCloseBtn.setBackgroundResource(2131165387);
                    inviteStatusText.setText("در انتظار دریافت پاسخ");
                }
                invCloseBtn.setOnClickListener(new MainActivityClickListener(act, 13));
            }
        } else {
            activity.showUpgradePrompt();
        }
    }
}
