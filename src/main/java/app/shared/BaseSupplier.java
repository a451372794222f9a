/*
 * Abstract base combining OpenHelper and Provider, with no members of its own.
 */
package app.shared;

import app.db.OpenHelper;

public abstract class BaseSupplier implements OpenHelper, Provider
{
}
