/*
 * Holds what building system jobs needs: a logger, an enabled flag, and the ComponentName of
 * SystemJobService resolved against the application's package. The static block runs
 * Logger.tagWithPrefix once when the class loads.
 */
package app.work.compat;

import app.work.Logger;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class SystemJobInfoConverter {
    public final  boolean enabled;
    public final  ComponentName serviceComponent;
    public final  Logger mLogger;

    static {
        Logger.tagWithPrefix("SystemJobInfoConverter");
    }

    public SystemJobInfoConverter(Context context, Logger mLogger, boolean enabled) {
        this.mLogger = mLogger;
        Context applicationContext = context.getApplicationContext();
        this.serviceComponent = new ComponentName(applicationContext, SystemJobService.class);
        this.enabled = enabled;
    }
}
