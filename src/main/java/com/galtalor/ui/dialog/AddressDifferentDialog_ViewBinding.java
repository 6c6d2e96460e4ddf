/*
 * Connects an AddressDifferentDialog to its layout. The constructor finds content_tv, cancel_tv
 * and affirm_tv, assigns them to the dialog's package-visible fields, and hooks the two buttons to
 * onViewClicked through debounced listeners. unbind clears those fields and removes the listeners,
 * and it throws if it is called a second time. configureWindow in the dialog relies on these
 * fields, so binding has to happen first.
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

public class AddressDifferentDialog_ViewBinding implements Unbinder {
    private AddressDifferentDialog target;

    /**
     * Kept so that unbind can detach the listeners even after the dialog's own fields have been
     * set to null.
     */
    private View viewCancelTv;
    private View viewAffirmTv;

    @UiThread
    public AddressDifferentDialog_ViewBinding(AddressDifferentDialog target) {
        // Finds views under the window's decor view, which needs the dialog's content view to be
        // attached already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressDifferentDialog_ViewBinding(final AddressDifferentDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // Both calls fail with IllegalStateException when the id is missing or the view has the
        // wrong type. The message names the field and method involved.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = view;
        // The debounced listener ignores a second click that arrives in quick succession, so a
        // double tap cannot post the event twice.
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
        AddressDifferentDialog target = this.target;
        // A null target means bindings were already cleared, and this throw makes a repeated
        // unbind visible instead of silent.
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
