// Stand-in for Kotlin/AndroidX WebKit helpers: a failed kotlin.Result and a proxy of a boundary interface.
package app.common;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class ResultUtils {
    public static Object createFailure(Throwable e) {
        return kotlin.ResultKt.createFailure(e);
    }

    public static Object createProxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }
}
