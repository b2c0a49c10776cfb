/*
 * Receives the count messages posted by MenuFragment.updateReplyCount and passes each count to
 * showReplyCount on this handler's Looper thread.
 */
package com.torrorex.photo.cleanmaster.fragment;

import android.os.Handler;
import android.os.Message;

class MenuHandler extends Handler {
    final MenuFragment fragment;

    MenuHandler(MenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // Handles only MSG_UPDATE_REPLY in MenuFragment. Other messages pass through.
        switch (msg.what) {
            // 回复数量更新
            case MenuFragment.MSG_UPDATE_REPLY:
                // obj holds the boxed count; a null obj shows as zero, and toString plus parseInt
                // turns Integer 3 back into 3.
                int count = msg.obj == null ? 0 : Integer.parseInt(msg.obj.toString());
                fragment.showReplyCount(count);
                break;
        }
        super.handleMessage(msg);
    }
}
