// Stand-in for AdMob offline-signal statistics: none kept.
package com.google.android.gms.internal.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class zzebv {
    public static int a(SQLiteDatabase db, int statistic) {
        return 0;
    }

    public static Cursor c(SQLiteDatabase db, int statistic) {
        return null;
    }

    public static void d(SQLiteDatabase db, String statistic) {
    }
}
