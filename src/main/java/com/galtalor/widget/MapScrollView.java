/*
 * Wraps a touch-hungry child, such as a map, inside a ScrollView. While a gesture is in progress
 * it stops the ScrollView from taking the touch, and it releases the ScrollView on finger-up.
 */
package com.galtalor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class MapScrollView extends RelativeLayout {
	private ScrollView scrollView;

	public MapScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MapScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapScrollView(Context context) {
		super(context);
	}

	/**
	 * This must be called before any touch arrives, because onInterceptTouchEvent uses scrollView
	 * without a null check.
	 */
	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			scrollView.requestDisallowInterceptTouchEvent(false);
		} else {
			scrollView.requestDisallowInterceptTouchEvent(true);
		}
		// Returning false means this view never intercepts, so children still receive every event.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Consumes any touch that no child handled, so the touch does not pass up to the parent.
		return true;
	}
}
