/*
 * Shows the similar-photo groups from TRANSFER_LIST in a sticky-header grid and lets the user
 * delete selected photos or ignore a whole group. Deletes and ignores run as taskRunner tasks on
 * copies of the list, and their finishing messages, 11 and 13, are the only places where allPhotos
 * shrinks. After every change refresh recounts the selection, marks the best photo of each group
 * again and updates the delete button. The dialog and header callback classes call back into
 * deleteSelected and ignoreGroup, and tapping a photo opens CleanerPreviewActivity on its own
 * group.
 */
package com.torrorex.photo.cleaner.activity;

import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.adapter.SimilarGridAdapter;
import com.torrorex.photo.cleaner.animation.DeviceUtils;
import com.torrorex.photo.cleaner.animation.ToastUtils;
import com.torrorex.photo.cleaner.dialog.ActionDialog;
import com.torrorex.photo.cleaner.dialog.ConfirmDialog;
import com.torrorex.photo.cleaner.listener.HeaderTapRouter;
import com.torrorex.photo.cleaner.listener.ItemSelectListener;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.storage.Preferences;
import com.torrorex.photo.cleaner.task.DeleteSimilarTask;
import com.torrorex.photo.cleaner.task.RemoveIgnoredTask;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The groups of similar photos under sticky headers. Selected photos are deleted through the
 * action and confirm dialogs; a header's button ignores its group, now and in later scans.
 */
public class CleanerSimilarDetailActivity extends CleanerBaseActivity implements View.OnClickListener, ItemSelectListener {

    StickyGridHeadersGridView gridView;
    TextView stateText;
    View deleteLayout;
    Button deleteButton;
    SimilarGridAdapter adapter;

    /**
     * Every photo on screen, the groups one after another. The grid reads it at any time, so the
     * tasks get copies and it changes only here, on their messages.
     */
    ArrayList<PhotoItem> allPhotos;
    /**
     * Set only by refresh, so onClick sees the count as of the last selection change.
     */
    int selectedCount;
    /** The delete task's copy, which keeps what was not deleted; the group being ignored. */
    List<PhotoItem> remaining;
    /**
     * Set before the ignore task starts and read when message 13 arrives.
     */
    int ignoredGroup;

    ActionDialog actionDialog;
    ConfirmDialog confirmDialog;

    @Override
    protected void loadData() {
        allPhotos = Preferences.getInstance(context).getList("TRANSFER_LIST");
        if (allPhotos == null || allPhotos.isEmpty()) {
            finish();
            return;
        }
        setContentView(R.layout.cleaner_activity_similar_detail);
        ImageView backIcon = (ImageView) findViewById(R.id.iv_left);
        gridView = (StickyGridHeadersGridView) findViewById(R.id.stickyGridHeadersGridView);
        stateText = (TextView) findViewById(R.id.tv_state);
        deleteLayout = findViewById(R.id.layout_del);
        deleteButton = (Button) findViewById(R.id.btn_del_all);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.btn_txt_similar);
        backIcon.setImageResource(R.drawable.back_btn_selector);
        backIcon.setOnClickListener(this);
        deleteButton.setOnClickListener(this);

