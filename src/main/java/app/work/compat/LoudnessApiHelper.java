/*
 * Two static wrappers. One creates a LoudnessCodecController for an audio session, passing
 * hc.INSTANCE and the given listener. The other sets a trace tag on a JobInfo.Builder.
 */
package app.work.compat;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;

import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.hf;

public abstract class LoudnessApiHelper {
    /**
     * sessionId is the audio session id the controller attaches to.
     */
    public static LoudnessCodecController createLoudnessController(int sessionId, hf listener) {
        return LoudnessCodecController.create(sessionId, hc.INSTANCE, listener);
    }

    public static void applyTraceTag(JobInfo.Builder builder, String traceTag) {
        builder.setTraceTag(traceTag);
    }
}
