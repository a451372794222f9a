// Stand-in for AdMob's click-URL transform: carries the URL it would sign.
package billing;

import android.net.Uri;

public final class ClickUrlTransform {
    public final Uri uri;

    public ClickUrlTransform(Uri uri) {
        this.uri = uri;
    }
}
