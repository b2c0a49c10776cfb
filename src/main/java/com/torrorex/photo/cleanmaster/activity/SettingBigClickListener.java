/*
 * Sends clicks on one settings view to SettingActivity.onClick, passing the view itself;
 * SettingBackClickListener and SettingSimilarClickListener do the same for theirs.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife debouncing drops a click right after another. The rest reach
 * SettingActivity.onClick with the tapped view.
 */
class SettingBigClickListener extends DebouncingOnClickListener {
    final SettingActivity$$ViewBinder binder;
    final SettingActivity activity;

    SettingBigClickListener(SettingActivity$$ViewBinder binder, SettingActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    /**
     * The debouncing base class calls this in place of onClick, and only for the clicks it lets
     * through.
     */
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
