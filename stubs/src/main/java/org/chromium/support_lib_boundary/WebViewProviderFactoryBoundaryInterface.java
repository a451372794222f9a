// Stand-in for the Chromium WebView provider factory boundary: the calls AndroidX WebKit makes on it.
package org.chromium.support_lib_boundary;

import android.webkit.WebView;
import java.lang.reflect.InvocationHandler;

public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler createWebView(WebView webView);

    InvocationHandler getProfileStore();

    InvocationHandler getStatics();

    void startUpWebView(InvocationHandler config, InvocationHandler callback);
}
