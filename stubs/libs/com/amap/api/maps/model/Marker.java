// Stand-in for the AMap map SDK's Marker: a point drawn by the stand-in MapView, either at a map
// position or pinned to screen pixels.
package com.amap.api.maps.model;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.Projection;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;

public class Marker {
    private final MarkerOptions options;
    private final Projection projection;
    private final View mapView;
    private LatLng position;
    private Point pinnedPixels;
    private float zIndex;
    private Animation animation;
    private float offsetX;
    private float offsetY;

    public Marker(MarkerOptions options, Projection projection, View mapView) {
        this.options = options;
        this.projection = projection;
        this.mapView = mapView;
        this.position = options.getPosition();
    }

    /**
     * For a marker pinned by pixels, the map point now under those pixels.
     */
    public LatLng getPosition() {
        return pinnedPixels != null ? projection.fromScreenLocation(pinnedPixels) : position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        this.pinnedPixels = null;
        mapView.invalidate();
    }

    public void setPositionByPixels(int x, int y) {
        pinnedPixels = new Point(x, y);
        mapView.invalidate();
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        mapView.invalidate();
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * Runs a TranslateAnimation on screen: the marker moves toward the target by the fraction the
     * animation's interpolator gives, and stays where the last fraction leaves it.
     */
    public void startAnimation() {
        // Only a TranslateAnimation runs here; the SDK's other marker animations, such as alpha,
        // scale and rotate, are ignored by this stub.
        if (!(animation instanceof TranslateAnimation)) {
            return;
        }
        Point start = screenPoint();
        Point end = projection.toScreenLocation(((TranslateAnimation) animation).getTarget());
        final float dx = end.x - start.x;
        final float dy = end.y - start.y;
        // The move is kept as a pixel offset, so getPosition still gives the old point afterwards
        // and the offset stays fixed on screen when the camera pans, whereas the SDK's translate
        // animation leaves the marker at the target.
        final float baseX = offsetX;
        final float baseY = offsetY;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animation.getDuration());
        animator.setInterpolator(animation.getInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float fraction = (Float) valueAnimator.getAnimatedValue();
                offsetX = baseX + dx * fraction;
                offsetY = baseY + dy * fraction;
                mapView.invalidate();
            }
        });
        animator.start();
    }

    private Point screenPoint() {
        Point point = pinnedPixels != null ? new Point(pinnedPixels) : projection.toScreenLocation(position);
        point.offset(Math.round(offsetX), Math.round(offsetY));
        return point;
    }

    /**
     * Called by the stand-in MapView while it draws.
     */
    public void draw(Canvas canvas, Paint paint) {
        if (pinnedPixels == null && position == null) {
            return;
        }
        Point point = screenPoint();
        Bitmap bitmap = options.getIcon() != null ? options.getIcon().getBitmap(mapView.getResources()) : null;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, point.x - options.getAnchorU() * bitmap.getWidth(),
                    point.y - options.getAnchorV() * bitmap.getHeight(), paint);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(3, 145, 255));
            canvas.drawCircle(point.x, point.y, 8 * mapView.getResources().getDisplayMetrics().density, paint);
        }
    }
}
