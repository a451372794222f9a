/*
 * Wraps a zze whose call() runs in execute, with any exception rethrown as a RuntimeException;
 * success is false and error null.
 */
package app.playservices;

import com.google.android.gms.common.zze;

public final class CallTask extends TaskResult {

    public final zze callable;


    public CallTask(zze callable) {
        super(false, null, null);
        this.callable = callable;
    }


    @Override
    public final void execute() {
        try {
            callable.call();
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
