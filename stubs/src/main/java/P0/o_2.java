// Stand-in for AndroidX WebKit's WebViewProviderFactory: the provider calls made through the boundary.
package P0;

import android.webkit.WebView;
import app.shared.OfflineSignalUploader;
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Unlike AndroidX's factory, offers no controller or converter getters.
 */
public interface o_2 {
    String[] a();

    void c(OfflineSignalUploader config, G3.r_2 callback);

    WebViewProviderBoundaryInterface createWebView(WebView webView);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();
}
