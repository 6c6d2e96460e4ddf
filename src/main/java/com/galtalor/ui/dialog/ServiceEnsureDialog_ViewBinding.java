/*
 * Binds a ServiceEnsureDialog's know_tv into its knowTv field and sends its clicks to
 * onViewClicked. unbind detaches the listener and clears the field and the binding's own
 * references.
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

public class ServiceEnsureDialog_ViewBinding implements Unbinder {
    private ServiceEnsureDialog dialog;
    private View knowView;

    @UiThread
    public ServiceEnsureDialog_ViewBinding(ServiceEnsureDialog dialog) {
        // Takes the window's decor view as root, so the content view must be set before this runs
        // or the required lookup throws.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public ServiceEnsureDialog_ViewBinding(final ServiceEnsureDialog dialog, View source) {
        this.dialog = dialog;

        View view;
        view = Utils.findRequiredView(source, R.id.know_tv, "field 'knowTv' and method 'onViewClicked'");
        dialog.knowTv = Utils.castView(view, R.id.know_tv, "field 'knowTv'", TextView.class);
        knowView = view;
        // The click is debounced, so clicks arriving just after one is handled are ignored before
        // they reach dismiss.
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
        ServiceEnsureDialog dialog = this.dialog;
        // unbind works only once; a repeat call sees the cleared dialog and throws.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        dialog.knowTv = null;

        knowView.setOnClickListener(null);
        knowView = null;
    }
}
