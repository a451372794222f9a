// Stand-in for AndroidX WebKit's boundary invocation handler: calls the same-named method on its delegate.
package k5;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class a_2 implements InvocationHandler {
    public final Object delegate;

    public a_2(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        return delegate.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(delegate, args);
    }
}
