// Stand-in for a measurement conditional user property.
package com.google.android.gms.measurement.internal;

public class zzah {
}
