// Stand-in for Firebase Messaging's intent handler: handling an intent does nothing.
package app.task;

import android.content.Intent;

public class IntentHandler {
    public void handleIntent(Intent intent) {
    }
}
