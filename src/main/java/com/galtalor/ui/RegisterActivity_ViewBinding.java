/*
 * Connects the views of the register layout to RegisterActivity's fields and routes their clicks
 * to its onViewClicked, as the @BindView and @OnClick annotations there declare. The constructor
 * looks up each id under the given root, failing if a view is missing or of the wrong type. It
 * keeps the seven clickable views so unbind can detach their listeners. unbind clears every bound
 * field on the activity and each listener, and may run only once.
 */
package com.galtalor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings have already been
     * released.
     */
    private RegisterActivity target;

    /**
     * References to the views that received click listeners, held only so unbind can remove those
     * listeners.
     */
    private View viewBackIv;
    private View viewBoysRb;
    private View viewGirlsRb;
    private View viewCodeTv;
    private View viewAgreeCb;
    private View viewDealTv;
    private View viewFinishTv;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the root, so every id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and castView then checks the type. The view
        // is both assigned to the field and given a listener, matching the back_iv entry in
        // @OnClick.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        viewBackIv = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one from
        // any bound view is still pending, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and type-checked in a single call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView
                .class);
        target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field " +
                "'rightTitleTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText
                .class);
        view = Utils.findRequiredView(source, R.id.boys_rb, "field 'boysRb' and method 'onViewClicked'");
        target.boysRb = Utils.castView(view, R.id.boys_rb, "field 'boysRb'", RadioButton.class);
        viewBoysRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.girls_rb, "field 'girlsRb' and method 'onViewClicked'");
        target.girlsRb = Utils.castView(view, R.id.girls_rb, "field 'girlsRb'", RadioButton.class);
        viewGirlsRb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // sexRg gets no listener; sex changes arrive through clicks on the two radio buttons.
        target.sexRg = Utils.findRequiredViewAsType(source, R.id.sex_rg, "field 'sexRg'", RadioGroup
                .class);
        target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
        target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
        viewCodeTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText
                .class);
        target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field " +
                "'passwordEt'", EditText.class);
        target.passwordIv = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'passwordIv'",
                CheckBox.class);
        view = Utils.findRequiredView(source, R.id.agree_cb, "field 'agreeCb' and method 'onViewClicked'");
        target.agreeCb = Utils.castView(view, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
        viewAgreeCb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // dealTv's clicks reach onViewClicked, whose switch has no deal_tv case, so they land in
        // the default branch.
        view = Utils.findRequiredView(source, R.id.deal_tv, "field 'dealTv' and method 'onViewClicked'");
        target.dealTv = Utils.castView(view, R.id.deal_tv, "field 'dealTv'", TextView.class);
        viewDealTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finishTv' and method 'onViewClicked'");
        target.finishTv = Utils.castView(view, R.id.finish_tv, "field 'finishTv'", TextView.class);
        viewFinishTv = view;
        // Clicks on finishTv reach the submit branch only while the view is enabled, and
        // RegisterActivity ties that to the agreement checkbox.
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
        RegisterActivity target = this.target;
        // A second call throws instead of doing nothing, because target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released while the activity object lives
        // on; any use of them afterwards throws a NullPointerException.
        target.backIv = null;
        target.titleTv = null;
        target.rightTitleTv = null;
        target.nameEt = null;
        target.boysRb = null;
        target.girlsRb = null;
        target.sexRg = null;
        target.telEt = null;
        target.codeTv = null;
        target.codeEt = null;
        target.passwordEt = null;
        target.passwordIv = null;
        target.agreeCb = null;
        target.dealTv = null;
        target.finishTv = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity.
        viewBackIv.setOnClickListener(null);
        viewBackIv = null;
        viewBoysRb.setOnClickListener(null);
        viewBoysRb = null;
        viewGirlsRb.setOnClickListener(null);
        viewGirlsRb = null;
        viewCodeTv.setOnClickListener(null);
        viewCodeTv = null;
        viewAgreeCb.setOnClickListener(null);
        viewAgreeCb = null;
        viewDealTv.setOnClickListener(null);
        viewDealTv = null;
        viewFinishTv.setOnClickListener(null);
        viewFinishTv = null;
    }
}
