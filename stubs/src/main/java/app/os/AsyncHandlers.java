// Stand-in for AndroidX's HandlerCompat: makes an async handler.
package app.os;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        // Needs API 28, where HandlerCompat also covers older versions.
        return Handler.createAsync(looper);
    }
}
