/*
 * Feeds a sticky-header photo grid with three sections, identified as header ids 3 (small), 4
 * (screenshot) and 5 (thumb), backed by three caller-owned lists. Each section shows at most six
 * items until its header is expanded. Grid positions are flattened in the order small, screenshot,
 * thumb, and getCount, getHeaderId and getItem all derive section boundaries from the same
 * per-section counts. Those counts depend on the expand flags and on preview lists that
 * notifyDataSetChanged rebuilds. Item and header clicks change PhotoItem.selected and the
 * adapter's flags, call notifyDataSetChanged to redraw, then report to the ItemActionListener.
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
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Useless 页适配器：
 * - 三个分区（small/screenshot/thumb），各自 Header 可全选，数量超过预览上限时支持展开/折叠（图标为 right/down）。
 * - Header 显示 Checkbox 和标题；点击 Checkbox 切换该分区全选状态，点击标题切换展开状态。
 * - 缩略图列表采用多选模式，点击选中角标切换选中状态，点击缩略图回调给调用方。
 */
public class UselessPhotoAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
	// 缩略图上查找复用监听器时使用的 tag key
	private static final int SELECT_LISTENER_TAG_KEY = 0;
	/**
	 * Keys passed to View.getTag(int) when looking for an item listener already attached to a
	 * recycled cell; when nothing is found, a new listener is created.
	 */
	private static final int IMAGE_LISTENER_TAG_KEY = 1;
	// 每组展示的最大预览数量；当数量大于该值时才显示展开/折叠控件
	private static final int MAX_VISIBLE_ITEMS = 6;
	// small 分区数据与当前预览列表
	private List<PhotoItem> smallPhotos;
	/**
	 * Preview lists are owned by the adapter and reused across rebuilds; they hold at most
	 * MAX_VISIBLE_ITEMS references into the full list.
	 */
	private List<PhotoItem> visibleSmallPhotos;
	// screenshot 分区数据与当前预览列表
	private List<PhotoItem> screenshots;
	private List<PhotoItem> visibleScreenshots;
	// thumb 分区数据与当前预览列表
	private List<PhotoItem> thumbs;
	private List<PhotoItem> visibleThumbs;
	// 三个分区的展开状态；true 表示展开显示所有元素，false 表示仅显示前 MAX_VISIBLE_ITEMS 条
	private boolean smallExpanded = false;
	private boolean screenshotExpanded = false;
	private boolean thumbExpanded = false;

	// 单个分区是否被全选（用于在头部 checkbox 显示 checked 状态）
	boolean smallAllSelected = false;
	boolean screenshotAllSelected = false;
	boolean thumbAllSelected = false;

	private Context context;
	// 布局填充器
	private LayoutInflater inflater;
	// 图片加载尺寸
	ImageSize imageSize;
	// 单个缩略图尺寸
	protected int itemSize;
	// 事件回调接口
	private ItemActionListener listener;

    /**
     * The context is later cast to Activity in getView, so it must be an Activity.
     */
    public UselessPhotoAdapter(Context context, List<PhotoItem> smallPhotos, List<PhotoItem> screenshots, List<PhotoItem> thumbs, ItemActionListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.smallPhotos = smallPhotos;
		this.screenshots = screenshots;
		this.thumbs = thumbs;
		this.rebuildVisibleLists();
		this.listener = listener;
		// 计算 grid item 尺寸：屏幕宽度减去 16dp 边距后按 3 列均分
		itemSize = ((DisplayUtils.getWidth(context) - DisplayUtils.dpToPx(context, 16.0F))) / 3;
		imageSize = new ImageSize(itemSize, itemSize);
    }

    // 刷新前先同步当前可见（折叠/展开）列表
    @Override
    public void notifyDataSetChanged() {
        // Rebuilding first keeps the collapsed counts in step with any change the caller made to
        // the full lists before asking for a redraw.
        this.rebuildVisibleLists();
        super.notifyDataSetChanged();
    }

    /**
     * Clears each preview list (or creates it on first use) and refills it with the first
     * min(size, MAX_VISIBLE_ITEMS) items of its full list. For example, 10 items give 6 and 4
     * items give 4; a null or empty list leaves the preview empty.
     */
    private void rebuildVisibleLists() {
        if (this.visibleSmallPhotos == null) {
            this.visibleSmallPhotos = new ArrayList<>();
        } else {
            this.visibleSmallPhotos.clear();
        }
        if (this.visibleScreenshots == null) {
            this.visibleScreenshots = new ArrayList<>();
        } else {
            this.visibleScreenshots.clear();
        }
        if (this.visibleThumbs == null) {
            this.visibleThumbs = new ArrayList<>();
        } else {
            this.visibleThumbs.clear();
        }

        if (this.smallPhotos != null && !this.smallPhotos.isEmpty()) {
            int size = this.smallPhotos.size();
            for (int i = 0; i < size && i < MAX_VISIBLE_ITEMS; i++) {
                this.visibleSmallPhotos.add(this.smallPhotos.get(i));
            }
        }
        if (this.screenshots != null && !this.screenshots.isEmpty()) {
            int size = this.screenshots.size();
            for (int i = 0; i < size && i < MAX_VISIBLE_ITEMS; i++) {
                this.visibleScreenshots.add(this.screenshots.get(i));
            }
        }
        if (this.thumbs != null && !this.thumbs.isEmpty()) {
            int size = this.thumbs.size();
            for (int i = 0; i < size && i < MAX_VISIBLE_ITEMS; i++) {
                this.visibleThumbs.add(this.thumbs.get(i));
            }
        }
    }

    /**
     * Sets a section's all-selected flag to true only if every item in its full list, hidden ones
     * included, is selected. For a null or empty list it returns early and leaves the flag
     * unchanged. Sections other than 3, 4 and 5 are ignored.
     */
    private void updateAllSelectedState(long section) {
        if (section == 3L) {
            if (this.smallPhotos == null || this.smallPhotos.isEmpty()) {
                return;
            }
            this.smallAllSelected = true;
            for (PhotoItem item : this.smallPhotos) {
                if (!item.selected) {
                    this.smallAllSelected = false;
                    break;
                }
            }
        } else if (section == 4L) {
            if (this.screenshots == null || this.screenshots.isEmpty()) {
                return;
            }
            this.screenshotAllSelected = true;
            for (PhotoItem item : this.screenshots) {
                if (!item.selected) {
                    this.screenshotAllSelected = false;
                    break;
                }
            }
        } else if (section == 5L) {
            if (this.thumbs == null || this.thumbs.isEmpty()) {
                return;
            }
            this.thumbAllSelected = true;
            for (PhotoItem item : this.thumbs) {
                if (!item.selected) {
                    this.thumbAllSelected = false;
                    break;
                }
            }
        }
    }

    /**
     * Maps a flat position to its section using the current visible counts. Example: small has 10
     * items collapsed to 6 and screenshots has 3, so positions 0–5 give 3, 6–8 give 4, and 9
     * onward give 5. Any position past the first two sections falls through to 5.
     */
    @Override
    public long getHeaderId(int position) {
        int smallSize = getSmallCount(false);
        if (position < smallSize && smallSize > 0) {
            return 3;
        }
        int screenSize = getScreenshotCount(false);
        if (position < smallSize + screenSize && screenSize > 0) {
            return 4;
        }
        return 5;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderHolder holder;
        if(convertView == null){
            // Inflated without a parent, so layout params from the root are not applied.
            convertView = inflater.inflate(R.layout.cleaner_item_header_useless, null);
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (HeaderHolder) convertView.getTag();
        }
        // A recycled header view may have served another section, so background, text, arrow and
        // checkbox are all reset for the current one.
        long type = getHeaderId(position);
        if(type == 3){
            convertView.setBackgroundResource(R.drawable.small_photo_select_bg);
            // The count shown is the full list size, not the number of previewed cells.
            String countText = String.format(Locale.getDefault(), context.getString(R.string.small_photo_count), smallPhotos.size());
            holder.countText.setText(countText);
            // The arrow appears only when the full list exceeds the preview limit: down when
            // expanded, right when collapsed. Otherwise the drawable is cleared so a recycled view
            // loses its old arrow.
            if(getSmallCount(true)>MAX_VISIBLE_ITEMS){
                if (smallExpanded) {
                    holder.countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.useless_photo_down_white,0,0,0);
                }else {
                    holder.countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.useless_photo_right_white,0,0,0);
                }
            }else {
                holder.countText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            holder.selectAllCheckbox.setImageResource(smallAllSelected ? R.mipmap.useless_photo_btn_checked : R.mipmap.useless_photo_btn_nor);
        }else if(type == 4){
            convertView.setBackgroundResource(R.drawable.screenshot_photo_select_bg);
            String countText = String.format(Locale.getDefault(), context.getString(R.string.screenshot_photo_count), screenshots.size());
            holder.countText.setText(countText);
            if(getScreenshotCount(true)>MAX_VISIBLE_ITEMS){
                if (screenshotExpanded) {
                    holder.countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.useless_photo_down_white,0,0,0);
                }else {
                    holder.countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.useless_photo_right_white,0,0,0);
                }
            }else {
                holder.countText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            holder.selectAllCheckbox.setImageResource(screenshotAllSelected ? R.mipmap.useless_photo_btn_checked : R.mipmap.useless_photo_btn_nor);
        }else {
            convertView.setBackgroundResource(R.drawable.thumb_photo_select_bg);
            String countText = String.format(Locale.getDefault(), context.getString(R.string.thumb_photo_count), thumbs.size());
            holder.countText.setText(countText);
            if(getThumbCount(true)>MAX_VISIBLE_ITEMS){
                if (thumbExpanded) {
                    holder.countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.useless_photo_down_white,0,0,0);
                }else {
                    holder.countText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.useless_photo_right_white,0,0,0);
                }
            }else {
                holder.countText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            }
            holder.selectAllCheckbox.setImageResource(thumbAllSelected ? R.mipmap.useless_photo_btn_checked : R.mipmap.useless_photo_btn_nor);
        }
        // Listeners are rebound on every call because the same header view can move between
        // sections.
        bindHeaderListeners(holder, type);
		return convertView;
	}

    /**
     * Keeps one select listener and one expand listener per header view, stored as the view's tag,
     * and only updates their section id. Both listeners are created on first use.
     */
    private void bindHeaderListeners(HeaderHolder holder, long section) {
        if (holder != null) {
            HeaderSelectClickListener selectClickListener = (HeaderSelectClickListener)holder.selectAllCheckbox.getTag();
            if(selectClickListener == null){
                selectClickListener = new HeaderSelectClickListener();
                holder.selectAllCheckbox.setTag(selectClickListener);
            }
            selectClickListener.setSection(section);
            holder.selectAllCheckbox.setOnClickListener(selectClickListener);

            HeaderExpandClickListener expandClickListener = (HeaderExpandClickListener)holder.countText.getTag();
            if(expandClickListener == null){
                expandClickListener = new HeaderExpandClickListener();
                holder.countText.setTag(expandClickListener);
            }
            expandClickListener.setSection(section);
            holder.countText.setOnClickListener(expandClickListener);
        }
    }

    // GridView 计数：展开/折叠决定预览条数
	@Override
	public int getCount() {
		// Sum of visible counts: collapsed sections contribute at most MAX_VISIBLE_ITEMS each.
		return getSmallCount(false) + getScreenshotCount(false) + getThumbCount(false);
	}

	/**
	 * With absolute true, returns the full list size whatever the expand state; this drives the
	 * arrow and the expand guard. With absolute false, returns the full size when expanded, else
	 * the preview size, which is what the grid lays out. Null or empty gives 0. The screenshot and
	 * thumb versions below follow the same rules.
	 */
	private int getSmallCount(boolean absolute) {
		if (absolute) {
			return (smallPhotos == null || smallPhotos.isEmpty()) ? 0 : smallPhotos.size();
        }
        if (smallExpanded) {
            return (smallPhotos == null || smallPhotos.isEmpty()) ? 0 : smallPhotos.size();
        }
        return (visibleSmallPhotos == null || visibleSmallPhotos.isEmpty()) ? 0 : visibleSmallPhotos.size();
    }

    private int getScreenshotCount(boolean absolute) {
        if (absolute) {
            return (screenshots == null || screenshots.isEmpty()) ? 0 : screenshots.size();
        }
        if (screenshotExpanded) {
            return (screenshots == null || screenshots.isEmpty()) ? 0 : screenshots.size();
        }
        return (visibleScreenshots == null || visibleScreenshots.isEmpty()) ? 0 : visibleScreenshots.size();
    }

    private int getThumbCount(boolean absolute) {
        if (absolute) {
            return (thumbs == null || thumbs.isEmpty()) ? 0 : thumbs.size();
        }
        if (thumbExpanded) {
            return (thumbs == null || thumbs.isEmpty()) ? 0 : thumbs.size();
        }
        return (visibleThumbs == null || visibleThumbs.isEmpty()) ? 0 : visibleThumbs.size();
    }

	/**
	 * Indexes the full lists after subtracting earlier sections' visible counts. The preview list
	 * is a prefix of the full list, so collapsed positions map to the same items. Positions beyond
	 * all sections return null.
	 */
	@Override
	public Object getItem(int position) {
        int smallCount = getSmallCount(false);
        if (position < smallCount && smallCount > 0) {
            return smallPhotos.get(position);
        }
        int screenshotCount = getScreenshotCount(false);
        if (position < smallCount + screenshotCount && screenshotCount > 0) {
            return screenshots.get(position - smallCount);
        }
        int thumbCount = getThumbCount(false);
        if (position < smallCount + screenshotCount + thumbCount && thumbCount > 0) {
            return thumbs.get(position - smallCount - screenshotCount);
        }
        return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder itemHolder;
        if (convertView == null) {
            itemHolder = new ItemHolder();
            convertView = inflater.inflate(R.layout.cleaner_item_useless, parent, false);
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            itemHolder.photoImage = (ImageView)convertView.findViewById(R.id.item_iv_pic);
            itemHolder.selectIcon = (ImageView)convertView.findViewById(R.id.item_iv_select);
            itemHolder.whiteMask = (ImageView)convertView.findViewById(R.id.item_white);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemHolder) convertView.getTag();
        }
        Activity activity = (Activity)this.context;
        // When the Activity is finishing, the recycled or new cell is returned without loading an
        // image or binding listeners.
        if (activity.isFinishing()) {
            return convertView;
        }
        PhotoItem item = (PhotoItem) getItem(position);
        // 路径未变化时不重复加载图片
        if (!item.path.equals(itemHolder.photoImage.getTag())) {
            itemHolder.photoImage.setTag(item.path);
            ImageLoaderConfig.getImageLoader(context).displayImage(ImageDownloader.Scheme.FILE.wrap(item.path), itemHolder.photoImage, imageSize);
        }
        // The section id is narrowed to int for the item listeners; the values used are 3, 4 and
        // 5.
        long type = getHeaderId(position);
        bindItemListeners(itemHolder, position, (int)type, item);
        itemHolder.whiteMask.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        itemHolder.selectIcon.setImageResource(item.selected ? R.mipmap.selected : R.mipmap.select);
        return convertView;
	}

    /**
     * 为 item 的选中角标和缩略图绑定点击监听器；缩略图回调的位置为分区内位置
     */
    private void bindItemListeners(ItemHolder itemHolder, int position, int type, PhotoItem item) {
        if (itemHolder != null && itemHolder.selectIcon != null && itemHolder.photoImage != null) {
            // select toggle
            ItemSelectClickListener bindSelect = (ItemSelectClickListener)itemHolder.selectIcon.getTag(SELECT_LISTENER_TAG_KEY);
            if (bindSelect == null) {
                bindSelect = new ItemSelectClickListener();
            }
            // The select listener is bound before the position is adjusted below, which is why it
            // keeps the flat position.
            bindSelect.bind(position, item, type, itemHolder);
            itemHolder.selectIcon.setOnClickListener(bindSelect);

            // image click
            ItemImageClickListener bindImage = (ItemImageClickListener)itemHolder.photoImage.getTag(IMAGE_LISTENER_TAG_KEY);
            if (bindImage == null) {
                bindImage = new ItemImageClickListener();
            }
            switch (type) {
                case 4:
                    position -= getSmallCount(false);
                    break;
                case 5:
                    position = position - getSmallCount(false) - getScreenshotCount(false);
                    break;
                default:
                    break;
            }
            bindImage.bind(position, item, type, itemHolder);
            itemHolder.photoImage.setOnClickListener(bindImage);
        }
    }

     // 缩略图选中角标点击：切换单项选中状态
    private class ItemSelectClickListener extends ItemClickListenerBase {
        @Override
        public void onClick(View v) {
			item.selected = !item.selected;
            if(itemHolder!=null && itemHolder.selectIcon!=null && itemHolder.whiteMask!=null){
                itemHolder.selectIcon.setImageResource(item.selected ? R.mipmap.selected : R.mipmap.select);
                itemHolder.whiteMask.setVisibility(item.selected ? View.VISIBLE : View.GONE);
                // Only runs when the holder and its views are present, so the header flag is not
                // refreshed otherwise.
                updateAllSelectedState(sectionType);
            }
			// Redraws so the header checkbox reflects the new all-selected state.
			notifyDataSetChanged();
            if (listener != null) {
                listener.onItemSelectChanged(position, item, sectionType);
            }
		}
    }

    /**
     * Toggles a section's expand flag and redraws; notifyDataSetChanged then makes the counts
     * switch between the full and preview sizes.
     */
    private class HeaderExpandClickListener extends HeaderClickListenerBase {
        @Override
        public void onClick(View v) {
            if(section == 3){
                // Sections with no more than MAX_VISIBLE_ITEMS items have no arrow, and taps on
                // their title do nothing.
                if(getSmallCount(true)<=MAX_VISIBLE_ITEMS){
                    return;
                }
                smallExpanded = !smallExpanded;
            }else  if(section == 4){
                if(getScreenshotCount(true)<=MAX_VISIBLE_ITEMS){
                    return;
                }
                screenshotExpanded = !screenshotExpanded;
            }else {
                if(getThumbCount(true)<=MAX_VISIBLE_ITEMS){
                    return;
                }
                thumbExpanded = !thumbExpanded;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Forwards thumbnail taps with the in-section position; it does not change selection.
     */
    private class ItemImageClickListener extends ItemClickListenerBase {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onItemClicked(position, item, sectionType);
            }
        }
    }

    /**
     * Holds the values captured at bind time. A recycled cell rebinds these, so a click reports
     * whatever was bound last.
     */
    private abstract class ItemClickListenerBase implements View.OnClickListener{
        protected int position;
        protected PhotoItem item;
        protected int sectionType;
        protected ItemHolder itemHolder;
        public void bind(int position, PhotoItem item, int sectionType, ItemHolder itemHolder) {
            this.position = position;
            this.item = item;
            this.sectionType = sectionType;
            this.itemHolder = itemHolder;
        }
    }

    /**
     * Flips the section flag, then copies it to every item in the full list, including items
     * hidden by collapsing. It redraws and reports the new flag with the section id.
     */
    private class HeaderSelectClickListener extends HeaderClickListenerBase{
        @Override
        public void onClick(View v) {
            if(section == 3){
                // The flag is toggled, not recomputed, so a tap on a partly selected section whose
                // flag is false selects all of it.
                smallAllSelected =! smallAllSelected;
                if(smallPhotos != null && !smallPhotos.isEmpty()){
                    for (PhotoItem item : smallPhotos) {
                        item.selected = smallAllSelected;
                    }
                }
            }else if(section == 4){
                screenshotAllSelected =! screenshotAllSelected;
                if(screenshots !=null && !screenshots.isEmpty()){
                    for (PhotoItem item : screenshots) {
                        item.selected = screenshotAllSelected;
                    }
                }
            }else {
                thumbAllSelected =! thumbAllSelected;
                if(thumbs != null && !thumbs.isEmpty()){
                    for (PhotoItem item : thumbs) {
                        item.selected = thumbAllSelected;
                    }
                }
            }
            notifyDataSetChanged();
            if (listener != null) {
                listener.onSectionSelectChanged(section == 3 ? smallAllSelected
                        : section == 4 ? screenshotAllSelected : thumbAllSelected, section);
            }
        }
    }

    private abstract class HeaderClickListenerBase implements View.OnClickListener{
        /**
         * Starts at 0; bindHeaderListeners sets the real section before the listener is attached.
         */
        protected long section = 0;
        public void setSection(long section) {
            this.section = section;
        }
    }

	 // Header holder 持有 Header 的 UI 引用
	public class HeaderHolder {
        TextView countText;
		ImageView selectAllCheckbox;
		public HeaderHolder(View root) {
            // Both sections share one header layout, so the view ids are the same whichever
            // section the header shows.
            countText = (TextView) root.findViewById(R.id.small_photo_count);
            selectAllCheckbox = (ImageView) root.findViewById(R.id.small_photo_select_all_checkbox);
		}
	}

	// Item holder 持有 item view 的 UI 引用
	public class ItemHolder {
		/**
		 * The tag of this view holds the image path last requested for it.
		 */
		ImageView photoImage;
		// 选中角标
		ImageView selectIcon;
		// 遮罩，选中时显示
		ImageView whiteMask;
	}


    // 外部回调接口：
    // - onItemClicked：点击缩略图
    // - onItemSelectChanged：缩略图选中状态变化
    public interface ItemActionListener {
        void onItemClicked(int position, PhotoItem photoItem, int sectionType);

        /**
         * Receives a section id and an expanded flag.
         */
        void onSectionExpandChanged(boolean expanded, long sectionType);

        void onItemSelectChanged(int position, PhotoItem photoItem, int sectionType);

        /**
         * Receives the section's new all-selected flag and its id, 3, 4 or 5.
         */
        void onSectionSelectChanged(boolean allSelected, long sectionType);
    }
}
