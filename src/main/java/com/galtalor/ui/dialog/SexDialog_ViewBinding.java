/*
 * Connects a SexDialog to its layout. boys_tv, girls_tv and cancel_tv are looked up under a root
 * view and stored in the dialog's fields, and each gets a click listener that calls the dialog's
 * onViewClicked with the tapped view. The binding keeps those views so that unbind can remove the
 * listeners after clearing the dialog's fields.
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

public class SexDialog_ViewBinding implements Unbinder {
    private SexDialog dialog;
    private View boysView;
    private View girlsView;
    private View cancelView;

    @UiThread
    public SexDialog_ViewBinding(SexDialog dialog) {
        // Defaults the root to the window's decor view, which holds these views only once the
        // dialog's content view is set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public SexDialog_ViewBinding(final SexDialog dialog, View source) {
        this.dialog = dialog;

        View view;
        // A missing id throws, with this description naming the field and the method.
        view = Utils.findRequiredView(source, R.id.boys_tv, "field 'boysTv' and method 'onViewClicked'");
        dialog.boysTv = Utils.castView(view, R.id.boys_tv, "field 'boysTv'", TextView.class);
        boysView = view;
        // All three listeners call the same handler, which tells the views apart by id; debouncing
        // briefly ignores further clicks after one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.girls_tv, "field 'girlsTv' and method 'onViewClicked'");
        dialog.girlsTv = Utils.castView(view, R.id.girls_tv, "field 'girlsTv'", TextView.class);
        girlsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        dialog.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SexDialog dialog = this.dialog;
        // Guards against a second unbind, which would otherwise dereference the already cleared
        // view fields.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        dialog.boysTv = null;
        dialog.girlsTv = null;
        dialog.cancelTv = null;

        boysView.setOnClickListener(null);
        boysView = null;
        girlsView.setOnClickListener(null);
        girlsView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
