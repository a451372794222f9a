package app.shared;

import app.sqlite.OpenHelper;

public abstract class BaseHolder implements OpenHelper, Provider
{
}
