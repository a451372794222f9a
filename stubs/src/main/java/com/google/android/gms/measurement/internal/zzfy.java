// Stand-in for measurement flag list.
package com.google.android.gms.measurement.internal;

import java.util.ArrayList;
import java.util.List;

public class zzfy {
    public static final List a = new ArrayList();
}
