// Stand-in for the measurement engine: no trigger URIs.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class zzpg {
    public zzgu a() {
        return new zzgu();
    }

    public void B() {
    }

    public List c0(Bundle bundle, zzr app) {
        return new ArrayList();
    }
}
