/*
 * Connects a PictureChooseDialog to its layout. The constructor looks up the camera, photo and
 * cancel views under a root view, stores them in the dialog's fields, and sends clicks on all
 * three to the dialog's onViewClicked. The binding keeps its own references to those views so that
 * unbind can detach the click listeners and clear both sets of fields. It must be built after the
 * dialog has its content view, and unbind may be called only once.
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

public class PictureChooseDialog_ViewBinding implements Unbinder {
    private PictureChooseDialog dialog;
    private View cameraView;
    private View photoView;
    private View cancelView;

    @UiThread
    public PictureChooseDialog_ViewBinding(PictureChooseDialog dialog) {
        // Uses the window's decor view as the root, so the dialog's content view must already be
        // set or the required lookups throw.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public PictureChooseDialog_ViewBinding(final PictureChooseDialog dialog, View source) {
        this.dialog = dialog;

        View view;
        view = Utils.findRequiredView(source, R.id.camera_tv, "field 'cameraTv' and method 'onViewClicked'");
        dialog.cameraTv = Utils.castView(view, R.id.camera_tv, "field 'cameraTv'", TextView.class);
        cameraView = view;
        // A debouncing listener briefly ignores further clicks after one is handled. All three
        // views share the one handler, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                dialog.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_tv, "field 'photoTv' and method 'onViewClicked'");
        dialog.photoTv = Utils.castView(view, R.id.photo_tv, "field 'photoTv'", TextView.class);
        photoView = view;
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
        PictureChooseDialog dialog = this.dialog;
        // A second unbind finds dialog already null and throws here instead of failing on the
        // cleared view references.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        dialog.cameraTv = null;
        dialog.photoTv = null;
        dialog.cancelTv = null;

        cameraView.setOnClickListener(null);
        cameraView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
