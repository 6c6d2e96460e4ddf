/*
 * Connects a ShoppingCartDelDialog to its views. The constructor looks up the message and the two
 * button TextViews, assigns them to the dialog's fields, and gives cancel and affirm debounced
 * listeners that forward to onViewClicked. unbind clears the fields, removes both listeners, and
 * throws if it is called after the bindings are already gone.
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

public class ShoppingCartDelDialog_ViewBinding implements Unbinder {
    private ShoppingCartDelDialog target;

    /**
     * Stored independently so that unbind can reach the buttons after it has nulled the dialog's
     * fields.
     */
    private View viewCancelTv;
    private View viewAffirmTv;

    @UiThread
    public ShoppingCartDelDialog_ViewBinding(ShoppingCartDelDialog target) {
        // Binds against the window's decor view, so the dialog's content must be attached before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingCartDelDialog_ViewBinding(final ShoppingCartDelDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // If the id is missing from the layout, findRequiredView throws IllegalStateException
        // naming the field and method; castView does the same for a view of the wrong type.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = view;
        // Debouncing stops a fast double tap from dismissing and posting the event twice.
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
        ShoppingCartDelDialog target = this.target;
        // Clearing target first makes any second unbind throw at once rather than touching nulled
        // fields.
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
