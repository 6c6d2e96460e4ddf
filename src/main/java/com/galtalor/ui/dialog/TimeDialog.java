/*
 * A single-button notice on dialog_basic. configureWindow hides the cancel view and sets both
 * cancel flags to true, and setContent supplies the message. Either button only dismisses the
 * dialog, and nothing is posted, since this dialog does not import EventBus.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;

public class TimeDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public TimeDialog(@NonNull Context context) {
        super(context);
    }

    public TimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic;
    }

    /**
     * Needs contentTv to be bound, so call it only after binding.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    @Override
    public void configureWindow() {
        // Touches cancelTv, so binding must come before configureWindow. Hiding the view here
        // means callers never need a hideCancel method.
        cancelTv.setVisibility(View.GONE);
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    /**
     * The cancel branch runs only if the hidden view is made visible again, because a GONE view
     * receives no clicks.
     */
    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
