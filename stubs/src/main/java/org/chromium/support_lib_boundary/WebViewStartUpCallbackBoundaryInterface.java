// Stand-in for the Chromium WebView start-up callback boundary: told when start-up succeeded.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewStartUpCallbackBoundaryInterface {
    void onSuccess(InvocationHandler result);
}
