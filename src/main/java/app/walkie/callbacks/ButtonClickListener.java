/*
 * Handles button taps in the app's dialogs, with one listener class serving many buttons through
 * kind. Kind 0 closes the dialog and calls the owner's showInterstitialIfDue, and kinds 1 to 6
 * start subscription purchases. Kinds 7 and 8 switch the channel scope to global or local and
 * reconnect when online, and 9 opens the private-code dialog. Other kinds open a popup's link or
 * store page. Every branch dismisses the dialog given at construction, and state changes go to
 * MainActivity statics and the login preferences.
 */
package app.walkie.callbacks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import app.bridge.TaggedDelegate;

import app.walkietalkie.callbacks.DialogDismissListener;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * kind picks both the action and owner's type: kinds 0 to 9 need a MainActivity, any other a
 * PopupDialogTask.
 */
public final class ButtonClickListener implements View.OnClickListener {
	public final int kind;

	public final Object owner;
	public final AlertDialog dialog;

	public ButtonClickListener(Object owner, AlertDialog dialog, int kind) {
		this.kind = kind;
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (this.kind) {
			case 0: {
				this.dialog.dismiss();
				((MainActivity) this.owner).showInterstitialIfDue();
				break;
			}
			// Kinds come in pairs per plan: 1 and 2 buy plan 1, 3 and 4 plan 2, 5 and 6 plan 3.
			case 1: {
				((MainActivity) this.owner).buySubscription(1);
				this.dialog.dismiss();
				break;
			}
			case 2: {
				((MainActivity) this.owner).buySubscription(1);
				this.dialog.dismiss();
				break;
			}
			case 3: {
				((MainActivity) this.owner).buySubscription(2);
				this.dialog.dismiss();
				break;
			}
			case 4: {
				((MainActivity) this.owner).buySubscription(2);
				this.dialog.dismiss();
				break;
			}
			case 5: {
				((MainActivity) this.owner).buySubscription(3);
				this.dialog.dismiss();
				break;
			}
			case 6: {
				((MainActivity) this.owner).buySubscription(3);
				this.dialog.dismiss();
				break;
			}
			case 7: {
				// privateMode is cleared first, so the value saved under MEM9 below is always
				// false.
				MainActivity.privateMode = false;
				MainActivity mainActivity = (MainActivity) this.owner;
				TaggedDelegate loginPrefsHelper = TaggedDelegate.getLoginPrefs(mainActivity);
				boolean isPrivateChannel = MainActivity.privateMode;
				SharedPreferences.Editor edit = ((SharedPreferences)loginPrefsHelper.payload).edit();
				edit.putBoolean("MEM9", isPrivateChannel);
				// commit writes synchronously, so the setting is stored before any reconnect
				// below.
				edit.commit();
				MainActivity.channelScope = "GLOBAL";
				MainActivity.channelTypeButton.setText("GLOBAL");
				MainActivity.channelTypeButton.setBackgroundResource(R.drawable.border_button);
				// The socket is cycled only when online, so the new scope reaches the live
				// connection; offline, only the fields and button change.
				if (MainActivity.online) {
					mainActivity.disconnectSocket();
					mainActivity.connectSocket();
				}
				this.dialog.dismiss();
				break;
			}
			// Same steps as kind 7, but with LOCAL and the other border drawable.
			case 8: {
				MainActivity.privateMode = false;
				MainActivity mainActivity = (MainActivity) this.owner;
				TaggedDelegate loginPrefsHelper = TaggedDelegate.getLoginPrefs(mainActivity);
				boolean isPrivateChannel = MainActivity.privateMode;
				SharedPreferences.Editor edit = ((SharedPreferences)loginPrefsHelper.payload).edit();
				edit.putBoolean("MEM9", isPrivateChannel);
				edit.commit();
				MainActivity.channelScope = "LOCAL";
				MainActivity.channelTypeButton.setText("LOCAL");
				MainActivity.channelTypeButton.setBackgroundResource(R.drawable.border_button0);
				if (MainActivity.online) {
					mainActivity.disconnectSocket();
					mainActivity.connectSocket();
				}
				this.dialog.dismiss();
				break;
			}
			case 9: {
				MainActivity mainActivity = (MainActivity) this.owner;
				String[] labels = new String[5];
				// languageMode 1 picks the English labels, and any other value the Persian ones.
				if (MainActivity.languageMode == 1) {
					labels[0] = "Activate";
					labels[1] = "Return";
					labels[2] = "Private code";
				} else {
					labels[0] = "فعال";
					labels[1] = "بازکشت";
					labels[2] = "کد رمز";
				}
				AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
				View view = mainActivity.getLayoutInflater().inflate(R.layout.dialog_private_code, null);
				builder.setView(view);
				builder.setTitle("");
				AlertDialog codeDialog = builder.create();
				codeDialog.show();

				TextView agreementText = view.findViewById(R.id.pcFarsi);
				Button btnActivate = view.findViewById(R.id.pcActivate);
				Button btnReturn = view.findViewById(R.id.pcReturn);
				EditText codeEdit = view.findViewById(R.id.pcEditText);
				codeEdit.setMaxEms(20);

				TaggedDelegate loginPrefsHelper = TaggedDelegate.getLoginPrefs(mainActivity);
				String privateCode = ((SharedPreferences)loginPrefsHelper.payload).getString("MEM10", "---");
				// A stored code shorter than 14 characters, including the default "---" when MEM10
				// is unset, is replaced by the device id.
				codeEdit.setText(privateCode.length() < 14 ? MainActivity.deviceId : privateCode);
				btnActivate.setText(labels[0]);
				btnReturn.setText(labels[1]);

				try {
					InputStream inputStream;
					if (MainActivity.languageMode == 1) {
						inputStream = mainActivity.getResources().openRawResource(R.raw.agreement);
						// English text is left-aligned and Persian text right-aligned.
						agreementText.setGravity(Gravity.LEFT);
					} else {
						inputStream = mainActivity.getResources().openRawResource(R.raw.agreement0);
						agreementText.setGravity(Gravity.RIGHT);
					}
					// The buffer is sized by available() and filled with one read. On IOException
					// the text view keeps the text its layout gives it.
					byte[] buffer = new byte[inputStream.available()];
					inputStream.read(buffer);
					inputStream.close();
					agreementText.setText(new String(buffer));
				} catch (IOException ignored) {
				}
				// Activate gets the labels, the edit box and the new dialog to work with the
				// entered code. Return only closes the code dialog.
				btnActivate.setOnClickListener(new ClickHandler(mainActivity, labels, codeEdit, codeDialog));
				btnReturn.setOnClickListener(new DialogDismissListener(codeDialog, 4));
				// Closes the dialog that opened this one, while the new code dialog stays open.
				this.dialog.dismiss();
				break;
			}
			default: {
				// Here the owner is a PopupDialogTask. Its linkType "link" opens linkTarget as a
				// URL, and any other type treats it as a store package id.
				PopupDialogTask popup = (PopupDialogTask)this.owner;
				String linkTarget = popup.linkTarget;
				PopupPageListener listener = popup.owner;
				if (popup.linkType.equals("link")) {
					listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkTarget)));
				} else {
					Intent intent;
					// With no app to handle the market: URI, the user gets a toast instead of an
					// uncaught ActivityNotFoundException.
					Uri uri = Uri.parse("market://details?id=" + linkTarget);
					intent = new Intent(Intent.ACTION_VIEW, uri);
					try {
						listener.activity.startActivity(intent);
					} catch (ActivityNotFoundException exception) {
						Toast.makeText(listener.activity, " unable to find market app", Toast.LENGTH_LONG).show();
					}
				}
				this.dialog.dismiss();
				break;
			}
		}
	}
}
