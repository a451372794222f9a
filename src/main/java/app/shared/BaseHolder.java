/*
 * Abstract base that is both an OpenHelper and a Provider, adding no members.
 */
package app.shared;

import app.db.OpenHelper;

public abstract class BaseHolder implements OpenHelper, Provider
{
}
