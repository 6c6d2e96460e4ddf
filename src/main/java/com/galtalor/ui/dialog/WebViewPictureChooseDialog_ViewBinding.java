/*
 * Connects a WebViewPictureChooseDialog to its layout. camera_tv, photo_tv and cancel_tv are found
 * under a root view and stored in the dialog's fields, and each gets a listener that passes the
 * tapped view to onViewClicked. unbind clears the fields, detaches the listeners and drops the
 * binding's own references.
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

public class WebViewPictureChooseDialog_ViewBinding implements Unbinder {
    private WebViewPictureChooseDialog dialog;
    private View cameraView;
    private View photoView;
    private View cancelView;

    @UiThread
    public WebViewPictureChooseDialog_ViewBinding(WebViewPictureChooseDialog dialog) {
        // The root is the window's decor view, so binding must follow setting the dialog's content
        // view.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public WebViewPictureChooseDialog_ViewBinding(final WebViewPictureChooseDialog dialog, View source) {
        this.dialog = dialog;

        View view;
        // This is a required view: a missing id throws, with this text naming the field and the
        // handler.
        view = Utils.findRequiredView(source, R.id.camera_tv, "field 'cameraTv' and method 'onViewClicked'");
        dialog.cameraTv = Utils.castView(view, R.id.camera_tv, "field 'cameraTv'", TextView.class);
        cameraView = view;
        // The click is debounced, so clicks arriving just after one is handled are ignored. All
        // three listeners call the same handler, which switches on the view id.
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
        WebViewPictureChooseDialog dialog = this.dialog;
        // unbind is one-shot; a second call throws here.
        if (dialog == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.dialog = null;

        dialog.cameraTv = null;
        dialog.photoTv = null;
        dialog.cancelTv = null;

        // The listeners are removed too, so taps after unbind no longer reach the dialog.
        cameraView.setOnClickListener(null);
        cameraView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
