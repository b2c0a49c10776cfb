/*
 * Base for tasks that keep a Context and a MessageHandler in package-visible fields; the
 * handler-only constructor leaves the context null.
 */
package com.torrorex.photo.cleaner.task;

import android.content.Context;

import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.torrorex.photo.cleaner.task2.Task;

public abstract class BaseTask extends Task {
    Context context;
    MessageHandler handler;

    public BaseTask(MessageHandler handler) {
        this(null, handler);
    }

    public BaseTask(Context context, MessageHandler handler) {
        this.context = context;
        this.handler = handler;
    }
}
