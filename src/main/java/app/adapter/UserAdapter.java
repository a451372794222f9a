/*
 * Binds user rows from five parallel lists read at the same position: name, id, photo bytes, a
 * locked flag and a badge flag. getView inflates user_row once per recycled view and caches its
 * children in a UserViewHolder kept as the view's tag. On every call it resets photo, lock icon,
 * texts and badge, so nothing carries over from the row that last used the view. The lists are
 * held by reference and read on each getView call.
 */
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
import masih.vahida.privatewalkietalkie.R;

public final class UserAdapter extends BaseAdapter {

    /**
     * Picks the text for locked rows: 1 gives the English label, any other value the alternative
     * label.
     */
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

        // Stores the list references as given; getCount follows names, so the other lists must be
        // at least as long, and lockedFlags and visibleFlags must hold non-null Booleans because
        // getView unboxes them.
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
            reuseView = inflater.inflate(R.layout.user_row, null);

            viewHolder = new UserViewHolder();
            viewHolder.nameView = reuseView.findViewById(R.id.user_row_name);
            viewHolder.idView = reuseView.findViewById(R.id.user_row_id);
            viewHolder.photoView = reuseView.findViewById(R.id.user_row_photo);
            viewHolder.lockView = reuseView.findViewById(R.id.user_row_lock);
            viewHolder.container = reuseView.findViewById(R.id.user_row_container);
            viewHolder.badgeView = reuseView.findViewById(R.id.user_row_badge);

            // Child views are made non-focusable so they do not take focus from the row itself,
            // which keeps list item clicks going to the row.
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
        if (photoBytes != null) {
            final Bitmap photoBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(photoBytes));
            viewHolder.photoView.setBackgroundResource(R.drawable.photo_frame);
            viewHolder.photoView.setImageBitmap(photoBitmap);
        } else {
            viewHolder.photoView.setBackgroundResource(R.drawable.photo_none);
            viewHolder.photoView.setImageBitmap(null);
        }

        // Configure lock icon and text depending on languages
        if ((Boolean) this.lockedFlags.get(position)) {
            viewHolder.lockView.setBackgroundResource(R.drawable.lock_on);

            if (this.localeId == 1) {
                viewHolder.nameView.setText("Locked User");
            } else {
                viewHolder.nameView.setText("کاربر قفل");
            }

            viewHolder.idView.setText("-----");
        } else {
            viewHolder.lockView.setBackgroundResource(R.drawable.lock_off);
            viewHolder.nameView.setText((CharSequence) this.names.get(position));
            viewHolder.idView.setText((CharSequence) this.ids.get(position));
        }

        // Badge shown or hidden per row
        if ((Boolean) this.visibleFlags.get(position)) {
            viewHolder.badgeView.setBackgroundResource(R.drawable.user_badge);
            viewHolder.badgeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.badgeView.setVisibility(View.INVISIBLE);
        }

        return reuseView;
    }
}
