// Stand-in for AndroidX's ContentInfoCompat.Compat: the parts of a received content.
package app.content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
