/*
 * Home screen that scans storage, shows photo, other and free space in a pie chart with a colour
 * legend, and launches one of three cleaners from a list, with a side menu in a drawer. loadData
 * inflates and binds the layout, starts the update check, reads the screen size and sets up the
 * drawer. setupViews then fills the three mode rows and posts the entrance animation. A scan runs
 * as a ScanTask that posts to messageHandler: per-file messages add to albumSize, and the final
 * message carries a SpaceUsage that handleResult completes with that sum and draws. The three
 * AnimatorSet fields are started through playAnimator and ended in onDestroy.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.animation.AnimatorSet;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.torrorex.photo.cleaner.activity.CleanerBaseActivity;
import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.animation.DeviceUtils;
import com.torrorex.photo.cleaner.animation.DisplayUtils;
import com.torrorex.photo.cleaner.animation.ToastUtils;
import com.torrorex.photo.cleanmaster.R;
import com.torrorex.photo.cleanmaster.config.AppConstants;
import com.torrorex.photo.cleanmaster.drawable.ShapeDrawables;
import com.torrorex.photo.cleanmaster.fragment.MenuFragment;
import com.torrorex.photo.cleanmaster.scan.ScanTask;
import com.torrorex.photo.cleanmaster.storage.Bounds;
import com.torrorex.photo.cleanmaster.storage.SpaceUsage;
import com.torrorex.photo.cleanmaster.update.UpdateChecker;
import com.torrorex.photo.cleanmaster.update.helper.UpdateHelper;
import com.torrorex.photo.cleanmaster.util.DaemonServiceManager;
import com.torrorex.photo.cleanmaster.view.PieChart;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends CleanerBaseActivity {

    private static final int MAX_PERCENT = 100;

    // The drawer starts closed, so the first drag from it also notifies the menu.
    boolean drawerClosed = true;
    /**
     * Reset to false each time handleResult shows a new result.
     */
    boolean scanDone;

    /**
     * Legend rows for the three slices, built on the first result and reused for every later scan.
     */
    SpaceHolder photoSpace;
    SpaceHolder otherSpace;
    SpaceHolder freeSpace;
    ModeHolder compressMode;
    ModeHolder duplicateMode;
    ModeHolder junkMode;

    /**
     * Rounded colour swatches for the legend, created once from the space_photo, space_other and
     * space_free colours and shared across results.
     */
    Drawable photoDrawable;
    Drawable otherDrawable;
    Drawable freeDrawable;

    @Bind(R.id.layout_title)
    View layoutTitle;
    @Bind(R.id.iv_title)
    ImageView ivTitle;

    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.layout_menu)
    View layoutMenu;

    @Bind(R.id.img_bg)
    View imgBg;

    @Bind(R.id.layout_listView)
    View layoutListView;

    /**
     * 雨伞
     */
    @Bind(R.id.image_2)
    ImageView ivUmbrella;
    @Bind(R.id.image_3)
    ImageView iv3;
    @Bind(R.id.image_4)
    ImageView iv4;
    /**
     * 背景
     */
    @Bind(R.id.image_bg1)
    ImageView imageBg1;
    @Bind(R.id.image_bg2)
    ImageView imageBg2;
    @Bind(R.id.num_layout)
    RelativeLayout layoutNum;
    @Bind(R.id.num_1)
    ImageView ivNum1;
    @Bind(R.id.num_2)
    ImageView ivNum2;
    @Bind(R.id.num_3)
    ImageView ivNum3;

    @Bind(R.id.layout_size)
    View layoutSize;
    @Bind(R.id.tv_photo_per)
    TextView tvPhotoPer;
    @Bind(R.id.tv_photo_size)
    TextView tvPhotoSize;
    @Bind(R.id.tv_free_size)
    TextView tvFreeSize;
    @Bind(R.id.pieChart)
    PieChart pieChart;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.layout_main)
    View layoutMain;

    MenuFragment menuFragment;
    @Bind(R.id.layout_anim)
    View layoutAnim;
    @Bind(R.id.drawer_logo)
    View drawerLogo;
    @Bind(R.id.view_divider_1)
    View viewDivider1;
    @Bind(R.id.view_divider_2)
    View viewDivider2;

    /**
     * Screen size read in loadData; resetAnimationState uses the height to park views just below
     * the screen, so it depends on loadData having run.
     */
    int displayWidth;
    int displayHeight;
    boolean ready = false;
    /**
     * Cleared whenever startMode launches a cleaner.
     */
    boolean pendingAction = false;
    @Bind(R.id.layout_item_space)
    View layoutItemSpace;

    public boolean isReady() {
        return ready;
    }

    @Override
    public void loadData() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Created only when absent, so an instance already set is reused, while the update check
        // itself runs on every loadData.
        if (updateChecker == null)
            updateChecker = new UpdateChecker(context);
        updateChecker.checkUpdate(true);
        DaemonServiceManager.startDaemonAlarm(context);
        displayWidth = DisplayUtils.getWidth(context);
        displayHeight = DisplayUtils.getHeight(context);
        // The title logo has a Chinese and an English image, picked by ConnectionUtil.isChinese.
        boolean isChinese = ConnectionUtil.isChinese();
        ivTitle.setImageResource(isChinese ? R.mipmap.index_logo_cn : R.mipmap.index_logo_en);
        // Posted so the runnable runs later on the UI thread, after the current setup has returned
        // and layoutMain is attached.
        layoutMain.post(new MainBackgroundPositionRunnable(this));
        setupDrawer();
        UpdateHelper.init(context);
    }

    /**
     * Puts a new MenuFragment into side_fragment and registers MainDrawerListener; commit is
     * asynchronous, so the fragment is attached later on the main thread, and the transaction goes
     * on the back stack.
     */
    private void setupDrawer() {
        this.menuFragment = new MenuFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.side_fragment, menuFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        drawerLayout.setDrawerListener(new MainDrawerListener(this));
    }

    @Override
    public void setupViews() {
        // Bounds is used as a record here: left is the mode number that startMode switches on, top
        // the icon, right the title and bottom the detail string resource.
        this.compressMode = bindModeView(R.id.mode_1, new Bounds(1, R.mipmap.icon_compress
                , R.string.photo_compressor, R.string.photo_compressor_tip));
        this.duplicateMode = bindModeView(R.id.mode_2, new Bounds(2, R.mipmap.icon_same
                , R.string.duplicates_finder, R.string.duplicates_finder_tip));
        this.junkMode = bindModeView(R.id.mode_3, new Bounds(3, R.mipmap.icon_useless
                , R.string.junk_photo, R.string.junk_photo_tip));
        schedulePostLayout();
    }

    /**
     * Looks up the row's children through root because all three rows share the same child ids;
     * findViewById on the activity would return the first row's views every time.
     */
    private ModeHolder bindModeView(int viewId, Bounds bounds) {
        View root = findViewById(viewId);
        ModeHolder holder = new ModeHolder();
        holder.root = root;
        holder.icon = (ImageView) root.findViewById(R.id.iv_icon);
        holder.body = root.findViewById(R.id.layout_body);
        holder.titleText = (TextView) root.findViewById(R.id.tv_title);
        holder.detailText = (TextView) root.findViewById(R.id.tv_detail);
        holder.countText = (TextView) root.findViewById(R.id.mode_count);
        holder.icon.setImageResource(bounds.top);
        holder.titleText.setText(bounds.right);
        holder.detailText.setText(bounds.bottom);
        holder.root.setOnClickListener(new MainModeClickListener(this, bounds));
        return holder;
    }

    /**
     * Mode numbers 1, 2 and 3 open the big-photo, similar and useless cleaners; any other value
     * launches nothing and leaves pendingAction unchanged.
     */
    void startMode(Bounds mode) {
        switch (mode.left) {
            case 1:
                DeviceUtils.startBigPhotoCleaner(context);
                pendingAction = false;
                break;
            case 2:
                DeviceUtils.startSimilarCleaner(context);
                pendingAction = false;
                break;
            case 3:
                DeviceUtils.startUselessCleaner(context);
                pendingAction = false;
                break;
        }
    }

    private void schedulePostLayout() {
        // Defers MainAnimationRunnable to the UI queue so it runs after setupViews returns.
        layoutMain.post(new MainAnimationRunnable(this));
    }

    /**
     * Puts every animated view at its start state: title and logo transparent, umbrella and mode
     * icons at scale zero, mode bodies transparent, and the animation and list layouts moved to y
     * = displayHeight, just off the bottom edge. The list is made visible only after it has been
     * moved off screen, so it never shows at its final place before sliding in.
     */
    final void resetAnimationState() {
        layoutTitle.setAlpha(0f);
        drawerLogo.setAlpha(0f);
        ivUmbrella.setScaleX(0f);
        ivUmbrella.setScaleY(0f);
        layoutAnim.setY(displayHeight);
        layoutListView.setY(displayHeight);
        compressMode.icon.setScaleX(0f);
        compressMode.icon.setScaleY(0f);
        compressMode.body.setAlpha(0f);
        duplicateMode.icon.setScaleX(0f);
        duplicateMode.icon.setScaleY(0f);
        duplicateMode.body.setAlpha(0f);
        junkMode.icon.setScaleX(0f);
        junkMode.icon.setScaleY(0f);
        junkMode.body.setAlpha(0f);
        hideBackground();
        layoutListView.setVisibility(View.VISIBLE);
    }

    private void hideBackground() {
        imageBg2.setAlpha(0f);
    }

    AnimatorSet introAnimator;

    /**
     * introAnimator must already be assigned, because addListener is called on it before
     * playAnimator's null check.
     */
    final void playIntroAnimation() {
        introAnimator.addListener(new MainAnimationEndListener(this));
        playAnimator(introAnimator);
    }

    AnimatorSet scanAnimator;

    /**
     * Any running task is stopped and albumSize zeroed before the new ScanTask starts, so sizes
     * from an earlier scan are not added into this one. For example, files of sizes 100, 200 and
     * 300 arriving as progress messages leave albumSize at 600 when the result comes.
     */
    final void startScan() {
        stopTask();
        albumSize = 0;
        taskRunner = new ScanTask(messageHandler, context);
        taskRunner.submit();
    }

    /**
     * Switches the header from the size summary to the counting digits, marks the umbrella
     * selected and shows iv3, then plays scanAnimator if one has been assigned.
     */
    final void showScanningState() {
        hideBackground();
        layoutSize.setVisibility(View.GONE);
        layoutNum.setVisibility(View.VISIBLE);
        ivUmbrella.setSelected(true);
        iv3.setVisibility(View.VISIBLE);
        imageBg2.setAlpha(0f);
        playAnimator(scanAnimator);
    }

    AnimatorSet outAnimator;

    /**
     * A running set is ended first, which jumps it to its final values and fires its end
     * listeners, so each start begins from the beginning; a null set is skipped.
     */
    private void playAnimator(AnimatorSet animator) {
        endAnimator(animator);
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Only a running set is ended, so calling this on an idle or null set does nothing.
     */
    private void endAnimator(AnimatorSet animator) {
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    /**
     * Only the btn_menu id is handled; clicks from other views passed here are ignored.
     */
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_menu:
                toggleDrawer();
                break;
        }
    }

    /**
     * Opens or closes the drawer holding layoutMenu depending on its current state.
     */
    private void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(layoutMenu)) {
            drawerLayout.closeDrawer(layoutMenu);
        } else {
            drawerLayout.openDrawer(layoutMenu);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the scan starts, so one request produces one scan even if the
        // activity resumes again. layoutNum is hidden here but shown again by showScanningState,
        // so the digits end up visible and the pie chart hidden.
        if (DeviceUtils.hasPendingScan(context)) {
            DeviceUtils.setPendingScan(context, false);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
            layoutNum.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            showScanningState();
            startScan();
        }
    }

    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        // Two presses within EXIT_CONFIRM_INTERVAL_MS exit. The first press always only shows the
        // hint, because lastBackPressTime starts at 0.
        if (System.currentTimeMillis() - lastBackPressTime > AppConstants.EXIT_CONFIRM_INTERVAL_MS) {
            ToastUtils.show(context, R.string.exit_hint);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // On the second press this calls ConnectionUtil.release, lets the framework handle
            // Back, reports the process kill to Umeng analytics and then ends the whole process
            // with System.exit(0).
            ConnectionUtil.release(context);
            super.onBackPressed();
            MobclickAgent.onKillProcess(context);
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Each set is ended only if it is running, so no animator keeps changing views after the
        // activity is gone; end fires their end listeners here.
        endAnimator(introAnimator);
        endAnimator(scanAnimator);
        endAnimator(outAnimator);
        super.onDestroy();
    }

    // 1: one scanned file item, 2: scan finished with the space usage
    @Override
    protected void handleMessage(Message msg) {
        // Any other what value is ignored.
        switch (msg.what) {
            case 1:
                accumulateProgress(msg);
                break;
            case 2:
                handleResult(msg);
                break;
        }
    }

    private void handleResult(Message msg) {
        SpaceUsage usage = (SpaceUsage) msg.obj;
        // A null result is ignored and leaves the scanning screen as it is.
        if (usage == null) {
            return;
        }
        // The per-file total replaces whatever album size the result carried, and it is set before
        // computeOtherSize runs.
        usage.albumSize = albumSize;
        usage.computeOtherSize();

        // The scan animation is stopped before its views are hidden and the chart is shown.
        endAnimator(scanAnimator);

        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        layoutNum.setVisibility(View.GONE);
        pieChart.setVisibility(View.VISIBLE);
        pieChart.setData(usage);
        scanDone = false;
        // A new MainPieChartListener is set for each result, bound to this usage.
        pieChart.setOnDrawOverListener(new MainPieChartListener(this, usage));

        // Each legend row and its swatch are created on the first result only; later results just
        // replace the size text.
        if (photoSpace == null) {
            photoSpace = new SpaceHolder(itemSpace1);
        }
        photoSpace.sizeText.setText(usage.getAlbumText(context));
        if (photoDrawable == null) {
            photoDrawable = ShapeDrawables.createRoundedBackground(context
                    , getResources().getColor(R.color.space_photo));
        }
        photoSpace.colorView.setBackgroundDrawable(photoDrawable);

        if (otherSpace == null) {
            otherSpace = new SpaceHolder(itemSpace2);
        }
        otherSpace.sizeText.setText(usage.getOtherText(context));
        if (otherDrawable == null) {
            otherDrawable = ShapeDrawables.createRoundedBackground(context
                    , getResources().getColor(R.color.space_other));
        }
        otherSpace.colorView.setBackgroundDrawable(otherDrawable);

        if (freeSpace == null) {
            freeSpace = new SpaceHolder(itemSpace3);
        }
        freeSpace.sizeText.setText(usage.getFreeSpaceText(context));
        if (freeDrawable == null) {
            freeDrawable = ShapeDrawables.createRoundedBackground(context
                    , getResources().getColor(R.color.space_free));
        }
        freeSpace.colorView.setBackgroundDrawable(freeDrawable);

        layoutItemSpace.setVisibility(View.VISIBLE);
        layoutSize.setVisibility(View.VISIBLE);
    }

    long albumSize;

    /**
     * albumSize is a long, so totals past 2 GB do not overflow. A null item is skipped.
     */
    private void accumulateProgress(Message msg) {
        ScanTask.FileItem item = (ScanTask.FileItem) msg.obj;
        if (item == null) {
            return;
        }
        albumSize += item.size;
    }

    /**
     * Wraps one legend row, finding the swatch and size text inside that row's own root because
     * the three rows reuse the same ids.
     */
    class SpaceHolder {

        View colorView;
        TextView sizeText;

        public SpaceHolder(View root) {
            this.colorView = root.findViewById(R.id.view_color);
            this.sizeText = (TextView) root.findViewById(R.id.tv_size);
        }

    }

    @Bind(R.id.item_space1)
    View itemSpace1;
    @Bind(R.id.item_space2)
    View itemSpace2;
    @Bind(R.id.item_space3)
    View itemSpace3;

    /**
     * Holds one mode row's views, filled by bindModeView and used by resetAnimationState to hide
     * each icon and body.
     */
    class ModeHolder {

        View root;
        ImageView icon;
        View body;
        TextView titleText;
        TextView detailText;
        TextView countText;

    }


    /**
     * Created in loadData when it is still null.
     */
    UpdateChecker updateChecker;

}
