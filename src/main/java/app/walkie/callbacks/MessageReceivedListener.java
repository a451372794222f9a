/*
 * Turns an incoming socket message into the message screen. Unless idLocked is set, it vibrates
 * and opens Receive_Message_Activity with the sender name and id, the text, and the voice and
 * image bytes in the intent extras.
 */
package app.walkie.callbacks;

import android.content.Intent;
import android.os.Bundle;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.extra.message.Receive_Message_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class MessageReceivedListener implements Emitter.Listener {
	public final MainActivity activity;

	public MessageReceivedListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call(Object... values) {
		// Values are positional: type, sender name, sender id, text, voice bytes, image bytes. A
		// wrong type or a shorter array throws before the lock is checked.
		int messageType = (Integer)values[0];
        String senderName = (String)values[1];
        String senderId = (String)values[2];
        String textMessage = (String)values[3];
        byte[] voiceBytes = (byte[])values[4];
        byte[] imageBytes = (byte[])values[5];
        // With idLocked (the privacy lock) set, the message is dropped with no vibration and no screen.
        if(!MainActivity.idLocked) {
			this.activity.vibrate(200);
			Intent intent = new Intent(this.activity, Receive_Message_Activity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", senderName);
			bundle.putString("id", senderId);
			bundle.putString("text_message", textMessage);
			bundle.putByteArray("voice_message", voiceBytes);
			bundle.putByteArray("image_bytes", imageBytes);
			intent.putExtras(bundle);
			this.activity.startActivity(intent);
			// Replaces the default activity animation with a fade in and fade out.
			this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}
}
