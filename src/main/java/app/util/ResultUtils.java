/*
 * Static-only bridge to Kotlin's Result failure check; the private constructor blocks instances.
 */
package app.util;

import kotlin.ResultKt;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** Throws the exception held by a failed kotlin.Result value; any other value passes. */
    public static void checkFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
