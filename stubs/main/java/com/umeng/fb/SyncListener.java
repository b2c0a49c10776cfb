package com.umeng.fb;

import com.umeng.fb.model.Reply;

import java.util.List;

/**
 * Stand-in for the feedback service's sync callback: not the vendor's code. See FeedbackAgent.
 */
public interface SyncListener {

    /** The user's messages that this sync handed on (marked sent). */
    void onSendUserReply(List<Reply> replies);

    /** The developer replies this sync delivered; empty when none were waiting. */
    void onReceiveDevReply(List<Reply> replies);
}
