/*
 * Feeds a sticky-header grid of similar photos, where consecutive items with the same groupId fall
 * under one header showing the group's title and an ignore button. Each cell shows the thumbnail,
 * a badge for photos marked good, and a white overlay plus a selected icon for selected photos.
 * Taps on a cell, its check icon and a header's ignore button go to small listener objects built
 * with this adapter and a position. The item-select and header listeners set through the setters
 * are kept on the adapter.
 */
package com.torrorex.photo.cleaner.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.animation.DisplayUtils;
import com.torrorex.photo.cleaner.image.ImageLoaderConfig;
import com.torrorex.photo.cleaner.listener.HeaderListener;
import com.torrorex.photo.cleaner.listener.ItemSelectListener;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class SimilarGridAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    Context context;
    LayoutInflater inflater;
    List<PhotoItem> items;
    com.nostra13.universalimageloader.core.assist.ImageSize imageOptions;
    int itemSize;
    ItemSelectListener itemSelectListener;
    HeaderListener headerListener;

    public SimilarGridAdapter(Context context, List<PhotoItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // The cell side is the screen width less 16 dp, divided by three. A width of 720 with
        // dpToPx giving 32 yields (720 - 32) / 3 = 229 pixels, with the remainder dropped by
        // integer division.
        this.itemSize = (DisplayUtils.getWidth(this.context) - DisplayUtils.dpToPx(context, 16.0f)) / 3;
        this.imageOptions = new com.nostra13.universalimageloader.core.assist.ImageSize(this.itemSize, this.itemSize);
    }

    public void setItemSelectListener(ItemSelectListener listener) {
        itemSelectListener = listener;
    }

    public void setHeaderListener(HeaderListener listener) {
        headerListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public Object getItem(int position) {
        return getPhoto(position);
    }

    public PhotoItem getPhoto(int position) {
        // Out-of-range positions, including -1, give null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cleaner_item_similar, parent, false);
            holder = new ItemHolder(convertView);
            convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // The context must be an Activity. A finishing activity leaves the recycled cell as it
        // was.
        if (!((Activity) this.context).isFinishing()) {
            //取出当前照片
            PhotoItem photo = getPhoto(position);
            // The thumbnail's tag records the path last requested, so a recycled cell reloads only
            // when its photo changes.
            if (!photo.path.equals(holder.thumb.getTag())) {
                holder.thumb.setTag(photo.path);
                ImageLoaderConfig.getImageLoader(this.context).displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path), holder.thumb, this.imageOptions);
            }
            holder.good.setVisibility(photo.good ? View.VISIBLE : View.GONE);
            holder.white.setVisibility((photo.selected) ? View.VISIBLE : View.GONE);
            holder.check.setImageResource((photo.selected) ? R.mipmap.selected : R.mipmap.select);
            // Listeners are rebuilt on every bind because a recycled cell moves to a new position,
            // and an old listener would still carry the old position.
            holder.check.setOnClickListener(new ItemCheckListener(this, position));
            convertView.setOnClickListener(new ItemClickListener(this, position));
        }
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Sticky headers group items by this value, so photos of one group must sit next to each
        // other in items to share a header.
        return getPhoto(position).groupId;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cleaner_item_header, parent, false);
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        if (!((Activity) this.context).isFinishing()) {
            // Text and listener are set on every bind because header views are recycled across
            // groups.
            holder.ignoreButton.setText(R.string.btn_ignore_group);
            holder.ignoreButton.setOnClickListener(new HeaderIgnoreListener(this, position));
            // Only the header at position 0 drops its divider, so the top group has no line above
            // it.
            holder.divider.setVisibility((position == 0) ? View.GONE : View.VISIBLE);
            PhotoItem photo = getPhoto(position);
            if (photo != null) {
                holder.title.setText(photo.groupTitle);
            }
        }
        return convertView;
    }

    /**
     * Holds the child views of one cell, looked up once when the cell is inflated.
     */
    public class ItemHolder {
        ImageView thumb;
        ImageView check;
        ImageView state;
        View white;
        View good;

        public ItemHolder(View convertView) {
            this.thumb = (ImageView) convertView.findViewById(R.id.item_iv_pic);
            this.check = (ImageView) convertView.findViewById(R.id.item_iv_select);
            this.state = (ImageView) convertView.findViewById(R.id.item_iv_state);
            this.white = convertView.findViewById(R.id.item_white);
            this.good = convertView.findViewById(R.id.item_good);
        }
    }

    public class HeaderHolder {
        TextView title;
        TextView ignoreButton;
        View divider;

        public HeaderHolder(View convertView) {
            this.title = (TextView) convertView.findViewById(R.id.header_tv);
            this.ignoreButton = (TextView) convertView.findViewById(R.id.header_tv_del);
            this.divider = convertView.findViewById(R.id.divider);

            // As an inner class, this reads colors through the adapter's context. They are applied
            // once per inflated header, and recycled headers keep them.
            this.title.setTextColor(context.getResources().getColor(R.color.paopao));
            this.ignoreButton.setTextColor(context.getResources().getColor(R.color.paopao));
        }
    }
}
