/*
 * Runs the junk-photo screen: setupViews starts ScanUselessTask, which fills the three section
 * lists this activity owns and reports progress on message 14 and the end on message 15. When the
 * scan ends, UselessPhotoAdapter is built over those same lists. Delete and ignore go through
 * ActionDialog and ConfirmDialog callbacks into delete or ignore, which copy the lists for the
 * task. When the task ends (19 or 17), finishAction trims each section to what its copy still
 * holds. A non-null taskRunner marks a running task and blocks new actions; it is cleared on 15,
 * 17 and 19.
 */
package com.torrorex.photo.cleaner.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.UselessPhotoAdapter;
import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.DeviceUtils;
import com.torrorex.photo.cleaner.animation.ToastUtils;
import com.torrorex.photo.cleaner.dialog.ActionDialog;
import com.torrorex.photo.cleaner.dialog.ConfirmDialog;
import com.torrorex.photo.cleaner.listener.HeaderTapRouter;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.task.DeleteBatchTask;
import com.torrorex.photo.cleaner.task.IgnoreTask;
import com.torrorex.photo.cleaner.task.ScanUselessTask;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Junk photos (home mode 3): scans for small photos, screenshots and thumbnails, shows them in
 * three sections, and deletes or ignores the selected ones.
 */
public class CleanerUselessDetailActivity extends CleanerBaseActivity implements View.OnClickListener, UselessPhotoAdapter.ItemActionListener {

    ImageView backIcon;
    TextView titleText;
    View titleLayout;
    TextView numText, searchText, emptyText;
    StickyGridHeadersGridView gridView;
    View bottomLayout;
    Button ignoreButton, deleteButton;

    ActionDialog actionDialog;
    ConfirmDialog confirmDialog;
    UselessPhotoAdapter adapter;

    // The three sections, filled by ScanUselessTask: small photos, screenshots, thumbnails.
    ArrayList<PhotoItem> smallPhotos;
    ArrayList<PhotoItem> screenshots;
    ArrayList<PhotoItem> thumbs;
    // Selected photos across the three sections, counted when delete or ignore is tapped.
    int count;
    // Copies of the three lists for the running delete or ignore.
    List<PhotoItem> taskSmallPhotos, taskScreenshots, taskThumbs;

    @Override
    protected void loadData() {
        setContentView(R.layout.cleaner_activity_useless_photo);
        backIcon = (ImageView) findViewById(R.id.iv_left);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleLayout = findViewById(R.id.title_layout);
        numText = (TextView) findViewById(R.id.tv_num);
        searchText = (TextView) findViewById(R.id.tv_search);
        emptyText = (TextView) findViewById(R.id.tv_tip);
        gridView = (StickyGridHeadersGridView) findViewById(R.id.stickyGridHeadersGridView);
        bottomLayout = findViewById(R.id.bottom_layout);
        ignoreButton = (Button) findViewById(R.id.ignore_select_pic);
        deleteButton = (Button) findViewById(R.id.del_pic_btn);
        smallPhotos = new ArrayList<PhotoItem>();
        screenshots = new ArrayList<PhotoItem>();
        thumbs = new ArrayList<PhotoItem>();
        actionDialog = new ActionDialog(context);
        confirmDialog = new ConfirmDialog(context);
    }

