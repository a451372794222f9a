// Stand-in for Play services' IObjectWrapper: an object handed across a binder.
package com.google.android.gms.dynamic;

/**
 * The real IObjectWrapper extends android.os.IInterface, but this one extends nothing.
 */
public interface IObjectWrapper {
}
