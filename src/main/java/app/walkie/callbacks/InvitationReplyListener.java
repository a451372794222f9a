package app.walkie.callbacks;

import io.socket.emitter.Emitter;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class InvitationReplyListener implements Emitter.Listener {
	public final MainActivity activity;
	public InvitationReplyListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void call(Object... values) {
		String acceptDeviceName = (String)values[0];
		String userId = (String)values[1];
		boolean acceptReply = (boolean)(Boolean)values[2];
		String[] strList = new String[5];
		TaskRunnable runnable = new TaskRunnable(0, this, userId, strList, acceptReply);
		this.activity.runOnUiThread(runnable);
	}
}
