// Stand-in for the Chromium WebView support-library boundary type ProfileStoreBoundaryInterface: a marker type here.
package org.chromium.support_lib_boundary;

public interface ProfileStoreBoundaryInterface {
}
