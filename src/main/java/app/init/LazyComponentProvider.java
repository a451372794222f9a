/*
 * One provider class serves three kinds of lazy value, chosen by id. Id 0 builds a
 * DataCollectionConfig for an AppInstance. Id 1 submits a RunJobTask to a JobRunner's executor.
 * Any other id creates a UsageStorage for a context and key. The fields context and argument hold
 * different types for each id, and get casts them to match. Building an instance with a mismatched
 * id therefore fails with ClassCastException only when get is called.
 */
package app.init;

import app.firebase.AppInstance;

import app.compat.ProtectedStorage;
import app.config.DataCollectionConfig;
import app.events.EventPublisher;
import app.inject.ValueProvider;
import app.jobs.JobRunner;
import app.jobs.JobSpec;
import app.task.RunJobTask;
import app.usage.UsageStorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public final class LazyComponentProvider implements ValueProvider {
    public final int id;
    public final Object context;
    public final Object argument;


    /**
     * Fixes id 2, which get handles in its default branch, so this provider yields a UsageStorage
     * for the context and key.
     */
    public LazyComponentProvider(Context context, String key) {
        this.id = 2;
        this.context = context;
        this.argument = key;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                AppInstance app = (AppInstance) this.argument;
                Context context = (Context) this.context;
                String persistenceKey = app.getPersistenceKey();
                EventPublisher publisher = (EventPublisher) app.components.get(EventPublisher.class);
                DataCollectionConfig config = new DataCollectionConfig();
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 24 and up, the preferences are read through the context returned by
                // ProtectedStorage.createContext instead of the one passed in.
                if (sdkInt >= 24) {
                    context = ProtectedStorage.createContext(context);
                }
                // The file name ends with the persistence key, so each AppInstance keeps its own
                // setting.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, Context.MODE_PRIVATE);
                // A stored preference wins over the manifest. With neither present, enabled stays
                // true.
                boolean contains = sharedPreferences.contains("firebase_data_collection_default_enabled");
                boolean enabled = true;
                if (contains) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = context.getPackageManager();
                        if (packageManager != null) {
                            // Without GET_META_DATA, metaData is not filled in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                            // Example: if the manifest has no meta-data bundle, or the bundle
                            // lacks the key, this is skipped and enabled keeps its default of
                            // true. A missing package name is also swallowed and leaves true.
                            if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_data_collection_default_enabled"))) {
                                enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                config.enabled = enabled;
                return config;
            case 1:
                JobSpec spec = (JobSpec) this.argument;
                JobRunner runner = (JobRunner) this.context;
                // Returns whatever submit returns for the task; the job runs on the runner's
                // executor, not on the caller's thread.
                return runner.executor.submit(new RunJobTask(runner, spec));
            default:
                Context appContext = (Context) this.context;
                String key = (String) this.argument;
                return new UsageStorage(appContext, key);
        }
    }

    /**
     * The parameter order is (argument, id, context), which differs from the field order; swapping
     * them compiles but breaks the casts in get.
     */
    public LazyComponentProvider(Object argument, int id, Object context) {
        this.id = id;
        this.argument = argument;
        this.context = context;
    }
}
