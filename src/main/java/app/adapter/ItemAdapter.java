/*
 * Binds rows of an invite list from parallel collections read at the same position: a title, a
 * code, optional image bytes and an integer state. getView inflates invite_row once, caches its
 * child views in an ItemViewHolder kept as the row's tag, and reuses that holder when the list
 * recycles the row. getCount follows titles, so types and the other lists must each hold at least
 * that many entries.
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
import masih.vahida.privatewalkietalkie.R;

public final class ItemAdapter extends BaseAdapter {
    /**
     * Row count comes from this list; codes, images and types are indexed in step with it.
     */
    public ArrayList titles;
    public ArrayList codes;
    public ArrayList images;
    public Activity activity;
    public int[] types;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        ItemViewHolder holder;
        if (convertView == null) {
            rowView = inflater.inflate(R.layout.invite_row,null);
            holder = new ItemViewHolder();
            holder.titleView = rowView.findViewById(R.id.invite_row_name);
            holder.subtitleView = rowView.findViewById(R.id.invite_row_code);
            holder.iconView = rowView.findViewById(R.id.invite_row_icon);
            holder.badgeView = rowView.findViewById(R.id.invite_row_photo);
            rowView.setTag(holder);
        } else {
            holder = (ItemViewHolder)convertView.getTag();
        }

        holder.titleView.setCompoundDrawablePadding(15);
        holder.titleView.setText((CharSequence)this.titles.get(position));
        // Shows characters 3 to 7 of the code, so each code needs at least 8 characters; for
        // "AB-12345X" this shows "12345".
        holder.subtitleView.setText( ((String)this.codes.get(position)).substring(3,8));
        holder.iconView.setBackgroundResource(R.drawable.invite_state_0);
        byte[] imageBytes = (byte[]) this.images.get(position);
        // Both branches set background and bitmap, so a recycled row never keeps the previous
        // row's image.
        if (imageBytes != null) {
            Bitmap badgeBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageBytes));
            holder.badgeView.setBackgroundResource(R.drawable.photo_frame);
            holder.badgeView.setImageBitmap(badgeBitmap);
        } else {
            holder.badgeView.setBackgroundResource(R.drawable.photo_none);
            holder.badgeView.setImageBitmap(null);
        }

        // States 1 and 2 get their own drawable; any other value, including 0 or a negative, falls
        // back to the state 0 drawable.
        int type = this.types[position];
        switch(type) {
            case 1:
                holder.iconView.setBackgroundResource(R.drawable.invite_state_1);
                break;
            case 2:
                holder.iconView.setBackgroundResource(R.drawable.invite_state_2);
                break;
            default:
                holder.iconView.setBackgroundResource(R.drawable.invite_state_0);
        }
        return rowView;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public Object getItem(int position) {
        return this.titles.get(position);
    }

    @Override
    public int getCount() {
        return this.titles.size();
    }
}
