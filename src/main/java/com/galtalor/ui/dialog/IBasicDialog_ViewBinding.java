/*
 * Connects an IBasicDialog to its views. It resolves content_tv, cancel_tv and affirm_tv under a
 * source view, writes them into the dialog's fields, and gives both buttons debounced listeners
 * that call onViewClicked. unbind nulls those fields and detaches both listeners, and a second
 * call throws because the target has already been cleared.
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

public class IBasicDialog_ViewBinding implements Unbinder {
    private IBasicDialog target;

    /**
     * Separate references allow the listeners to be detached after the dialog's fields are gone.
     */
    private View viewCancelTv;
    private View viewAffirmTv;

    @UiThread
    public IBasicDialog_ViewBinding(IBasicDialog target) {
        // Searches the dialog window's decor view, so the dialog's content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IBasicDialog_ViewBinding(final IBasicDialog target, View source) {
        this.target = target;

        View view;
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        // A missing id or a view that is not a TextView makes these calls throw
        // IllegalStateException with the field and method named.
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        viewCancelTv = view;
        // The debounced listener ignores quick repeat taps before passing the click to
        // onViewClicked.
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
        IBasicDialog target = this.target;
        // A null target means bindings were already cleared, so the repeated call fails here.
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
