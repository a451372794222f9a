package app.shared;

import app.sqlite.OpenHelper;

public interface Provider
{
    OpenHelper get();
}
