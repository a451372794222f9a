/*
 * Receives the outcome of an invitation from the socket. It acts only while a request is pending:
 * it clears pendingRequest and inviteSent, picks English or Persian messages by languageMode, and
 * hands the result to ResultToastRunnable on the UI thread.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class InvitationResultListener implements Emitter.Listener {
	public final MainActivity activity;

	public InvitationResultListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call(Object... values) {
		// A result with no pending request is ignored, so only the first result after a request is
		// shown.
		if (MainActivity.pendingRequest) {
			MainActivity.pendingRequest = false;
			String senderName = (String)values[0];
			String senderId = (String)values[1];
			int channelNumber = (Integer)values[2];
			// result picks the message slot in ResultToastRunnable: 1 success, 0 failure, 2 no
			// free channel.
			int result = (Integer)values[3];
			String[] messages = new String[5];
			if (MainActivity.languageMode == 1) {
				messages[0] = "The invitation was successful";
				messages[1] = "Unfortunately the invitation was not successful";
				messages[2] = "There is no free channel available at the moment";
			} else {
				messages[0] = "دعوت موفقیت آمیز بود";
				messages[1] = "متاسفانه دعوت موفقیت آمیز نبود";
				messages[2] = "در حال حاضر کانال خالی وجود ندارد";
			}
			MainActivity.inviteSent = false;
			this.activity.runOnUiThread(new ResultToastRunnable(this, result, messages, channelNumber));
		}
	}
}
