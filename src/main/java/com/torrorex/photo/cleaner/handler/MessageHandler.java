package com.torrorex.photo.cleaner.handler;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler that passes each message to its callback. Tasks post to it from their
 * threads; messages that arrive after the context is gone are dropped.
 */
public class MessageHandler extends Handler {

    public interface MessageCallback {
        void handleMessage(Message msg);
    }

    private final WeakReference<Context> contextRef;
    private final MessageCallback callback;

    public MessageHandler(Context context, MessageCallback callback) {
        super(Looper.getMainLooper());
        this.contextRef = new WeakReference<Context>(context);
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (contextRef.get() != null && callback != null) {
            callback.handleMessage(msg);
        }
    }
}
