// Stand-in for a location source.
package com.google.android.gms.internal.location;

public class zzi {
}