        actionDialog = new ActionDialog(context);
        confirmDialog = new ConfirmDialog(context);
        adapter = new SimilarGridAdapter(context, allPhotos);
        adapter.setItemSelectListener(this);
        adapter.setHeaderListener(new SimilarDetailIgnoreGroupCallback(this));
        gridView.setAdapter(adapter);
        HeaderTapRouter.route(gridView, R.id.header_tv_del, 0);
        // The first refresh marks the best photos and sets the button text before anything is
        // selected.
        refresh();
    }

    @Override
    protected void setupViews() {
    }

    /**
     * Redraws the grid after a change of the list or of a selection: the titles, the best photo
     * of each group (the one with most pixels), the count on the delete button.
     */
    void refresh() {
        // The count and every good flag are rebuilt from scratch, so marks left on photos that are
        // no longer best are cleared.
        selectedCount = 0;
        PhotoItem best = null;
        for (PhotoItem photo : allPhotos) {
            photo.groupTitle = photo.bucketName;
            photo.good = false;
            // Photos of one group lie next to each other, so a new groupId closes the previous
            // group: its best is marked and the search starts again with this photo.
            if (best == null || best.groupId != photo.groupId) {
                markBest(best);
                best = photo;
            } else if ((long) photo.width * photo.height > (long) best.width * best.height) {
                best = photo;
            }
            if (photo.selected) {
                selectedCount++;
            }
        }
        // The last group has no following photo to close it, so it is marked after the loop; on an
        // empty list best is null and nothing is marked.
        markBest(best);
        adapter.notifyDataSetChanged();
        // With nothing selected the button offers to delete all; otherwise it shows the number
        // selected.
        deleteButton.setText(selectedCount == 0 ? getString(R.string.btn_del_all) : getString(R.string.btn_del_num, selectedCount));
        stateText.setVisibility(allPhotos.isEmpty() ? View.VISIBLE : View.GONE);
        deleteLayout.setVisibility(allPhotos.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static void markBest(PhotoItem best) {
        if (best != null) {
            best.good = true;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            onBackPressed();
        } else if (selectedCount == 0) {
            ToastUtils.show(context, R.string.tip_select_one);
        } else {
            actionDialog.show(true, new SimilarDetailDeleteCallback(this));
        }
    }

    /**
     * Deletes the selected photos of the screen's list (of one group, or of all with groupId -1);
     * the list loses them on message 11.
     */
    void deleteSelected(List<PhotoItem> photos, int groupId) {
        // Any earlier task is stopped first, so only one task sends messages to this screen.
        stopTask();
        deleteButton.setEnabled(false);
        // The task works on this copy and removes deleted photos from it, and message 11 then
        // keeps only the photos that are still in it.
        remaining = new ArrayList<PhotoItem>(photos);
        taskRunner = new DeleteSimilarTask(messageHandler, context, remaining, selectedCount, groupId);
        taskRunner.submit();
    }

    /**
     * Ignores the group: later scans skip its photos; the screen's list loses them on message 13.
     */
    void ignoreGroup(List<PhotoItem> photos, int groupId) {
        stopTask();
        ignoredGroup = groupId;
        // The task gets its own copy, and the screen's list changes only on message 13.
        taskRunner = new RemoveIgnoredTask(messageHandler, context, new ArrayList<PhotoItem>(photos), groupId);
        taskRunner.submit();
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case 10:
                DeleteSimilarTask.Progress progress = (DeleteSimilarTask.Progress) msg.obj;
                // The delete button shows done of total while the task runs; it is disabled until
                // message 11.
                deleteButton.setText(getString(R.string.txt_deal_num, progress.done, progress.total));
                break;
            case 11:
                // The album changed: home measures it again.
                DeviceUtils.setPendingScan(context, true);
                deleteButton.setEnabled(true);
                // For example, with allPhotos [a, b, c] where a and c were deleted, remaining is
                // [b] and allPhotos becomes [b].
                allPhotos.retainAll(remaining);
                refresh();
                break;
            case 13:
                // Drops every photo of the ignored group by its groupId, without reading the
                // task's copy.
                for (Iterator<PhotoItem> itr = allPhotos.iterator(); itr.hasNext(); ) {
                    if (itr.next().groupId == ignoredGroup) {
                        itr.remove();
                    }
                }
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, PhotoItem photo) {
        // The group's photos in screen order, so indexOf gives this photo's page within the group.
        List<PhotoItem> photos = new ArrayList<PhotoItem>();
        for (PhotoItem item : allPhotos) {
            if (item.groupId == photo.groupId) {
                photos.add(item);
            }
        }
        CleanerPreviewActivity.start(context, photos, photos.indexOf(photo));
    }

    @Override
    public void onItemSelect(int position, PhotoItem photo) {
        // A selection only changes a flag on the photo, so refresh recounts the selection for the
        // button.
        refresh();
    }

    @Override
    public void onBackPressed() {
        stopTask();
        super.onBackPressed();
    }
}
