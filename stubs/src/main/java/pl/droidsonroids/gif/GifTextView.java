// Stand-in for android-gif-drawable's GifTextView: a TextView that shows its background drawable as it is (no GIF decoding).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class GifTextView extends TextView {

    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