    @Override
    protected void setupViews() {
        titleText.setText(R.string.useless_photo);
        backIcon.setImageResource(R.drawable.back_btn_selector);
        backIcon.setOnClickListener(this);
        ignoreButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        HeaderTapRouter.route(gridView, R.id.small_photo_select_all_checkbox, R.id.small_photo_count);
        // Until message 15 clears taskRunner, onClick ignores the delete and ignore buttons.
        taskRunner = new ScanUselessTask(messageHandler, context, smallPhotos, screenshots, thumbs);
        taskRunner.submit();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            // 14 and 15 come from ScanUselessTask, 18 and 19 from DeleteBatchTask, 12 and 17 from
            // IgnoreTask.
            case 14:
                // A percentage of arg1 done out of arg2 total; for example, 45 of 180 gives 25,
                // and a total of 0 shows 0 rather than dividing by zero.
                numText.setText(String.valueOf(msg.arg2 > 0 ? msg.arg1 * 100 / msg.arg2 : 0));
                searchText.setText(getString(R.string.txt_scan_num, msg.arg1, msg.arg2));
                break;
            case 15:
                // Cleared so that onClick accepts delete and ignore once the scan is over.
                taskRunner = null;
                showResult();
                break;
            case 18:
                DeleteBatchTask.Progress progress = (DeleteBatchTask.Progress) msg.obj;
                deleteButton.setText(getString(R.string.txt_deal_num, progress.done, progress.total));
                break;
            case 19:
                // The album changed, so home measures it again.
                DeviceUtils.setPendingScan(context, true);
                finishAction(deleteButton, R.string.btn_delete, R.string.all_useless_photo_deleted);
                break;
            case 12:
                IgnoreTask.IgnoreProgress ignoreProgress = (IgnoreTask.IgnoreProgress) msg.obj;
                ignoreButton.setText(getString(R.string.txt_deal_num, ignoreProgress.index, ignoreProgress.total));
                break;
            case 17:
                finishAction(ignoreButton, R.string.btn_ignore, R.string.ignore_photo_complete);
                break;
            default:
                break;
        }
    }

    private void showResult() {
        titleLayout.setVisibility(View.GONE);
        // The adapter reads the section lists themselves, so notifyDataSetChanged after they are
        // trimmed shows the new contents.
        adapter = new UselessPhotoAdapter(context, smallPhotos, screenshots, thumbs, this);
        gridView.setAdapter(adapter);
        updateEmptyState();
    }

    private void finishAction(Button button, int textId, int toastId) {
        // Clearing taskRunner lets onClick accept the next action.
        taskRunner = null;
        // Each section keeps only the photos still in its task copy; for example, screenshots [a,
        // b, c] with a copy left at [b] becomes [b].
        smallPhotos.retainAll(taskSmallPhotos);
        screenshots.retainAll(taskScreenshots);
        thumbs.retainAll(taskThumbs);
        button.setText(textId);
        adapter.notifyDataSetChanged();
        updateEmptyState();
        ToastUtils.show(context, toastId);
    }

    /**
     * The grid and its buttons while a section holds photos, the empty view otherwise.
     */
    private void updateEmptyState() {
        // The screen counts as empty only when all three sections are empty; then the grid and the
        // bottom buttons are hidden.
        boolean empty = smallPhotos.isEmpty() && screenshots.isEmpty() && thumbs.isEmpty();
        emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        gridView.setVisibility(empty ? View.GONE : View.VISIBLE);
        bottomLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    private int countSelected() {
        int n = 0;
        for (List<PhotoItem> list : Arrays.asList(smallPhotos, screenshots, thumbs)) {
            for (PhotoItem item : list) {
                if (item.selected) {
                    n++;
                }
            }
        }
        return n;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            onBackPressed();
        } else if (taskRunner != null) {
            // A delete or an ignore is still running on these lists.
        } else if (v.getId() == R.id.ignore_select_pic || v.getId() == R.id.del_pic_btn) {
            // Counted again at every tap, across all three sections.
            count = countSelected();
            if (count == 0) {
                ToastUtils.show(context, R.string.no_useless_photo);
            } else if (v.getId() == R.id.del_pic_btn) {
                // The flag is true for delete and false for ignore; the same flag is passed on to
                // confirmDialog in delete and ignore.
                actionDialog.show(true, new UselessDetailDeleteAction(this));
            } else {
                actionDialog.show(false, new UselessDetailIgnoreAction(this));
            }
        }
    }

    /**
     * Asks to confirm, then DeleteBatchTask deletes the selected photos of the three lists.
     */
    void delete(List smallPhotos, List screenshots, List thumbs) {
        copyForTask(smallPhotos, screenshots, thumbs);
        // The callback receives the copies, so the task and finishAction work on the same lists.
        confirmDialog.show(true, R.string.txt_sure_del, new UselessDetailDeleteCallback(this, taskSmallPhotos, taskScreenshots, taskThumbs), null);
    }

    /**
     * Asks to confirm, then IgnoreTask keeps the selected photos out of later scans.
     */
    void ignore(List smallPhotos, List screenshots, List thumbs, int count) {
        copyForTask(smallPhotos, screenshots, thumbs);
        confirmDialog.show(false, R.string.txt_ignore, new UselessDetailIgnoreCallback(this, taskSmallPhotos, taskScreenshots, taskThumbs, count), null);
    }

    /**
     * The tasks take the photos they handle out of their lists on their own thread, while the grid
     * may lay out at any time: they get copies, and the sections follow when they end.
     */
    private void copyForTask(List smallPhotos, List screenshots, List thumbs) {
        taskSmallPhotos = new ArrayList<PhotoItem>(smallPhotos);
        taskScreenshots = new ArrayList<PhotoItem>(screenshots);
        taskThumbs = new ArrayList<PhotoItem>(thumbs);
    }

    @Override
    public void onItemClicked(int position, PhotoItem photoItem, int sectionType) {
        // The position is within the section: 3 small photos, 4 screenshots, 5 thumbnails.
        List<PhotoItem> section = sectionType == 3 ? smallPhotos : sectionType == 4 ? screenshots : thumbs;
        CleanerPreviewActivity.start(context, section, position);
    }

    @Override
    public void onSectionExpandChanged(boolean expanded, long sectionType) {
    }

    @Override
    public void onItemSelectChanged(int position, PhotoItem photoItem, int sectionType) {
    }

    @Override
    public void onSectionSelectChanged(boolean allSelected, long sectionType) {
    }

    @Override
    public void onBackPressed() {
        stopTask();
        // Clears the image memory cache on leaving, so the decoded thumbnails of this grid are
        // released.
        ConnectionUtil.clearImageMemoryCache(context);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        stopTask();
        // Both dialogs are created in loadData, so they exist here; dismissing them keeps their
        // windows from outliving the activity.
        actionDialog.dismiss();
        confirmDialog.dismiss();
        super.onDestroy();
    }
}
