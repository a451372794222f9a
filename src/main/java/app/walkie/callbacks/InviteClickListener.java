/*
 * Starts a private-channel invitation when its view is tapped. A user without premium, or with
 * subscriptionPlan 0, gets the subscription dialog instead. A premium user goes ahead only when
 * there are privateChannelUsers, the app is online and channelNumber is at most 50. In that case
 * the user ids go to the server over MainActivity.socket, replies are handled by the activity's
 * inviteeReplyListener, and channelTimer starts if it exists. A non-cancelable dialog then lists
 * the pending invitees, and its view, list, adapter and count text are stored on the activity.
 */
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
import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;

public final class InviteClickListener implements View.OnClickListener {
    public InviteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public final MainActivity activity;

    @Override
    public final void onClick(View v) {
        if (MainActivity.premium && MainActivity.subscriptionPlan != 0) {
            MainActivity act = activity;
            // When premium but any of these checks fails, the tap does nothing: no event is sent
            // and no dialog appears.
            if (MainActivity.privateChannelUsers != null && MainActivity.privateChannelUsers.size() > 0
                    && MainActivity.online && MainActivity.channelNumber <= 50) {
                // Each round of invites starts with an empty usersJson.
                act.usersJson = new JSONArray();
                // The ids are copied one by one into a JSONArray, so they travel as a single array
                // argument after the channel number, user name and device id.
                JSONArray userIdsArray = new JSONArray();
                for (int i = 0; i < MainActivity.privateChannelUsers.size(); i++) {
                    userIdsArray.put(MainActivity.privateChannelUsers.get(i));
                }
                MainActivity.socket.emit("invite-users", MainActivity.channelNumber, MainActivity.userName,
                        MainActivity.deviceId, userIdsArray);
                // Replies arrive as "receive-invitation-result" events. The listener is added
                // again on each tap that reaches this point.
                MainActivity.socket.on("receive-invitation-result", act.inviteeReplyListener);
                if (act.channelTimer != null) {
                    act.channelTimer.start();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(act);
                LayoutInflater inf = act.getLayoutInflater();
                act.inviteDialogView = inf.inflate(R.layout.invite_dialog, null);
                builder.setView(act.inviteDialogView);
                builder.setTitle("");
                act.invitationDialog = builder.create();
                // Back presses and outside taps cannot dismiss the dialog; the close button wired
                // at the end is the way out this code provides.
                act.invitationDialog.setCancelable(false);
                act.invitationDialog.show();
                act.inviteListView = (ListView) act.inviteDialogView.findViewById(R.id.invite_list);
                ItemAdapter adapter = new ItemAdapter();
                adapter.activity = act;
                // The adapter is handed references to the activity's lists, not copies of them.
                adapter.titles = act.pendingUsers;
                adapter.codes = MainActivity.privateChannelUsers;
                adapter.images = act.pendingAvatars;
                // types is a fresh zero-filled int array with one slot per pending user, so its
                // length matches titles at the moment the dialog opens.
                adapter.types = new int[act.pendingUsers.size()];
                act.itemAdapter = adapter;
                act.inviteListView.setAdapter(act.itemAdapter);
                act.inviteCountText = (TextView) act.inviteDialogView.findViewById(R.id.invite_count);
                Button closeButton = (Button) act.inviteDialogView.findViewById(R.id.invite_close);
                TextView inviteStatusText = (TextView) act.inviteDialogView.findViewById(R.id.invite_status);
                TextView userIdDisplay = (TextView) act.inviteDialogView.findViewById(R.id.invite_user_id);
                TextView userNameDisplay = (TextView) act.inviteDialogView.findViewById(R.id.invite_user_name);
                ImageView photoView = (ImageView) act.inviteDialogView.findViewById(R.id.invite_photo);
                userNameDisplay.setText(MainActivity.userName);
                userIdDisplay.setText(MainActivity.shortId);
                // A null or empty avatarBytes shows the photo_none background; otherwise the bytes
                // are decoded and shown inside photo_frame.
                if (MainActivity.avatarBytes != null && MainActivity.avatarBytes.length > 0) {
                    ByteArrayInputStream is = new ByteArrayInputStream(MainActivity.avatarBytes);
                    Bitmap photoBmp = BitmapFactory.decodeStream(is);
                    photoView.setBackgroundResource(R.drawable.photo_frame);
                    photoView.setImageBitmap(photoBmp);
                } else {
                    photoView.setBackgroundResource(R.drawable.photo_none);
                }
                // languageMode 1 selects the English close background and status text; any other
                // value selects the Persian ones.
                if (MainActivity.languageMode == 1) {
                    closeButton.setBackgroundResource(R.drawable.report_back_en);
                    inviteStatusText.setText("Witing for responses");
                } else {
                    closeButton.setBackgroundResource(R.drawable.report_back_fa);
                    inviteStatusText.setText("در انتظار دریافت پاسخ");
                }
                // Mode 13 of MainActivityClickListener calls activity.sendPrivateChannelRequest(),
                // so pressing close sends that request.
                closeButton.setOnClickListener(new MainActivityClickListener(act, 13));
            }
        } else {
            activity.showSubscriptionDialog();
        }
    }
}
