/*
 * Handles the buttons of the sound setup screen, First_Setting_Activity_5, by id. Id 0 toggles
 * soundEnabled and shows it in the checkbox. Id 1 stores the choice as MEM11 in the login
 * preferences, then either applies it to the running MainActivity's statics or launches
 * MainActivity. Any other id goes back to activity 3 or 4. Every leaving path finishes this
 * screen.
 */
package app.settings;

import app.bridge.TaggedDelegate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_3;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_5;

public final class FirstSettingActivity5Listener implements View.OnClickListener {
    public final int id;
    public final First_Setting_Activity_5 activity;

    public FirstSettingActivity5Listener(First_Setting_Activity_5 activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean openedFromMain;
        switch (this.id) {
            case 0: {
                First_Setting_Activity_5 activity = this.activity;
                if (activity.soundEnabled) {
                    activity.soundEnabled = false;
                } else {
                    activity.soundEnabled = true;
                }
                // The checkbox is set from the field, so it always shows the value just toggled.
                activity.soundEffectsBox.setChecked(activity.soundEnabled);
                return;
            }
            case 1: {
                First_Setting_Activity_5 activity = this.activity;
                SharedPreferences.Editor editor = ((SharedPreferences) TaggedDelegate.getLoginPrefs(activity).payload).edit();
                // The choice is committed before any navigation, so it is saved on both paths
                // below.
                editor.putBoolean("MEM11", activity.soundEnabled);
                editor.commit();
                // If reading the flag throws, it stays false and MainActivity is launched fresh.
                boolean wasOpenedFromMain = false;
                try {
                    wasOpenedFromMain = MainActivity.openedFromMain;
                } catch (Exception e) {
                }
                // When openedFromMain is set, the flag is cleared and the sound choice is applied to
                // MainActivity directly instead of launching it. Effects start only if sound is
                // enabled.
                if (wasOpenedFromMain) {
                    MainActivity.openedFromMain = false;
                    boolean soundOn = activity.soundEnabled;
                    MainActivity.soundOn = soundOn;
                    // With sound off, only the static flag is set; nothing is called here to stop
                    // sounds.
                    if (soundOn) {
                        MainActivity.resumeSounds();
                        MainActivity.startSoundEffects();
                    }
                } else {
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                activity.finish();
                return;
            }
            default: {
                try {
                    openedFromMain = MainActivity.openedFromMain;
                } catch (Exception e) {
                    // An exception while reading the flag sends back to activity 4.
                    openedFromMain = false;
                }
                First_Setting_Activity_5 activity = this.activity;
                // Back goes to activity 3 when openedFromMain is set, otherwise to activity 4.
                if (openedFromMain) {
                    activity.startActivity(new Intent(activity, First_Setting_Activity_3.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else {
                    activity.startActivity(new Intent(activity, First_Setting_Activity_4.class));
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }
                activity.finish();
                return;
            }
        }
    }
}
