// Stand-in for measurement utilities: deliver nothing.
package com.google.android.gms.measurement.internal;

import com.google.android.gms.internal.measurement.zzcu;

import java.util.ArrayList;
import java.util.List;

public class zzpp {
    public static ArrayList X(List list) {
        return new ArrayList(list);
    }

    public void W(zzcu receiver, ArrayList list) {
    }
}
