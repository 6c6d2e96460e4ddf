/*
 * Connects a DiscountCouponDialog to its views. The constructor resolves the message and both
 * button TextViews by id, stores them in the dialog, and routes clicks on the two buttons through
 * debounced listeners to onViewClicked. unbind reverses every assignment and detaches both
 * listeners, and it throws if the binding has already been cleared, so each instance can be
 * unbound just once.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class DiscountCouponDialog_ViewBinding implements Unbinder {
    private DiscountCouponDialog target;

    /**
     * Retained so that unbind can still reach both buttons to remove their listeners after the
     * dialog's fields are cleared.
     */
    private View viewCancelTv;
    private View viewAffirmTv;

    @UiThread
    public DiscountCouponDialog_ViewBinding(DiscountCouponDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content must already be
        // in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DiscountCouponDialog_ViewBinding(final DiscountCouponDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // Throws IllegalStateException, naming the field and method, if the id is absent; castView
        // throws similarly for a view that is not a TextView.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = view;
        // Rapid repeat clicks are dropped by the debouncing listener, so a double tap cannot post
        // the event twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
        target.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
        viewAffirmTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountCouponDialog target = this.target;
        // Clearing target before anything else turns a repeated unbind into an immediate
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.cancelTv = null;
        target.affirmTv = null;

        viewCancelTv.setOnClickListener(null);
        viewCancelTv = null;
        viewAffirmTv.setOnClickListener(null);
        viewAffirmTv = null;
    }
}
