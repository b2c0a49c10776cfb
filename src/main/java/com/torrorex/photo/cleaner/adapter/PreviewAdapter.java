/*
 * Builds ViewPager pages for a list of photos; each page holds two image views, of which only one
 * is made visible. Pages are created on demand in instantiateItem and removed in destroyItem. The
 * page view itself serves as the key object, which is why isViewFromObject compares by identity.
 * Through MyPagerAdapter, a data refresh makes existing pages be recreated, so each page is bound
 * once, when it is created.
 */
package com.torrorex.photo.cleaner.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.animation.FileOps;
import com.torrorex.photo.cleaner.image.ImageLoaderConfig;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PreviewAdapter extends MyPagerAdapter {
    List<PhotoItem> items;
    //适配给点击添加监听
    View.OnClickListener clickListener;
    int type;

    public PreviewAdapter(Context context, List<PhotoItem> l, int type, View.OnClickListener click) {
        super(context);
        this.items = l;
        this.type = type;
        this.clickListener = click;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public View createPage(ViewGroup container, int position) {
        // The layout is inflated with no parent, so the root's own layout parameters are not
        // applied. addView below passes -1 for width and height, which means MATCH_PARENT in both
        // directions.
        View layout = this.inflater.inflate(R.layout.cleaner_item_pager_pic, null);
        layout.setId(position);
        this.bindItem((PhotoView) layout.findViewById(R.id.photoView), (SubsamplingScaleImageView) layout.findViewById(R.id.scaleImageView), this.items.get(position));
        container.addView(layout, -1, -1);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return this.createPage(container, position);
    }

    /**
     * 绑定数据
     */
    private void bindItem(PhotoView pv, SubsamplingScaleImageView siv, PhotoItem photo) {
        //显示具体内容
        if (FileOps.canShowOriginal(context, photo.path)) {
            showImage(pv, siv, photo);
        } else {
            showThumbnail(pv, siv, photo);
        }
    }

    /**
     * 显示原图
     */
    private void showImage(final PhotoView pv, final SubsamplingScaleImageView siv, PhotoItem photo) {
        pv.setVisibility(View.GONE);
        siv.setVisibility(View.VISIBLE);
        siv.setImage(ImageSource.uri(photo.path));
        siv.setOnClickListener(new ImageClickListener(this));
    }

    /**
     * 显示缩略图
     */
    private void showThumbnail(PhotoView pv, SubsamplingScaleImageView siv, PhotoItem photo) {
        pv.setVisibility(View.VISIBLE);
        siv.setVisibility(View.GONE);
        ImageLoaderConfig.getImageLoader(context).displayImage(ImageDownloader.Scheme.FILE.wrap(photo.path), pv, ImageLoaderConfig.getDisplayOptions());
        // Each of the two display paths gets its own tap listener object, and both are built with
        // this adapter.
        pv.setOnViewTapListener(new ThumbTapListener(this));
    }
}
