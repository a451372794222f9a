// Stand-in for Play services' Preconditions: b(false) throws.
package com.google.android.gms.common.internal;

public final class Preconditions {
    public static void b(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
