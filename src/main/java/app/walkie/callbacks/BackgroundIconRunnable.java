/*
 * Sets the main screen's mic icon background to one frame of the speaking animation, chosen by
 * index. It changes a view, so it must run on the UI thread.
 */
package app.walkie.callbacks;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

public final class BackgroundIconRunnable implements Runnable {
	public final int index;
	public BackgroundIconRunnable(int index) {
		this.index = index;
	}

	@Override
	public final void run() {
		// Index 0 and 1 map to frames 00001 and 00002, and index 2 to 9 map to frames 00004 to
		// 00011 in order. Index 10 maps to frame 00003. Any other index leaves the icon unchanged.
		switch (this.index) {
			case 0: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00001);
				break;
			}
			case 1: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00002);
				break;
			}
			case 2: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00004);
				break;
			}
			case 3: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00005);
				break;
			}
			case 4: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00006);
				break;
			}
			case 5: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00007);
				break;
			}
			case 6: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00008);
				break;
			}
			case 7: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00009);
				break;
			}
			case 8: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00010);
				break;
			}
			case 9: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00011);
				break;
			}
			case 10: {
				MainActivity.micIcon.setBackgroundResource(R.drawable.mic_speaking00003);
			}
		}
	}
}
