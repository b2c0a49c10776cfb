/*
 * Connects SettingActivity's four @Bind fields to its layout and attaches click listeners to the
 * back icon and the two option rows; unbind clears the fields again. Each listener is given this
 * binder and the target activity.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.torrorex.photo.cleanmaster.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and onClick, so an error for a missing iv_left
        // mentions both.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view.setOnClickListener(new SettingBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_big, "field 'layoutBig' and method 'onClick'");
        target.layoutBig = view;
        view.setOnClickListener(new SettingBigClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_similar, "field 'layoutSimilar' and method 'onClick'");
        target.layoutSimilar = view;
        view.setOnClickListener(new SettingSimilarClickListener(this, target));
    }

    @Override public void unbind(T target) {
        target.ivLeft = null;
        target.tvTitle = null;
        target.layoutBig = null;
        target.layoutSimilar = null;
    }
}
