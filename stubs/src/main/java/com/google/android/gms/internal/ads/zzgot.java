// Stand-in for AdMob future helpers: a done future (a); a transform (i) fails as nothing is generated.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

import U2.b_2;

public class zzgot {
    public static b_2 a(Object value) {
        b_2 future = new b_2();
        future.complete(value);
        return future;
    }

    public static b_2 i(b_2 input, Object function, Executor executor) {
        b_2 future = new b_2();
        future.completeExceptionally(new UnsupportedOperationException());
        return future;
    }
}
