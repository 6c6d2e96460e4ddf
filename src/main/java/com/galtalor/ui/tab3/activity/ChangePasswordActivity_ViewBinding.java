/*
 * Binds ChangePasswordActivity's view fields and click method to its layout through ButterKnife.
 * The one-argument constructor searches the window's decor view. The other constructor finds each
 * required view by id in the given source view, casts it and stores it on the activity, failing
 * when a view is missing or of the wrong type. The back icon and the done text both forward clicks
 * to onViewClicked through a debouncing listener. The title text, phone text, password fields and
 * checkboxes are only assigned. unbind nulls every field, removes both click listeners and may be
 * called only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    private ChangePasswordActivity target;

    /**
     * These views are kept so unbind can remove the click listeners set on them.
     */
    private View backIvView;
    private View accomplishTvView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when the id is
        // not found.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are looked up and cast in one call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
        target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
        target.oldPasswordEt = Utils.findRequiredViewAsType(source, R.id.old_password_et, "field 'oldPasswordEt'", EditText.class);
        target.passwordOldCb = Utils.findRequiredViewAsType(source, R.id.password_old_cb, "field 'passwordOldCb'", CheckBox.class);
        target.newPasswordEt = Utils.findRequiredViewAsType(source, R.id.new_password_et, "field 'newPasswordEt'", EditText.class);
        target.passwordNewCb = Utils.findRequiredViewAsType(source, R.id.password_new_cb, "field 'passwordNewCb'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.accomplish_tv, "field 'accomplishTv' and method 'onViewClicked'");
        target.accomplishTv = Utils.castView(view, R.id.accomplish_tv, "field 'accomplishTv'", TextView.class);
        accomplishTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // A second call throws, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.rightTitleTv = null;
        target.telTv = null;
        target.oldPasswordEt = null;
        target.passwordOldCb = null;
        target.newPasswordEt = null;
        target.passwordNewCb = null;
        target.accomplishTv = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        accomplishTvView.setOnClickListener(null);
        accomplishTvView = null;
    }
}
