/*
 * Connects AdvertActivity's image and label to its fields and routes clicks on both into its
 * onViewClicked. unbind reverses all of this. The one-argument constructor searches the window's
 * decor view, and each lookup requires the id to exist with the expected type. The views are also
 * kept here so their listeners can be removed later.
 */
package com.galtalor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class AdvertActivity_ViewBinding implements Unbinder {
    private AdvertActivity target;
    private View adverSdvView;
    private View advertTvView;

    @UiThread
    public AdvertActivity_ViewBinding(AdvertActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvertActivity_ViewBinding(final AdvertActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.adver_sdv, "field 'adverSdv' and method 'onViewClicked'");
        target.adverSdv = Utils.castView(view, R.id.adver_sdv, "field 'adverSdv'", SimpleDraweeView.class);
        adverSdvView = view;
        // The debouncing listener drops a click that follows another too closely, so a double tap
        // cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.advert_tv, "field 'advertTv' and method 'onViewClicked'");
        target.advertTv = Utils.castView(view, R.id.advert_tv, "field 'advertTv'", TextView.class);
        advertTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdvertActivity target = this.target;
        // unbind works only once. Target is nulled first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adverSdv = null;
        target.advertTv = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        adverSdvView.setOnClickListener(null);
        adverSdvView = null;
        advertTvView.setOnClickListener(null);
        advertTvView = null;
    }
}
