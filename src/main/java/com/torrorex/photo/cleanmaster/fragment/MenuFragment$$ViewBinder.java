/*
 * Wires MenuFragment to its inflated layout. bind looks up three display views by id and stores
 * them in the fragment's fields, then gives each of the five menu entries its own debouncing
 * listener that calls the fragment's onClick. unbind clears only the three view fields, and the
 * click listeners stay on their views.
 */
package com.torrorex.photo.cleanmaster.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.torrorex.photo.cleanmaster.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView takes the description string for the error ButterKnife raises when the
        // id is absent, and castView converts the found view to the field's type.
        target.tvVersion = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'"), R.id.tv_version, "field 'tvVersion'");
        target.ivVersion = finder.castView(finder.findRequiredView(source, R.id.iv_version, "field 'ivVersion'"), R.id.iv_version, "field 'ivVersion'");
        target.tvReply = finder.castView(finder.findRequiredView(source, R.id.txt_reply, "field 'tvReply'"), R.id.txt_reply, "field 'tvReply'");
        view = finder.findRequiredView(source, R.id.menu_setting, "method 'onClick'");
        view.setOnClickListener(new SettingClickListener(this, target));
        view = finder.findRequiredView(source, R.id.menu_update, "method 'onClick'");
        view.setOnClickListener(new UpdateClickListener(this, target));
        view = finder.findRequiredView(source, R.id.menu_share, "method 'onClick'");
        view.setOnClickListener(new ShareClickListener(this, target));
        view = finder.findRequiredView(source, R.id.menu_feedback, "method 'onClick'");
        view.setOnClickListener(new FeedbackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.menu_app, "method 'onClick'");
        view.setOnClickListener(new AppClickListener(this, target));
    }

    /**
     * Runs from ButterKnife.unbind in onDestroyView; after it, showReplyCount sees a null tvReply
     * and does nothing.
     */
    @Override public void unbind(T target) {
        target.tvVersion = null;
        target.ivVersion = null;
        target.tvReply = null;
    }
}
