/*
 * Base for app dialogs. onCreate inflates the layout a subclass names through DialogContract and
 * binds its views with ButterKnife. It then calls initViews and configureWindow, and only after
 * that reads the protected fields to set cancel behaviour, gravity, animation, decor padding and a
 * full-width, content-height, half-dimmed window. Subclasses change those fields in a constructor
 * or in configureWindow; values set after onCreate has run are never read again.
 */
package com.galtalor.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galtalor.R;
import com.galtalor.utils.LogUtils;

import rx.Subscription;

public abstract class BaseDialog extends Dialog implements DialogContract {

    private final String tag = "IBaseDialog";
    /**
     * Passed to Window.setGravity in onCreate; stays CENTER unless a subclass changes it before
     * the window is configured.
     */
    protected int gravity = Gravity.CENTER;


    /**
     * animStyle is applied only while this is true, so setting animStyle alone has no effect.
     */
    protected boolean animated = false;
    protected int animStyle = R.style.Custom_Dialog_Animation;

    /**
     * Both default to false, so the back key and touches outside leave the dialog open unless a
     * subclass turns them on.
     */
    protected boolean cancelable = false;
    protected boolean cancelOnTouchOutside = false;
    /**
     * Decor view padding in pixels; the zero defaults let the content reach the screen edges
     * across the MATCH_PARENT width.
     */
    protected int paddingLeft = 0;
    protected int paddingTop = 0;
    protected int paddingRight = 0;
    protected int paddingBottom = 0;
    protected Context context;
    protected Unbinder unbinder;
    protected Subscription subscription;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;

    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    @Override
    public void initViews() {
    }

    /**
     * Lets a dialog set the protected window fields just before onCreate applies them.
     */
    public void configureWindow() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before ButterKnife.bind, which looks up views in it; initViews
        // then runs on views that are already bound.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initViews();
        configureWindow();
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        window.setGravity(gravity);
        if (animated) {
            window.setWindowAnimations(animStyle);
        }
        window.getDecorView().setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        // Width fills the screen and height follows the content; dimAmount 0.5 darkens what lies
        // behind the dialog by half.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.dimAmount = 0.5f;
        window.setAttributes(layoutParams);
        // A Dialog holds one dismiss listener, so a subclass that sets its own after onCreate
        // replaces this log.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.logDebug(tag + "——dismiss()");
            }
        });
    }

    @Override
    public void dismiss() {
        // Logs after the parent dismiss; the listener set in onCreate writes the same text when
        // the dismissal is dispatched.
        super.dismiss();
        LogUtils.logDebug(tag + "——dismiss()");
    }
}
