// Stand-in for a measurement event.
package com.google.android.gms.measurement.internal;

public class zzbg {
}
