/*
 * Base for the app's fragment activities. onCreate builds a MessageHandler that forwards each
 * message to the overridable handleMessage, then runs the subclass's loadData and setupViews in
 * that order, and then initialises the image loader. A subclass keeps its running background Task
 * in taskRunner. stopTask cancels and clears that task, and onStop calls it unless
 * ConnectionUtil.shouldKeepRunning returns true. Resume and pause report page start and end to the
 * Umeng analytics agent under the simple class name, and onDestroy drops every pending message and
 * callback from the handler.
 */
package com.torrorex.photo.cleaner.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.torrorex.photo.cleaner.animation.ActivityUtils;
import com.torrorex.photo.cleaner.animation.ConnectionUtil;
import com.torrorex.photo.cleaner.task2.Task;
import com.torrorex.photo.cleaner.handler.MessageHandler;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public abstract class CleanerBaseActivity extends FragmentActivity {

    protected abstract void loadData();

    protected abstract void setupViews();

    /**
     * Set to this at the start of onCreate, so it is null before that point.
     */
    public Context context;

    protected MessageHandler messageHandler;
    protected Task taskRunner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Created before loadData, so subclasses can already post to it from loadData and
        // setupViews.
        messageHandler = new MessageHandler(this, new MessageHandler.MessageCallback() {
            @Override
            public void handleMessage(Message msg) {
                CleanerBaseActivity.this.handleMessage(msg);
            }
        });
        // setupViews and ActivityUtils.initImageLoader still run when loadData calls finish().
        loadData();
        setupViews();
        ActivityUtils.initImageLoader(context);
    }

    /**
     * Ignores every message by default; subclasses override it to react to their tasks' messages.
     */
    protected void handleMessage(Message msg){

    }
    /**
     * Clearing the field after cancel means a second call does nothing.
     */
    protected void stopTask() {
        Log.e("photodev", "stopActor");
        if (null != taskRunner) {
            taskRunner.cancel();
            taskRunner = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!ConnectionUtil.shouldKeepRunning(this)) {
            stopTask();
        }
    }

    /**
     * Needs API 19 or later and one of the three layout param types; other params are left
     * untouched. Each call adds the status bar height again, so two calls on the same view shift
     * it down by twice that height.
     */
    protected void applyTopMargin(View view) {
        if (Build.VERSION.SDK_INT >= 19 && view!=null && view.getLayoutParams()!=null) {
            if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams)view.getLayoutParams()).topMargin += getStatusBarHeight();
                view.requestLayout();
            }else if(view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams)view.getLayoutParams()).topMargin+= getStatusBarHeight();
                view.requestLayout();
            }else if(view.getLayoutParams() instanceof DrawerLayout.LayoutParams) {
                ((DrawerLayout.LayoutParams)view.getLayoutParams()).topMargin+= getStatusBarHeight();
                view.requestLayout();
            }
        }
    }
    /**
     * Returns 0 when any reflection or resource step throws, so the margin is then unchanged.
     */
    private int getStatusBarHeight() {
        Class c;
        Object o;
        int height = 0;
        try {
            // read the system status bar height resource through reflection
            c = Class.forName("com.android.internal.R$dimen");
            o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            height = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, so no queued work reaches
        // handleMessage after the activity is gone.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
