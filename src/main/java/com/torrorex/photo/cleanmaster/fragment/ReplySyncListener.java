/*
 * Completes a reply sync started by MenuFragment.syncReplies. The developer replies it receives
 * are added to the stored count, and the total is saved and shown. The fragment's syncing flag is
 * then cleared so the next refresh can sync again.
 */
package com.torrorex.photo.cleanmaster.fragment;

import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class ReplySyncListener implements SyncListener {
                final MenuFragment fragment;

                ReplySyncListener(MenuFragment fragment) {
                    this.fragment = fragment;
                }

                @Override
                public void onSendUserReply(List<Reply> list) {

                }

                @Override
                public void onReceiveDevReply(List<Reply> list) {
                    int localReplyCount = fragment.replyStore.getReplySize();
                    // Example: a stored count of 2 and a list of 3 give 5; a null list keeps 2.
                    int totalReplyCount = list != null ? localReplyCount + list.size() : localReplyCount;
                    fragment.updateReplyCount(totalReplyCount);
                    fragment.syncing = false;
                }
            }
