/*
 * Connects a ShoppingEditDialog to its layout. The constructor looks up five required views under
 * a root view and stores each in the dialog's fields. The minus, plus, cancel and confirm views
 * also get click listeners that forward to the dialog's onViewClicked, while the number field gets
 * none. unbind clears the dialog's fields, detaches the four listeners and drops the binding's
 * references, and may run only once.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class ShoppingEditDialog_ViewBinding implements Unbinder {
    private ShoppingEditDialog dialog;
    private View subtractView;
    private View plusView;
    private View cancelView;
    private View affirmView;

    @UiThread
    public ShoppingEditDialog_ViewBinding(ShoppingEditDialog dialog) {
        // The root defaults to the window's decor view, so the dialog's content view must exist
        // before binding.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingEditDialog_ViewBinding(final ShoppingEditDialog dialog, View source) {
        this.dialog = dialog;

        View view;
        view = Utils.findRequiredView(source, R.id.subtract_tv, "field 'subtractTv' and method 'onViewClicked'");
        dialog.subtractTv = Utils.castView(view, R.id.subtract_tv, "field 'subtractTv'", TextView.class);
        subtractView = view;
        // Each click goes through a debouncing listener, which briefly ignores further clicks
        // after one it has just handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });
        // The number field is only stored here; its changes are handled by the text watcher that
        // initViews adds, not by this binding.
        dialog.serveNumberTv = Utils.findRequiredViewAsType(source, R.id.serve_number_tv, "field 'serveNumberTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.plus_tv, "field 'plusTv' and method 'onViewClicked'");
        dialog.plusTv = Utils.castView(view, R.id.plus_tv, "field 'plusTv'", TextView.class);
        plusView = view;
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
        view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
        dialog.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
        affirmView = view;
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
        ShoppingEditDialog dialog = this.dialog;
        // A repeat unbind finds the dialog reference already cleared and throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        // After this the dialog's view fields are null, so its methods that touch them, such as
        // setData, cannot be used.
        dialog.subtractTv = null;
        dialog.serveNumberTv = null;
        dialog.plusTv = null;
        dialog.cancelTv = null;
        dialog.affirmTv = null;

        subtractView.setOnClickListener(null);
        subtractView = null;
        plusView.setOnClickListener(null);
        plusView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        affirmView.setOnClickListener(null);
        affirmView = null;
    }
}
