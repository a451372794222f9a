// Stand-in for the ExoPlayer direct executor.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public enum hc implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
