package app.shared;

import app.sqlite.OpenHelper;

public abstract class BaseSupplier implements OpenHelper, Provider
{
}
