package app.walkie.callbacks;

import android.view.View;
import android.widget.AdapterView;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Invoked when the user performs a long click on an item in the user list.
 * Gives short feedback, then opens the dialog for the selected user with
 * the user's name, ID and avatar.
 */
public final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MainActivity activity;

    public ItemLongClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent,
                                   View view,
                                   int position,
                                   long id) {
        activity.vibrate(100);

        // position indexes userNames, userIds and userAvatars together. UserListListener rebuilds
        // all three, and a position past the end of any of them throws.
        String uName = activity.userNames[position];
        String uId = activity.userIds[position];
        byte[] avatarBytes = (byte[]) activity.userAvatars.get(position);

        MainActivity.showReportDialog(activity, uName, uId, avatarBytes);

        // Returning false leaves the event unconsumed, so a short click can still follow.
        return false; // This indicates the long click was not consumed,
                      // so other listeners or default behavior can also handle it.
    }
}
