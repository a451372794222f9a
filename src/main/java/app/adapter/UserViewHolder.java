/*
 * Holds the six child views of one user row, found once and kept as the row view's tag.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class UserViewHolder {

    public TextView nameView;

    public TextView idView;

    public ImageView photoView;
    public ImageView lockView;
    public ImageView badgeView;
    public LinearLayout container;
}
