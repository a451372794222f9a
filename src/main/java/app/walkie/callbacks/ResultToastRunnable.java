/*
 * One Runnable class for two jobs, chosen by kind at construction. Kind 0 shows an invitation
 * result and may move the user to the invited channel. Kind 1 passes code, level and a Bundle to
 * the holder's callback through onActivityResized. The shared fields hold different things per
 * kind: code is the result code or the first callback value, level the channel number or the
 * second value, and data the message array or the Bundle.
 */
package app.walkie.callbacks;

import android.os.Bundle;
import android.widget.Toast;

import masih.vahida.privatewalkietalkie.extra.message.Receive_Invitation_Activity;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class ResultToastRunnable implements Runnable {
	public final int kind;

	public final Object owner;

	public final int code;

	public final int level;

	/**
	 * Cloneable is a common supertype of String[] and Bundle, so one field can hold either.
	 */
	public final Cloneable data;

	public ResultToastRunnable(lifecycle.ActivityResultHolder activityResultCallback, int code, int level, Bundle bundle) {
		this.kind = 1;
		this.owner = activityResultCallback;
		this.code = code;
		this.level = level;
		this.data = bundle;
	}

	/**
	 * The argument order differs from the other constructor: the third argument is the messages
	 * and the fourth the channel stored in level.
	 */
	public ResultToastRunnable(InvitationResultListener invitationResultListener, int code, String[] data, int level) {
		this.kind = 0;
		this.owner = invitationResultListener;
		this.code = code;
		this.data = data;
		this.level = level;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 0: {
				String[] messages = (String[]) this.data;
				MainActivity mainActivity = ((InvitationResultListener) this.owner).activity;
				int resultCode = this.code;
				// Result 1 shows messages[0], 0 shows messages[1] and 2 shows messages[2]. Any other
				// code does nothing.
				if (resultCode == 1) {
					Toast.makeText(mainActivity, messages[0], Toast.LENGTH_LONG).show();
					MainActivity.playSound(6);
					// On success the invited channel becomes the current one, the counter is
					// redrawn, sendConnect is called and the user list is reset.
					MainActivity.channelNumber = this.level;
					MainActivity.counterText.setText(MainActivity.getCounterText());
					MainActivity.counterText.setTextSize(45.0F);
					MainActivity.sendConnect();
					mainActivity.resetUserList();
				} else if (resultCode == 0) {
					Toast.makeText(mainActivity, messages[1], Toast.LENGTH_LONG).show();
					// Both failure cases close the open invitation screen through its static
					// instance, which must be non-null here.
					Receive_Invitation_Activity.instance.finish();
				} else if (resultCode == 2) {
					Toast.makeText(mainActivity, messages[2], Toast.LENGTH_LONG).show();
					Receive_Invitation_Activity.instance.finish();
				}
				break;
			}
			default: {
				lifecycle.ActivityResizeCallback activityResultCallback = ((lifecycle.ActivityResultHolder) this.owner).callback;
				Bundle bundle = (Bundle)this.data;
				activityResultCallback.onActivityResized(this.code, this.level, bundle);
			}
		}
	}
}
