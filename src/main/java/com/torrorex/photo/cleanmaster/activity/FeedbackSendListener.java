/*
 * Sends typed feedback: non-empty text becomes a user reply in the conversation, then a blank
 * handler message is posted and a sync is started.
 */
package com.torrorex.photo.cleanmaster.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class FeedbackSendListener implements View.OnClickListener {
    final FeedbackActivity activity;

    FeedbackSendListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String contentString = activity.inputContent.getText().toString();
        // This runs after the text has been copied out, and it runs even when the text is empty.
        activity.inputContent.getEditableText().clear();
        if (!TextUtils.isEmpty(contentString)) {
            activity.conversation.addUserReply(contentString);
            activity.handler.sendMessage(new Message());
            activity.syncConversation();
        }
    }
}
