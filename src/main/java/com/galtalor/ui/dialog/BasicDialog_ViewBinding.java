/*
 * Connects a BasicDialog to its views. It locates the message text and the two buttons under a
 * source view, assigns them to the dialog's fields, and installs debounced click listeners that
 * call onViewClicked. unbind nulls the fields and detaches the listeners, and a second call throws
 * instead of repeating the work.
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

public class BasicDialog_ViewBinding implements Unbinder {
    private BasicDialog target;

    /**
     * These references outlive the dialog's nulled fields within unbind, so the listeners can
     * still be removed.
     */
    private View viewCancelTv;
    private View viewAffirmTv;

    @UiThread
    public BasicDialog_ViewBinding(BasicDialog target) {
        // Defaults the source to the window's decor view, so the dialog's content must be set
        // before this binding is made.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasicDialog_ViewBinding(final BasicDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // A missing id or a non-TextView view causes an IllegalStateException whose text names the
        // field and the handler.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = view;
        // Debouncing drops rapid repeat clicks, so one tap cannot trigger dismiss and post twice.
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
        BasicDialog target = this.target;
        // A null target here means unbind has already run, so it throws rather than clearing the
        // fields twice.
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
