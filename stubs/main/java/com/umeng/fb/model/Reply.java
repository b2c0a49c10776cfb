/*
 * A message has only a type, its content and a sent flag, all public fields that Conversation
 * reads and changes directly.
 */
package com.umeng.fb.model;

/**
 * Stand-in for the feedback service's message: not the vendor's code. See
 * com.umeng.fb.FeedbackAgent.
 */
public class Reply {

    public static final String TYPE_USER_REPLY = "user_reply";
    public static final String TYPE_DEV_REPLY = "dev_reply";

    public String type;
    public String content;
    /** A user reply stays unsent until a sync hands it on. */
    public boolean sent;

    public Reply(String type, String content, boolean sent) {
        this.type = type;
        this.content = content;
        this.sent = sent;
    }
}
