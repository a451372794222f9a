package app.walkie.callbacks;

import android.os.CountDownTimer;

import io.socket.emitter.Emitter;

import java.util.ArrayList;

import masih.vahida.privatewalkietalkie.main.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

public final class UserListListener implements Emitter.Listener {
    public final MainActivity activity;

    public UserListListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Processes a list of online users: their names, IDs, avatars
     * and status flags. Then updates the UI accordingly.
     */
    @Override
    public void call(Object... args) {
        int i;
        // args 1 to 5 are parallel JSONArrays indexed by user. Each activity array is sized from
        // its own source array, while the loop runs over the names length.
        JSONArray namesJson = (JSONArray) args[1];   // user names
        JSONArray idsJson = (JSONArray) args[2];     // user IDs
        JSONArray avatarsJson = (JSONArray) args[3]; // avatars
        JSONArray statesJson = (JSONArray) args[4];
        JSONArray flagsJson = (JSONArray) args[5];

        // All user state is replaced, not merged, on each list event.
        activity.usersJson = new JSONArray();

        activity.userNames = new String[namesJson.length()];
        activity.userIds = new String[idsJson.length()];

        activity.enabledFlags = new boolean[statesJson.length()];

        // Temp lists to build the user adapter
        ArrayList names = new ArrayList();
        ArrayList shortIds = new ArrayList();
        ArrayList states = new ArrayList();
        ArrayList flags = new ArrayList();
        activity.userAvatars = new ArrayList();

        // Clear old references
        activity.pendingUsers.clear();
        MainActivity.privateChannelUsers.clear();
        activity.pendingAvatars.clear();

        // Iterate through each user
        for (i = 0; i < namesJson.length(); i++) {
            // An index missing from any array throws JSONException, which skips that user. Nothing
            // is then added to the adapter lists or userAvatars for it.
            try {
                // Extract data for i-th user
                activity.userNames[i] = namesJson.getString(i);
                activity.userIds[i] = idsJson.getString(i);
                activity.enabledFlags[i] = statesJson.getBoolean(i);
                boolean flag = flagsJson.getBoolean(i);

                names.add(activity.userNames[i]);
                // The short ID is the substring in userIds[i]
                shortIds.add(activity.userIds[i].substring(3, 8));
                states.add(activity.enabledFlags[i]);
                flags.add(flag);

                // Attempt to parse the avatar for user i
                try {
                    // A missing or non-byte[] avatar stores null, so userAvatars stays aligned
                    // with names.
                    activity.userAvatars.add((byte[]) avatarsJson.get(i));
                } catch (Exception e) {
                    // If no avatar or error, store null
                    activity.userAvatars.add(null);
                }
            } catch (JSONException e) {
                // Skip users whose data can't be read
            }
        }

        // Counts and selections reset to one slot per name on every refresh.
        activity.levels = new int[namesJson.length()];
        activity.busyFlags = new boolean[namesJson.length()];

        // Refresh the user list on the UI thread
        activity.runOnUiThread(new DeferredTask(this, names, shortIds, states, flags, 0));

        // Reset the flag after we finish updating
        MainActivity.userListRequested = false;

        // Cancel the PTT-limit timer if it was running
        CountDownTimer countDownTimer = MainActivity.pttLimitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
