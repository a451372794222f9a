// Stand-in for the Chromium WebView support-library boundary type WebViewStartUpResultBoundaryInterface: a marker type here.
package org.chromium.support_lib_boundary;

public interface WebViewStartUpResultBoundaryInterface {
}
