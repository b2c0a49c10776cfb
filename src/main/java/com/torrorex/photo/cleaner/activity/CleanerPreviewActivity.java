/*
 * Pages through a list of photos, one per page. start stores a copy of the caller's list in
 * Preferences under PREVIEW_LIST and passes only the start position in the intent; loadData reads
 * the list back and finishes at once when it is missing or empty. onPageSelected keeps the
 * counter, name and size in step with the current page. onClick toggles the header and footer
 * together and tracks their state in barsShown.
 */
package com.torrorex.photo.cleaner.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.PreviewAdapter;
import com.torrorex.photo.cleaner.animation.AnimationHelper;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the photos of a group or section. A tap on a photo hides or shows the
 * header and footer bars; back returns to the grid.
 */
public class CleanerPreviewActivity extends CleanerBaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private static final String EXTRA_POSITION = "POSITION";

    List<PhotoItem> photos;
    ViewPager viewPager;
    View headerLayout, footerLayout;
    TextView titleText, nameText, sizeText;
    /**
     * True while the header and footer are on screen; each tap on a page flips it and picks the
     * matching slide animation.
     */
    boolean barsShown = true;

    /**
     * Opens the pager over photos at position.
     */
    public static void start(Context context, List<PhotoItem> photos, int position) {
        // Only the position travels as an intent extra; the list goes through Preferences and
        // replaces whatever PREVIEW_LIST held before.
        Preferences.getInstance(context).put("PREVIEW_LIST", new ArrayList<PhotoItem>(photos));
        context.startActivity(new Intent(context, CleanerPreviewActivity.class).putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected void loadData() {
        photos = Preferences.getInstance(context).getList("PREVIEW_LIST");
        if (photos == null || photos.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.cleaner_activity_preview);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_left);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        headerLayout = findViewById(R.id.layout_header);
        footerLayout = findViewById(R.id.layout_footer);
        titleText = (TextView) findViewById(R.id.tv_title);
        nameText = (TextView) findViewById(R.id.tv_media);
        sizeText = (TextView) findViewById(R.id.tv_lili);
        backIcon.setImageResource(R.drawable.back_btn_selector);
        backIcon.setOnClickListener(this);

        // The activity is given to the adapter as its click listener; onClick treats any view
        // other than the back icon as a tap that toggles the bars.
        viewPager.setAdapter(new PreviewAdapter(context, photos, 0, this));
        viewPager.addOnPageChangeListener(this);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager.setCurrentItem(position);
        // Called by hand because a fresh pager already shows page 0, so setCurrentItem(0) changes
        // nothing and fires no selection callback; reading getCurrentItem also uses the position
        // the pager actually settled on.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    protected void setupViews() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            onBackPressed();
        } else if (barsShown) {
            AnimationHelper.slideOutToTop(context, headerLayout);
            AnimationHelper.slideOutToBottomDefault(context, footerLayout);
            barsShown = false;
        } else {
            AnimationHelper.slideInFromTop(context, headerLayout);
            AnimationHelper.slideInFromBottomDefault(context, footerLayout);
            barsShown = true;
        }
    }

    @Override
    public void onPageSelected(int position) {
        PhotoItem photo = photos.get(position);
        // One-based counter, for example the third of five photos reads "3 / 5".
        titleText.setText((position + 1) + " / " + photos.size());
        nameText.setText(photo.displayName);
        sizeText.setText(Formatter.formatFileSize(context, photo.size));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
