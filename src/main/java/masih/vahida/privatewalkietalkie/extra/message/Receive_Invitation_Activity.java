package masih.vahida.privatewalkietalkie.extra.message;

import app.adapter.UserAdapter;

import app.walkietalkie.callbacks.InvitationReplyListener;

import app.bridge.TaggedDelegate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public class Receive_Invitation_Activity extends Activity {

    public static Receive_Invitation_Activity instance;

    public ImageView senderImage;
    public TextView senderNameText, senderIdText, messageText;
    public Button acceptButton, declineButton;
    public ListView invitedList;

    public String senderName, senderId;

    public int language = 1;

    public final InvitationReplyListener acceptListener = new InvitationReplyListener(this, 1),
            declineListener = new InvitationReplyListener(this, 0);

    public Receive_Invitation_Activity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.receive_invitation_msg);

        instance = this;

        acceptButton = (Button) findViewById(R.id.accept_invitation);
        acceptButton.setOnClickListener(acceptListener);

        declineButton = (Button) findViewById(R.id.decline_invitation);
        declineButton.setOnClickListener(declineListener);

        senderImage = (ImageView) findViewById(R.id.sender_image_invitation);
        senderIdText = (TextView) findViewById(R.id.sender_id_invitation);
        senderNameText = (TextView) findViewById(R.id.sender_name_invitation);
        messageText = (TextView) findViewById(R.id.invitation_msg);
        invitedList = (ListView) findViewById(R.id.list_of_accepted_msg);

        language = TaggedDelegate.getLoginPrefs(Receive_Invitation_Activity.this).getStoredCount();

        if (language == 1) {
            messageText.setText("This user invited you and the users in the list to a private chat.\nDo you accept it?");
            declineButton.setBackgroundResource(R.drawable.remove_red_button);
            acceptButton.setBackgroundResource(R.drawable.add_green_button);
        } else if (language == 2) {
            messageText.setText("این کاربر شما و کاربران موجود در لیست پایین را به کانال خصوصی دعوت کرده.\nآیا دعوت را می پذیرید ؟");
            declineButton.setBackgroundResource(R.drawable.remove_red_button_2);
            acceptButton.setBackgroundResource(R.drawable.add_green_button_2);
        }


        Bundle infoBundle = getIntent().getExtras();
        senderName = infoBundle.getString("sender_name");
        senderId = infoBundle.getString("sender_id");
        byte[] senderImageBytes = infoBundle.getByteArray("sender_image");

        ArrayList<String> sendersNameList = infoBundle.getStringArrayList("invited_name_list");
        ArrayList<String> sendersIdList = infoBundle.getStringArrayList("invited_id_list");
        ArrayList<Boolean> sendersAcceptedList = new ArrayList<>();
        ArrayList<Boolean> sendersDeclinedList = new ArrayList<>();
        ArrayList<String> sendersShortIdList = new ArrayList<>();
        ArrayList<byte[]> sendersImageList = new ArrayList<>();


        for (int x = 0; x < sendersNameList.size(); x++) {
            byte[] senderImage = (byte[]) infoBundle.getByteArray("image_list_item" + x);
            sendersImageList.add(senderImage);
            sendersAcceptedList.add(false);
            sendersDeclinedList.add(false);
        }

        //Remove my id from the list

        for (int y = 0; y < sendersIdList.size(); y++) {
            if (sendersIdList.get(y).equals(MainActivity.deviceId)) {
                sendersIdList.remove(y);
                sendersNameList.remove(y);
                sendersImageList.remove(y);
            }
        }

        //Short ids shown in the list

        for (int b = 0; b < sendersIdList.size(); b++) {
            sendersShortIdList.add(sendersIdList.get(b).substring(3, 8));
        }

        UserAdapter sendersListAdapter = new UserAdapter(
                Receive_Invitation_Activity.this,
                sendersNameList,
                sendersShortIdList,
                sendersImageList,
                sendersAcceptedList,
                sendersDeclinedList,
                language);

        invitedList.setAdapter(sendersListAdapter);

        //Main sender

        senderNameText.setText(senderName);
        senderIdText.setText(senderId.substring(3, 8));

        if (senderImageBytes != null && senderImageBytes.length > 0) {
            Bitmap senderPhoto = BitmapFactory.decodeStream(new ByteArrayInputStream(senderImageBytes));
            senderImage.setBackgroundResource(R.drawable.toolbar_senderphoto_background);
            senderImage.setImageBitmap(senderPhoto);
        } else {
            senderImage.setBackgroundResource(R.drawable.no_photo_sender_message);
        }

    }

    @Override
    public final void onDestroy() {

        super.onDestroy();

    }

}
