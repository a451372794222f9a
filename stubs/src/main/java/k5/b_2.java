// Stand-in for AndroidX WebKit's boundary cast: a proxy of the interface over an invocation handler.
package k5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class b_2 {
    public static Object f(Class<?> type, Object handler) {
        if (handler == null) return null;
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (InvocationHandler) handler);
    }
}
