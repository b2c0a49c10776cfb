/*
 * Settings screen with two on/off rows, a big option and a similar option, plus a back icon.
 * loadData fills each row's icon and texts, reads the saved state from DeviceUtils and shows the
 * matching switch image. A tap flips the local flag, saves it through DeviceUtils and redraws the
 * switch.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrorex.photo.cleaner.activity.CleanerBaseActivity;
import com.torrorex.photo.cleaner.animation.DeviceUtils;
import com.torrorex.photo.cleanmaster.R;

public class SettingActivity extends CleanerBaseActivity {

    @Bind(R.id.iv_left)
    ImageView ivLeft;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_big)
    View layoutBig;
    @Bind(R.id.layout_similar)
    View layoutSimilar;

    SettingItemHolder bigItem;
    SettingItemHolder similarItem;

    /**
     * Local copies of the two saved settings, read in loadData and kept in step with storage by
     * each toggle.
     */
    boolean similarOn;
    boolean bigOn;

    @Override
    protected void loadData() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        ivLeft.setImageResource(R.drawable.back_btn_selector);
        tvTitle.setText(R.string.txt_setting);

        // Both rows show the same tip text, setting_toast.
        bigItem = new SettingItemHolder(layoutBig);
        bigItem.icon.setImageResource(R.mipmap.ic_big);
        bigItem.titleText.setText(R.string.setting_slim);
        bigItem.tipText.setText(R.string.setting_toast);
        bigOn = DeviceUtils.isBigSlimEnabled(context);
        updateBigSwitch();

        similarItem = new SettingItemHolder(layoutSimilar);
        similarItem.icon.setImageResource(R.mipmap.ic_similar);
        similarItem.titleText.setText(R.string.setting_similar);
        similarItem.tipText.setText(R.string.setting_toast);
        similarOn = DeviceUtils.isSimilarEnabled(context);
        updateSimilarSwitch();
    }

    /**
     * The switch image is chosen only from the local flag, so it has to be called after the flag
     * changes.
     */
    private void updateBigSwitch() {
        bigItem.switchIcon.setImageResource(bigOn ? R.mipmap.ic_on : R.mipmap.ic_off);
    }

    private void updateSimilarSwitch() {
        similarItem.switchIcon.setImageResource(similarOn ? R.mipmap.ic_on : R.mipmap.ic_off);
    }

    /**
     * Nothing to set up here; all view setup happens in loadData.
     */
    @Override
    protected void setupViews() {

    }

    @OnClick({R.id.layout_big, R.id.layout_similar, R.id.iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_big:
                toggleBig();
                break;
            case R.id.layout_similar:
                toggleSimilar();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void toggleSimilar() {
        similarOn = !similarOn;
        DeviceUtils.setSimilarEnabled(context, similarOn);
        updateSimilarSwitch();
    }

    /**
     * The flag is flipped first so the same new value is saved and drawn; a second tap restores
     * the original setting.
     */
    private void toggleBig() {
        bigOn = !bigOn;
        DeviceUtils.setBigSlimEnabled(context, bigOn);
        updateBigSwitch();
    }

    /**
     * Holds one row's views, found inside that row's root because both rows reuse the same child
     * ids.
     */
    class SettingItemHolder {

        ImageView icon;
        TextView titleText;
        TextView tipText;
        ImageView switchIcon;

        public SettingItemHolder(View root) {
            this.icon = (ImageView) root.findViewById(R.id.iv_icon);
            this.titleText = (TextView) root.findViewById(R.id.tv_title);
            this.tipText = (TextView) root.findViewById(R.id.tv_tip);
            this.switchIcon = (ImageView) root.findViewById(R.id.iv_right);
        }

    }

}
