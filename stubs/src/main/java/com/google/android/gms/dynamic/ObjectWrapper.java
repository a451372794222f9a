// Stand-in for Play services' ObjectWrapper: wraps an object; W0 unwraps it.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> implements IObjectWrapper {
    public final T a;

    public ObjectWrapper(T object) {
        this.a = object;
    }

    public static Object W0(IObjectWrapper wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper<?>) wrapper).a : null;
    }
}
