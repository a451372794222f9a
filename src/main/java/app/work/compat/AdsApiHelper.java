/*
 * Static one-line wrappers around newer platform APIs: Topics requests, attribution measurement,
 * broadcast and activity options, audio track setup and job scheduling. Each passes its arguments
 * straight through, sometimes with fixed values added.
 */
package app.work.compat;

import android.adservices.measurement.MeasurementManager;
import android.adservices.topics.GetTopicsRequest;
import android.app.ActivityOptions;
import android.app.BroadcastOptions;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public abstract class AdsApiHelper {
    public static GetTopicsRequest.Builder newTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAppLovinSdkName(GetTopicsRequest.Builder builder) {
        // The setter returns the builder, so the result can be chained or built directly.
        return builder.setAdsSdkName("AppLovin");
    }

    public static GetTopicsRequest.Builder withGoogleAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.gms.ads");
    }

    public static void sendBroadcastWithOptions(Context context, Intent intent, Bundle bundle) {
        // A null receiver permission lets any receiver get the broadcast, while the bundle carries
        // the broadcast options.
        context.sendBroadcast(intent, null, bundle);
    }

    public static void setAudioContext(AudioTrack.Builder builder, Context context) {
        builder.setContext(context);
    }

    public static ActivityOptions allowBackgroundActivityStart(ActivityOptions activityOptions) {
        // Returns the options with background activity starts allowed for PendingIntents sent with
        // them.
        return activityOptions.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }

    public static void registerMeasurementSource(MeasurementManager measurementManager, Uri uri, Executor executor, OutcomeReceiver outcomeReceiver) {
        // A null input event registers the source as an event rather than a click.
        measurementManager.registerSource(uri, null, executor, outcomeReceiver);
    }

    public static BroadcastOptions enableShareIdentity(BroadcastOptions broadcastOptions) {
        return broadcastOptions.setShareIdentityEnabled(true);
    }

    public static JobScheduler forWorkNamespace(JobScheduler jobScheduler) {
        // The returned scheduler is scoped to this namespace, so it sees and schedules only jobs
        // in it.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }
}
