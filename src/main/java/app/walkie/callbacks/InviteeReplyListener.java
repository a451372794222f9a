/*
 * Emitter listener that unpacks an event and passes its second argument, its Boolean third
 * argument and a new five-slot String array to a mode-0 TaskRunnable on the UI thread.
 */
package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class InviteeReplyListener implements Emitter.Listener {
	public final MainActivity activity;
	public InviteeReplyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call(Object... values) {
		// values must hold at least three entries typed String, String, Boolean; anything else
		// throws here, before a task is posted.
		String userName = (String)values[0];
		String userId = (String)values[1];
		boolean acceptReply = (Boolean)values[2];
		String[] messages = new String[5];
		this.activity.runOnUiThread(new TaskRunnable(0, this, userId, messages, acceptReply));
	}
}
