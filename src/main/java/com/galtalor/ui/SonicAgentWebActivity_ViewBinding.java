/*
 * Looks up SonicAgentWebActivity's four views by id and assigns them to its fields, and routes
 * clicks on the back icon to onViewClicked. unbind reverses this by clearing the fields and the
 * click listener.
 */
package com.galtalor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class SonicAgentWebActivity_ViewBinding implements Unbinder {
    private SonicAgentWebActivity target;

    private View backView;

    @UiThread
    public SonicAgentWebActivity_ViewBinding(SonicAgentWebActivity target) {
        // The window's decor view is used as the source, so every view in the activity's window is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SonicAgentWebActivity_ViewBinding(final SonicAgentWebActivity target, View source) {
        this.target = target;

        View view;
        target.parentLl = Utils.findRequiredViewAsType(source, R.id.parent_ll, "field 'parentLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        backView = view;
        // The debouncing listener drops clicks that arrive before the previous one has been
        // dispatched.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SonicAgentWebActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parentLl = null;
        target.backIv = null;
        target.titleTv = null;
        target.rightTitleTv = null;

        // Removing the listener stops the back icon from keeping a reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
