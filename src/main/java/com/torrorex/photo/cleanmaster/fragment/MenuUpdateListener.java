/*
 * Stops the version-icon animation that checkForUpdate starts once UpdateChecker reports that the
 * check has finished, reading ivVersion from the fragment at the moment of the call.
 */
package com.torrorex.photo.cleanmaster.fragment;

import com.torrorex.photo.cleaner.animation.AnimationHelper;
import com.torrorex.photo.cleanmaster.update.UpdateChecker;

class MenuUpdateListener implements UpdateChecker.UpdateListener {
                final MenuFragment fragment;

                MenuUpdateListener(MenuFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onUpdateFinished() {
                    AnimationHelper.clearAnimation(fragment.ivVersion);
                }
            }
