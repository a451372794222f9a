// Stand-in for a location callback.
package com.google.android.gms.internal.location;

public interface zzbg {
}
