/*
 * Fills a three-column grid of square photo cells. Each cell shows the thumbnail, the file size
 * (with the slimmed size after it when there is one) and a check mark for selected photos. Every
 * item comes from the list given at construction, indexed directly by adapter position, and cells
 * are recycled through an ItemHolder kept in the view's tag. The thumbnail's tag holds the path
 * last requested, so the image loader runs only when a recycled cell now shows another photo.
 */
package com.torrorex.photo.cleaner.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.format.Formatter;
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
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    List<PhotoItem> items;
    com.nostra13.universalimageloader.core.assist.ImageSize imageOptions;
    int itemSize;

    public PhotoGridAdapter(Context context, List<PhotoItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        // A 16 dp margin is taken off before dividing by three. A width of 1080 with dpToPx
        // returning 48 gives (1080 - 48) / 3 = 344 pixels per cell.
        this.itemSize = (DisplayUtils.getWidth(this.context) - DisplayUtils.dpToPx(this.context, 16.0f)) / 3;
        this.imageOptions = new com.nostra13.universalimageloader.core.assist.ImageSize(this.itemSize, this.itemSize);
    }

    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    public Object getItem(int position) {
        return getPhoto(position);
    }

    public PhotoItem getPhoto(int position) {
        // The position must lie in 0 to size - 1, otherwise the list throws.
        return this.items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cleaner_item_slim, parent, false);
            // Recycled cells keep these layout parameters, so only newly inflated cells need them
            // set.
            convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
            holder = new ItemHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
        }
        // The context must be an Activity. While it is finishing, the cell is returned unbound and
        // keeps whatever it showed before.
        if (!((Activity) this.context).isFinishing()) {
            //取出当前照片
            PhotoItem photo = getPhoto(position);
            //缩略图
            if (!photo.path.equals(holder.thumb.getTag())) {
                holder.thumb.setTag(photo.path);
                ImageLoaderConfig.getImageLoader(this.context).displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path), holder.thumb, this.imageOptions);
            }
            //压缩前的大小
            String text = Formatter.formatFileSize(this.context, photo.size);
            if (photo.slimmedSize > 0) {
                // Photos that slimming made smaller show both sizes, for example "2.0 MB->500 KB".
                text = text + "->" + Formatter.formatFileSize(this.context, photo.slimmedSize);
            }
            //设置大小
            holder.sizeText.setText(text);
            //选择状态
            holder.check.setVisibility(photo.selected ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }


    /**
     * Caches the three child views so that recycled cells skip findViewById.
     */
    public class ItemHolder {
        ImageView thumb;
        ImageView check;
        TextView sizeText;

        public ItemHolder(View convertView) {
            this.thumb = (ImageView) convertView.findViewById(R.id.item_iv_pic);
            this.check = (ImageView) convertView.findViewById(R.id.item_iv_select);
            this.sizeText = (TextView) convertView.findViewById(R.id.item_tv_size);
        }
    }
}
