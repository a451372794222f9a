/*
 * Handles messages on a looper thread: one with what == 1 gets a status code from availability.c
 * for the application context and, for four ConnectionResult codes, builds a PendingIntent from
 * availability.b and hands it to availability.h. Keeping the application context means no Activity
 * is held.
 */
package app.playservices;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.internal.base.zau;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlayServicesErrorHandler extends zau {

    public final GoogleApiAvailability availability;
    public final Context context;

    public PlayServicesErrorHandler(GoogleApiAvailability availability, Context context) {
        // Uses the calling thread's looper, or the main looper when the thread has none, such as a
        // plain background thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.availability = availability;
        this.context = context.getApplicationContext();
    }


    @Override // Handler
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            final int checkType = GoogleApiAvailabilityLight.a;
            GoogleApiAvailability availability = this.availability;
            Context context = this.context;

            int code = availability.c(context, checkType);

            AtomicBoolean ok = GooglePlayServicesUtilLight.a;
            // Only these four codes lead to a call; any other code, SUCCESS included, is ignored.
            if (code == ConnectionResult.SERVICE_MISSING
                    || code == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                    || code == ConnectionResult.SERVICE_DISABLED
                    || code == ConnectionResult.SERVICE_INVALID) {
                Intent intent = availability.b(code, context, "");
                // A null intent yields a null PendingIntent; FLAG_IMMUTABLE is needed when
                // targeting Android 12 or later, and FLAG_UPDATE_CURRENT refreshes an existing one
                // for request code 0.
                PendingIntent pendingIntent = intent == null ? null
                        : PendingIntent.getActivity(
                                context,
                                0,
                                intent,
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                        );

                availability.h(context, code, pendingIntent);
            }
        }
    }
}
