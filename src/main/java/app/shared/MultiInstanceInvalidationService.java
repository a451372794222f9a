/*
 * Binder interface declaring no methods, only a DESCRIPTOR with dollar signs turned into dots.
 */
package app.shared;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface
{
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
