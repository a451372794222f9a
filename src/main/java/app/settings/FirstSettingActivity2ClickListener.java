/*
 * Click handling for the name screen. Mode 0 validates the text of nameField, shows an error
 * dialog in the activity's language when a check fails, and otherwise saves the trimmed name under
 * "MEM3", copies it to MainActivity.userName and opens First_Setting_Activity_3. Any other mode
 * goes back: it just closes when opened from MainActivity, else saves the trimmed name unvalidated
 * and returns to First_Setting_Activity_1.
 */
package app.settings;

import app.bridge.TaggedDelegate;
import app.dialogs.ActionClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_2;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_3;

public final class FirstSettingActivity2ClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final First_Setting_Activity_2 activity;


    public FirstSettingActivity2ClickListener(First_Setting_Activity_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {

                boolean hasError = false;
                // Only slots 0 to 2 are read: dialog title, message and button label.
                String[] messages = new String[5];

                First_Setting_Activity_2 activity = this.activity;

                int lang = activity.language;
                // Language values other than 1 and 2 leave the title and button label null.
                if (lang == 1) {
                    messages[0] = "Error";
                    messages[2] = "";
                }
                else if (lang == 2) {
                    messages[0] = "";
                    messages[2] = "";
                }

                // Each failing check overwrites messages[1], so the dialog shows the last failure
                // found; for 15 spaces, the too-long message is replaced by the all-spaces one.
                if (TextUtils.isEmpty(activity.nameField.getText())) {
                    hasError = true;

                    // Any language other than 1 gets the escaped language-2 text.
                    if (activity.language == 1) {
                        messages[1] = "Please enter a name";
                    } else {
                        messages[1] = "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0627\u0645 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
                    }
                }

                // Length is taken before trimming, so surrounding spaces count: " abcdefghijk " is
                // 13 characters and fails although the trimmed name has 11.
                if (activity.nameField.getText().length() > 12) {
                    hasError = true;

                    if (activity.language == 1) {
                        messages[1] = "Name can't be more than 12 characters";
                    } else {
                        messages[1] = "\u0646\u0627\u0645 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u0628\u06cc\u0634 \u0627\u0632 12 \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631 \u0628\u0627\u0634\u062f";
                    }
                }

                // name is all spaces?!
                if (activity.nameField.getText().toString().trim().length() == 0) {
                    hasError = true;

                    if (activity.language == 1) {
                        messages[1] = "Please enter a name";
                    } else {
                        messages[1] = "\u0644\u0637\u0641\u0627 \u06cc\u06a9 \u0646\u0627\u0645 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f";
                    }

                }
                else {

                    // The trimmed text is non-empty here, so substring(0, 1) cannot go out of
                    // range.
                    String firstChar = activity.nameField.getText().toString().trim().substring(0, 1);

                    // starts with space
                    if (firstChar.equals(" ")) {
                        hasError = true;

                        if (activity.language == 1) {
                            messages[1] = "Name can't start with space";
                        } else {
                            messages[1] = "\u0646\u0627\u0645 \u0646\u0645\u06cc \u062a\u0648\u0627\u0646\u062f \u0628\u0627 \u0641\u0627\u0635\u0644\u0647 \u0634\u0631\u0648\u0639 \u0634\u0648\u062f";
                        }
                    }
                }

                if (hasError) {
                    AlertDialog.Builder errorDialog = new AlertDialog.Builder(activity).setIcon(R.drawable.error_icon).setTitle(messages[0]).setMessage(messages[1]);

                    errorDialog.setPositiveButton(messages[2], new ActionClickListener(14));
                    errorDialog.show();
                    // Returning here means nothing is saved and the screen stays open until the
                    // name passes.
                    return;
                }

                // The stored name is trimmed, so " Sam " is kept as "Sam".
                String name = activity.nameField.getText().toString().trim();
                try {
                    MainActivity.userName = name;
                }catch(Exception ignored) {}

                SharedPreferences.Editor editor = ((SharedPreferences)TaggedDelegate.getLoginPrefs(activity).payload).edit();
                editor.putString("MEM3", name);
                // commit writes synchronously before the next screen starts.
                editor.commit();

                try {
                    MainActivity.userName = name;
                }
                catch (Exception ignored) {}

                Intent intent = new Intent(activity, First_Setting_Activity_3.class);
                activity.startActivity(intent);

                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();
            }
            break;
            default: {

                boolean openedFromMain = false;
                try {
                    openedFromMain = MainActivity.openedFromMain;
                } catch (Exception ignored) {
                }

                First_Setting_Activity_2 activity = this.activity;

                // When opened from MainActivity, going back only clears the flag and closes,
                // without saving the field.
                if (openedFromMain) {
                    MainActivity.openedFromMain = false;
                    activity.finish();
                    return;
                }

                TaggedDelegate prefs = TaggedDelegate.getLoginPrefs(activity);
                // This path saves the name without the checks above, so an empty or over-long
                // value can be stored.
                String name = activity.nameField.getText().toString().trim();

                SharedPreferences.Editor editor = ((SharedPreferences)prefs.payload).edit();
                editor.putString("MEM3", name);
                editor.commit();

                // Returns to First_Setting_Activity_1 with the same slide animation used for
                // forward moves.
                Intent intent = new Intent(activity, First_Setting_Activity_1.class);
                activity.startActivity(intent);

                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();

            }
        }
    }
}
