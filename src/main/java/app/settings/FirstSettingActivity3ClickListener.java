/*
 * Click handling for the group screen, where the mode field selects the action. Modes 2 to 6
 * choose groups 1 to 5 by setting selectedGroup and calling selectGroup; mode 1 returns to
 * First_Setting_Activity_2. Mode 0 saves a chosen group under "MEM2", copies it to
 * MainActivity.userGroup and opens First_Setting_Activity_5 when opened from MainActivity or
 * First_Setting_Activity_4 otherwise; with no valid group it shows an error dialog.
 */
package app.settings;

import app.bridge.TaggedDelegate;
import app.dialogs.ActionClickListener;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import masih.vahida.privatewalkietalkie.R;
import masih.vahida.privatewalkietalkie.main.MainActivity;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_2;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_3;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_4;
import masih.vahida.privatewalkietalkie.settings.First_Setting_Activity_5;

public final class FirstSettingActivity3ClickListener implements View.OnClickListener {

    public final int mode;
    public final First_Setting_Activity_3 activity;


    public FirstSettingActivity3ClickListener(First_Setting_Activity_3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) { switch(mode) {
    case 0: {

        // The flag is only read here, not cleared, so it is still set when
        // First_Setting_Activity_5 opens.
        boolean openedFromMain = false;
        try {
            openedFromMain = MainActivity.openedFromMain;
        }
        catch (Exception ignored) {}

        First_Setting_Activity_3 activity = this.activity;

        // Only groups 1 to 5, the values modes 2 to 6 assign, pass; any other value, such as 0,
        // falls through to the error dialog.
        if (activity.selectedGroup > 0 && activity.selectedGroup < 6) {

            TaggedDelegate prefs = TaggedDelegate.getLoginPrefs(activity);
            int group = activity.selectedGroup;

            SharedPreferences.Editor editor = ((SharedPreferences)prefs.payload).edit();
            editor.putInt("MEM2", group);
            editor.commit();

            try {
                MainActivity.userGroup = activity.selectedGroup;
            }
            catch(Exception ignored) {}

            // Opened from MainActivity skips First_Setting_Activity_4 and goes straight to
            // First_Setting_Activity_5.
            if (openedFromMain) {

                Intent intent = new Intent(activity, First_Setting_Activity_5.class);
                activity.startActivity(intent);

                activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                activity.finish();
                return;
            }

            Intent intent = new Intent(activity, First_Setting_Activity_4.class);
            activity.startActivity(intent);

            activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            activity.finish();
            // Returning keeps a saved group from also showing the error dialog below.
            return;
        }

        // The dialog texts come from activity.messages slots 0 to 2 instead of being built here.
        AlertDialog.Builder errorDialog = new AlertDialog.Builder(activity).setIcon(R.drawable.error_icon).setTitle(activity.messages[0]).setMessage(activity.messages[1]);

        errorDialog.setPositiveButton(activity.messages[2], new ActionClickListener(15));
        errorDialog.show();
    }
    break;
    case 1: {
        First_Setting_Activity_3 activity = this.activity;
        // Going back does not save the group chosen on this screen.
        Intent intent = new Intent(activity, First_Setting_Activity_2.class);
        activity.startActivity(intent);

        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        activity.finish();
    }
    break;
    case 2: {
        First_Setting_Activity_3 activity = this.activity;
        activity.selectedGroup = 1;
        activity.selectGroup(1);
    }
    break;
    case 3: {
        First_Setting_Activity_3 activity = this.activity;
        activity.selectedGroup = 2;
        activity.selectGroup(2);
    }
    break;
    case 4: {
        First_Setting_Activity_3 activity = this.activity;
        activity.selectedGroup = 3;
        activity.selectGroup(3);
    }
    break;
    case 5: {
        First_Setting_Activity_3 activity = this.activity;
        activity.selectedGroup = 4;
        activity.selectGroup(4);
    }
    break;
    // The default branch covers mode 6 and any other unmatched mode, all choosing group 5.
    default: {
        First_Setting_Activity_3 activity = this.activity;
        activity.selectedGroup = 5;
        activity.selectGroup(5);
    }
    break;
    }}
}
