/*
 * Handles an incoming channel invitation from the socket. If an invite is already in progress or
 * idLocked is set, it replies at once with false. Otherwise it marks an invite in progress,
 * vibrates and opens the invitation screen with the sender and invitees packed into a Bundle.
 * pendingRequest is set either way, which lets the result listener act on the later outcome.
 */
package app.walkie.callbacks;

import android.content.Intent;
import android.os.Bundle;

import app.shared.StringLookup;

import io.socket.emitter.Emitter;

import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.message.Receive_Invitation_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

public final class InvitationReceivedListener implements Emitter.Listener {
	public final MainActivity mainActivity;
	public InvitationReceivedListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public final void call(Object... values) {
		// Values are positional: channel, sender name, sender id, sender image bytes, then three
		// parallel JSON arrays of invitee names, ids and images. A different order or type throws
		// ClassCastException.
		int channelNumber = (Integer)values[0];
		String invitationSenderName = (String)values[1];
		String invitationSenderId = (String)values[2];
		byte[] senderImageBytes = (byte[])values[3];
		JSONArray invitedPersonsName = (JSONArray)values[4];
		JSONArray invitedPersonsId = (JSONArray)values[5];
		JSONArray invitedPersonsImages = (JSONArray)values[6];
		MainActivity.pendingRequest = true;
		ArrayList<String> invitedPersonsNameList = new ArrayList<>();
		ArrayList<String> invitedPersonsIdList = new ArrayList<>();
		ArrayList<byte[]> invitedPersonsImageList = new ArrayList<>();
		// inviteSent acts as a busy flag: it is set here and cleared by the result listener, so a
		// second invitation in between is refused.
		if(MainActivity.inviteSent || MainActivity.idLocked) {
			MainActivity.socket.emit("client-invitation-reply", invitationSenderName, invitationSenderId, MainActivity.userName, MainActivity.deviceId, false);
		}
		else {
			MainActivity.inviteSent = true;
			mainActivity.vibrate(200);
			for (int i = 0; i < invitedPersonsName.length(); ++i) {
				try {
					invitedPersonsNameList.add(invitedPersonsName.getString(i));
					invitedPersonsIdList.add(invitedPersonsId.getString(i));
				} catch (JSONException ignored) {
					// A name or id that fails to parse skips the whole entry, which keeps the
					// three lists the same length and aligned.
					continue;
				}

				try {
					// A missing or non-byte-array image becomes a null entry, so the user is still
					// listed.
					invitedPersonsImageList.add((byte[]) invitedPersonsImages.get(i));
				} catch (Exception ignored) {
					invitedPersonsImageList.add(null);
				}
			}
			Intent intent = new Intent(mainActivity, Receive_Invitation_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putString("sender_name", invitationSenderName);
			bundle.putString("sender_id", invitationSenderId);
			bundle.putByteArray("sender_image", senderImageBytes);
			bundle.putStringArrayList("invited_name_list", invitedPersonsNameList);
			bundle.putStringArrayList("invited_id_list", invitedPersonsIdList);
			for (int i = 0; i < invitedPersonsIdList.size(); ++i) {
				// Bundle has no list-of-byte-array put, so each image gets its own key built from
				// index i, matching position i in the name and id lists.
				bundle.putByteArray(StringLookup.concat(i, "image_list_item"), invitedPersonsImageList.get(i));
			}
			intent.putExtras(bundle);
			mainActivity.startActivity(intent);
			mainActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
}
