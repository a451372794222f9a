/*
 * Dialog button handler for MainActivity: kind 0 calls returnToChannelOne, and any other kind
 * finishes the activity, whichever button was pressed.
 */
package app.walkie.callbacks;

import android.content.DialogInterface;

import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
	public final int kind;
	public final MainActivity activity;

	public DialogClickListener(MainActivity mainActivity, int kind) {
		this.kind = kind;
		this.activity = mainActivity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (this.kind) {
			case 0: {
				this.activity.returnToChannelOne();
				break;
			}
			default: {
				this.activity.finish();
			}

		}
	}
}
