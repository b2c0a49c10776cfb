/*
 * Hands a click on the menu_feedback view, once ButterKnife's debouncing base class lets it
 * through, to MenuFragment.onClick for dispatch by id.
 */
package com.torrorex.photo.cleanmaster.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener
            {
                 final MenuFragment$$ViewBinder binder;
                 final MenuFragment fragment;

                 FeedbackClickListener(MenuFragment$$ViewBinder binder, MenuFragment fragment) {
                    super();
                    this.binder = binder;
                    this.fragment = fragment;
                }

                /**
                 * The view is forwarded unchanged, so onClick reaches its menu_feedback case.
                 */
                @Override public void doClick(View p0) {
                    fragment.onClick(p0);
                }
            };
