/*
 * Click handling for the language screen: modes 0 and 1 tick one checkbox, clear the other, swap
 * the continue button's drawable and set activity.language to 1 or 2. Any other mode saves that
 * language under "MEM1" and then either pushes it into MainActivity's static state or opens
 * First_Setting_Activity_1_2.
 */
package app.settings;

import app.bridge.TaggedDelegate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1_2;

public final class FirstSettingActivity1ClickListener implements View.OnClickListener {
    public final int mode;
    public final First_Setting_Activity_1 activity;


    public FirstSettingActivity1ClickListener(First_Setting_Activity_1 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {

                First_Setting_Activity_1 activity = this.activity;
                activity.englishCheckBox.setChecked(true);
                activity.persianCheckBox.setChecked(false);
                activity.continueButton.setBackgroundResource(R.drawable.button_en_small);
                // Value 1 goes with the English checkbox and its drawable, 2 with the other; the
                // default branch stores whichever value is current.
                activity.language = 1;
            }
            break;
            case 1: {

                activity.englishCheckBox.setChecked(false);
                activity.persianCheckBox.setChecked(true);
                activity.continueButton.setBackgroundResource(R.drawable.button_fa_small);
                activity.language = 2;
            }
            break;
            default: {

                First_Setting_Activity_1 activity = this.activity;
                TaggedDelegate prefs = TaggedDelegate.getLoginPrefs(activity);
                int lang = activity.language;

                SharedPreferences.Editor editor = ((SharedPreferences)prefs.payload).edit();
                editor.putInt("MEM1", lang);
                // commit writes synchronously, so the value is stored before this activity
                // finishes.
                editor.commit();

                boolean openedFromMain = false;
                try {
                    openedFromMain = MainActivity.openedFromMain;
                }
                catch(Exception ignored) {}

                // When opened from MainActivity, the flag is cleared, the new language and menu
                // text are applied, app info is sent only when online, and the screen closes
                // without going forward.
                if (openedFromMain) {

                    MainActivity.openedFromMain = false;
                    MainActivity.languageMode = activity.language;
                    MainActivity.updateMenuText();

                    if (MainActivity.online) {
                        MainActivity.sendAppInfo();
                    }

                    activity.finish();
                    return;
                }

                Intent intent = new Intent(activity, First_Setting_Activity_1_2.class);
                activity.startActivity(intent);

                // overridePendingTransition must follow startActivity to apply the slide
                // animation; finish removes this screen from the back stack.
                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();
            }
            break;
        }
    }
}
