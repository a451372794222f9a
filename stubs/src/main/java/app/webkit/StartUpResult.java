// Stand-in for AndroidX WebKit's WebViewStartUpResult: wraps the boundary result.
package app.webkit;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

public class StartUpResult {
    public final WebViewStartUpResultBoundaryInterface result;

    public StartUpResult(WebViewStartUpResultBoundaryInterface result) {
        this.result = result;
    }
}
