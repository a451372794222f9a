package app.work.compat;

import android.app.job.JobInfo;
import android.media.LoudnessCodecController;

import com.google.android.gms.internal.ads.hc;
import com.google.android.gms.internal.ads.hf;

public abstract class LoudnessApiHelper {
    /**
     * i is passed as the audio session id the controller attaches to.
     */
    public static LoudnessCodecController createLoudnessController(int i, hf hfVar) {
        return LoudnessCodecController.create(i, hc.INSTANCE, hfVar);
    }

    /**
     * The tag labels this job in system traces.
     */
    public static void applyTraceTag(JobInfo.Builder builder, String str) {
        builder.setTraceTag(str);
    }
}
