/*
 * Caches the four child views of one invite row so getView avoids repeated lookups.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder {

    public TextView titleView;

    public TextView subtitleView;

    public ImageView iconView;

    public ImageView badgeView;
}
