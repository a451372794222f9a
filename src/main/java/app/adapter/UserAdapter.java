package app.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * All lists are indexed by row position and must each hold at least names.size() entries.
 */
public final class UserAdapter extends BaseAdapter {

    public int localeId;
    public final Activity activity;
    public final ArrayList names;
    public final ArrayList ids;
    public final List photos;
    public final ArrayList lockedFlags;
    public final ArrayList visibleFlags;

    public UserAdapter(final Activity parentActivity,
                final ArrayList nameList,
                final ArrayList idList,
                final ArrayList userPhotos,
                final ArrayList lockStatuses,
                final ArrayList visibilityStatuses,
                final int selectedLocale) {

        this.activity = parentActivity;
        this.names = nameList;
        this.ids = idList;
        this.photos = userPhotos;
        this.lockedFlags = lockStatuses;
        this.visibleFlags = visibilityStatuses;
        this.localeId = selectedLocale;
    }

    @Override
    public int getCount() {
        return this.names.size();
    }

    @Override
    public Object getItem(final int position) {
        return this.names.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return 0L;
    }

    @Override
    public View getView(final int position, View reuseView, final ViewGroup parent) {
        // Inflate the layout if a recycled view is not provided
        final LayoutInflater inflater = this.activity.getLayoutInflater();
        final UserViewHolder viewHolder;

        if (reuseView == null) {
            reuseView = inflater.inflate(2131427357, null);

            viewHolder = new UserViewHolder();
            viewHolder.nameView = reuseView.findViewById(2131230906);
            viewHolder.idView = reuseView.findViewById(2131230903);
            viewHolder.photoView = reuseView.findViewById(2131230908);
            viewHolder.lockView = reuseView.findViewById(2131230905);
            viewHolder.container = reuseView.findViewById(2131230904);
            viewHolder.badgeView = reuseView.findViewById(2131230907);

            // The row's children are made non-focusable so taps on the row still register as list
            // item clicks.
            viewHolder.nameView.setFocusable(false);
            viewHolder.idView.setFocusable(false);
            viewHolder.photoView.setFocusable(false);
            viewHolder.lockView.setFocusable(false);
            viewHolder.container.setFocusable(false);
            viewHolder.badgeView.setFocusable(false);

            reuseView.setTag(viewHolder);
        } else {
            viewHolder = (UserViewHolder) reuseView.getTag();
        }

        // Basic layout settings
        viewHolder.nameView.setCompoundDrawablePadding(15);
        viewHolder.idView.setCompoundDrawablePadding(15);

        // Load photo (or placeholder)
        final byte[] photoBytes = (byte[]) this.photos.get(position);
        // A recycled row must get either a new bitmap or null, or it keeps the last row's photo.
        if (photoBytes != null) {
            final Bitmap photoBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(photoBytes));
            viewHolder.photoView.setBackgroundResource(2131165655);
            viewHolder.photoView.setImageBitmap(photoBitmap);
        } else {
            viewHolder.photoView.setBackgroundResource(2131165656);
            viewHolder.photoView.setImageBitmap(null);
        }

        // Configure lock icon and text depending on languages
        if ((Boolean) this.lockedFlags.get(position)) {
            viewHolder.lockView.setBackgroundResource(2131165502);

            // Only localeId 1 selects the English label. Every other value shows the other label.
            if (this.localeId == 1) {
                viewHolder.nameView.setText("Locked User");
            } else {
                viewHolder.nameView.setText("کاربر قفل");
            }

            // Locked rows never show the real name or id.
            viewHolder.idView.setText("-----");
        } else {
            viewHolder.lockView.setBackgroundResource(2131165652);
            viewHolder.nameView.setText((CharSequence) this.names.get(position));
            viewHolder.idView.setText((CharSequence) this.ids.get(position));
        }

        // Badge shown or hidden per row
        if ((Boolean) this.visibleFlags.get(position)) {
            viewHolder.badgeView.setBackgroundResource(2131165419);
            viewHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the badge's space, so the row layout does not shift between rows.
            viewHolder.badgeView.setVisibility(View.INVISIBLE);
        }

        return reuseView;
    }
}
