// Stand-in for a measurement user property.
package com.google.android.gms.measurement.internal;

public class zzpl {
}
