package com.torrorex.photo.cleanmaster.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	private boolean disallowIntercept;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While disallowIntercept is set, this view never takes a gesture away from its children, so
		// they keep receiving it.
		return disallowIntercept ? false : super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// ScrollView still processes the event, but it is always reported as unconsumed.
		super.onTouchEvent(ev);
		return false;
	}
	
	public void setDisallowIntercept(boolean disallowIntercept) {
		this.disallowIntercept = disallowIntercept;
	}
}
