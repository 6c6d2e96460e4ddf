// Stand-in for PhotoView 2.x (not served): an ImageView that zooms in and out on double tap.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoView extends AppCompatImageView {

    private static final float MEDIUM_SCALE = 1.75f;

    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles only between 1 and 1.75 by scaling the view; PhotoView cycles through 1,
                // 1.75 and 3 on its image matrix and also pinches and pans.
                float scale = getScaleX() > 1f ? 1f : MEDIUM_SCALE;
                setPivotX(scale > 1f ? e.getX() : getWidth() / 2f);
                setPivotY(scale > 1f ? e.getY() : getHeight() / 2f);
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
