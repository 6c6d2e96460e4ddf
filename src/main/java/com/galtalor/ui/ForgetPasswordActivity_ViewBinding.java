/*
 * Connects the nine views of ForgetPasswordActivity to its fields. Clicks on the back icon, code
 * button and finish button all go to the single onViewClicked, which tells them apart by view id.
 * Clickable views are found, cast and kept in fields here. The other views are looked up and cast
 * in one findRequiredViewAsType call. unbind clears every field and listener and may run only
 * once.
 */
package com.galtalor.ui;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View backIvView;
    private View codeTvView;
    private View finishTvView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The one-argument form searches the activity window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;


        View view;
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        backIvView = view;
        // Each handler forwards the clicked view unchanged, leaving the choice of action to
        // onViewClicked's switch on the id. The debouncing base ignores a click that arrives too
        // soon after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These views get no listener here, so nothing about them is kept for unbind.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
        target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
        codeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
        // The CheckBox's toggle listener is attached by the activity in initViews, not here.
        target.passwordIv = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'passwordIv'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onViewClicked'");
        target.finishTv = Utils.castView(view, R.id.finish_tv, "field 'finishTv'", TextView.class);
        finishTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws, because target is nulled before anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the activity holding no references to its views.
        target.backIv = null;
        target.titleTv = null;
        target.rightTitleTv = null;
        target.telEt = null;
        target.codeEt = null;
        target.codeTv = null;
        target.passwordEt = null;
        target.passwordIv = null;
        target.finishTv = null;

        // Only the three clickable views have listeners, so only those are cleared here.
        backIvView.setOnClickListener(null);
        backIvView = null;
        codeTvView.setOnClickListener(null);
        codeTvView = null;
        finishTvView.setOnClickListener(null);
        finishTvView = null;
    }
}
