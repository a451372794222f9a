// Stand-in for the wakeful service start helper: a plain startService.
package app.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class WakefulStarter {
    public static ComponentName start(Context context, Intent intent) {
        return context.startService(intent);
    }
}
