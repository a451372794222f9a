/*
 * Interface with one method that returns an OpenHelper; BaseHolder and BaseSupplier implement it.
 */
package app.shared;

import app.db.OpenHelper;

public interface Provider
{
    OpenHelper get();
}
