/*
 * Shows an incoming invitation. It reads the sender's name, id and image bytes, plus parallel
 * lists of invited names, ids and per-index images, from the launching intent's extras. It drops
 * this device's own entry and hands the remaining entries to a UserAdapter, with accepted and
 * declined flags that all start false. A language value read from the stored login prefs picks the
 * prompt text and button drawables. The accept and decline buttons go to InvitationReplyListener
 * with codes 1 and 0, and the static instance field exposes the most recently created activity.
 */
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

        // Set before any view lookup, so instance already points at this activity while onCreate
        // is still running.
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

        // A stored value of 1 selects the English prompt and the first drawable set, and 2 selects
        // the Persian prompt and the "_2" drawables; any other value leaves the layout's own text
        // and backgrounds untouched.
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


        // The extras must carry both string lists, because the loops below call size() on them
        // without null checks and throw NullPointerException if either is missing.
        Bundle infoBundle = getIntent().getExtras();
        senderName = infoBundle.getString("sender_name");
        senderId = infoBundle.getString("sender_id");
        byte[] senderImageBytes = infoBundle.getByteArray("sender_image");

        ArrayList<String> invitedNames = infoBundle.getStringArrayList("invited_name_list");
        ArrayList<String> invitedIds = infoBundle.getStringArrayList("invited_id_list");
        ArrayList<Boolean> invitedAccepted = new ArrayList<>();
        ArrayList<Boolean> invitedDeclined = new ArrayList<>();
        ArrayList<String> invitedShortIds = new ArrayList<>();
        ArrayList<byte[]> invitedImages = new ArrayList<>();


        // Per-user images are read from keys numbered by index ("image_list_item0",
        // "image_list_item1", …), and one false accepted flag and one false declined flag are
        // added per name.
        for (int i = 0; i < invitedNames.size(); i++) {
            invitedImages.add(infoBundle.getByteArray("image_list_item" + i));
            invitedAccepted.add(false);
            invitedDeclined.add(false);
        }

        //Remove my id from the list

        for (int i = 0; i < invitedIds.size(); i++) {
            // The matching entry is removed at the same index from ids, names and images, so those
            // three lists stay aligned; this relies on the id and name lists arriving in the same
            // order and length.
            if (invitedIds.get(i).equals(MainActivity.deviceId)) {
                invitedIds.remove(i);
                invitedNames.remove(i);
                invitedImages.remove(i);
            }
        }

        //Short ids shown in the list

        for (int i = 0; i < invitedIds.size(); i++) {
            // Keeps characters 3 through 7 as a five-character short id; for example, "ABCDEFGHIJ"
            // becomes "DEFGH". Any id shorter than 8 characters throws
            // StringIndexOutOfBoundsException.
            invitedShortIds.add(invitedIds.get(i).substring(3, 8));
        }

        UserAdapter invitedListAdapter = new UserAdapter(
                Receive_Invitation_Activity.this,
                invitedNames,
                invitedShortIds,
                invitedImages,
                invitedAccepted,
                invitedDeclined,
                language);

        invitedList.setAdapter(invitedListAdapter);

        //Main sender

        senderNameText.setText(senderName);
        senderIdText.setText(senderId.substring(3, 8));

        // Null or empty bytes fall back to the placeholder drawable instead of decoding a photo.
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
