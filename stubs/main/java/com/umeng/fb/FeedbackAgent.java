/*
 * Each call rereads the stored file into a new, unshared Conversation, and nothing goes over the
 * network.
 */
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

/**
 * Stand-in for the feedback service: not the vendor's code. The conversation is kept on the
 * device, in the app's files dir as feedback_conversation.json. Developer replies are delivered
 * from feedback_dev_replies.json in the same dir: a JSON array of reply texts that a developer
 * (or a test) drops there; the next sync appends them to the conversation and deletes the file.
 */
public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public Conversation getDefaultConversation() {
        return new Conversation(context);
    }
}
