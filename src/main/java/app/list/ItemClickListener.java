/*
 * The three pending lists move in lockstep with privateChannelUsers, so one index removes the same
 * user from all four.
 */
package app.list;

import android.view.View;
import android.widget.AdapterView;

import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Mode 1: a tap on a row of the online users selects (or unselects) that user for an invitation
 * or a message; locked users cannot be chosen.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final int mode;

    public ItemClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainActivity a = activity;
        // enabledFlags true marks a row that cannot be picked, so the tap is ignored without any
        // sound.
        if (a.enabledFlags[position]) {
            return;
        }
        int index = MainActivity.privateChannelUsers.indexOf(a.userIds[position]);
        if (index >= 0) {
            // Example: with users [A, B] selected, tapping B finds index 1 and removes entry 1
            // from each list.
            MainActivity.privateChannelUsers.remove(index);
            a.pendingUsers.remove(index);
            a.pendingAvatars.remove(index);
        } else {
            MainActivity.privateChannelUsers.add(a.userIds[position]);
            a.pendingUsers.add(a.userNames[position]);
            a.pendingAvatars.add(a.userAvatars.get(position));
        }
        // index < 0 means the tap just added the user, so the row is marked and tinted translucent
        // green; otherwise it returns to transparent.
        a.busyFlags[position] = index < 0;
        view.setBackgroundColor(index < 0 ? 0x5533cc33 : 0);
        MainActivity.playSound(0);
    }
}
