/*
 * Supplies square thumbnail cells for a grid of image file paths on top of LoopAdapter, which
 * turns each adapter position into an index into paths through getRealPosition. The cell size is
 * computed once from the screen width. That same size is handed to the shared image loader as the
 * target decode size, despite the field name displayOptions. Recycled cells keep their ImageView
 * in the cell's tag and the shown path in the ImageView's tag, so a cell that still shows the
 * right path is not reloaded.
 */
package com.torrorex.photo.cleaner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.animation.DisplayUtils;
import com.torrorex.photo.cleaner.image.ImageLoaderConfig;
import com.torrorex.photo.cleaner.listbuddies.adapter.LoopAdapter;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class BuddyGridAdapter extends LoopAdapter {
    LayoutInflater inflater;
    ImageLoader imageLoader;
    com.nostra13.universalimageloader.core.assist.ImageSize displayOptions;
    Context context;
    List<String> paths;
    int itemSize;

    public BuddyGridAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        // Three columns share the screen width less a 12 dp margin. With getWidth returning 1080
        // and dpToPx returning 36, each cell is (1080 - 36) / 3 = 348 pixels square.
        this.itemSize = (DisplayUtils.getWidth(this.context) - DisplayUtils.dpToPx(context, 12.0f)) / 3;
        this.imageLoader = ImageLoaderConfig.getImageLoader(this.context);
        this.inflater = LayoutInflater.from(context);
        this.displayOptions = new com.nostra13.universalimageloader.core.assist.ImageSize(this.itemSize, this.itemSize);
    }

    @Override
    protected int getRealCount() {
        // A null list counts as empty rather than failing.
        return this.paths == null ? 0 : this.paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    public String getPath(int position) {
        return this.paths.get(getRealPosition(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.cleaner_item_buddy, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemSize, this.itemSize));
            imageView = (ImageView) convertView.findViewById(R.id.iv_thumb);
            convertView.setTag(imageView);
        } else {
            imageView = (ImageView) convertView.getTag();
        }
        String item = getPath(position);
        if (!item.equals(imageView.getTag())) {
            imageView.setTag(item);
            this.imageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(item), imageView, this.displayOptions);
        }
        return convertView;
    }
}
