// Stand-in for Play services' parcelable base class: a marker type here.
package com.google.android.gms.common.internal.safeparcel;

/**
 * The real AbstractSafeParcelable is Parcelable, but this one implements no Parcelable.
 */
public abstract class AbstractSafeParcelable {
}
