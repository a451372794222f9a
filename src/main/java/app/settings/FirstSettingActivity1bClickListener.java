/*
 * Click handling for the screen after language selection: mode 0 moves forward to
 * First_Setting_Activity_2, or just closes when opened from MainActivity. Any other mode writes a
 * false boolean to the preferences from TaggedDelegate.getLoginPrefs and, when opened from
 * MainActivity, starts MainActivity with an EXIT extra before closing.
 */
package app.settings;

import app.bridge.TaggedDelegate;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_1_2;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_2;

public final class FirstSettingActivity1bClickListener implements View.OnClickListener {
    public final int mode;
    public final First_Setting_Activity_1_2 activity;


    public FirstSettingActivity1bClickListener(First_Setting_Activity_1_2 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0: {

                boolean openedFromMain = false;
                try {
                    // The read is guarded, so any exception leaves the flag false and the normal
                    // forward path is taken.
                    openedFromMain = MainActivity.openedFromMain;
                }
                catch(Exception ignored) {}

                First_Setting_Activity_1_2 activity = this.activity;

                if (openedFromMain) {

                    // The flag is cleared before closing, so later reads see false and take their
                    // normal path.
                    MainActivity.openedFromMain = false;
                    activity.finish();
                    return;
                }

                Intent intent = new Intent(activity, First_Setting_Activity_2.class);
                activity.startActivity(intent);

                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();
            }
            break;
            default: {

                First_Setting_Activity_1_2 activity = this.activity;

                TaggedDelegate prefs = TaggedDelegate.getLoginPrefs(activity);

                SharedPreferences.Editor editor = ((SharedPreferences)prefs.payload).edit();
                editor.putBoolean("", false);
                editor.commit();

                boolean openedFromMain = false;
                try {
                    openedFromMain = MainActivity.openedFromMain;
                }
                catch (Exception ignored) {}

                if (openedFromMain) {

                    MainActivity.openedFromMain = false;
                    Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
                    // CLEAR_TOP closes any activities above an existing MainActivity in the task
                    // and delivers this intent to it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXIT", true);
                    activity.startActivity(intent);
                }

                // This screen finishes in both cases, whether or not MainActivity was started.
                activity.finish();
            }
            break;
        }
    }
}
