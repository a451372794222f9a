// Stand-in for Play services' certificate base class: a marker type here.
package com.google.android.gms.common.internal;

public abstract class zzz implements zzaa {
}
