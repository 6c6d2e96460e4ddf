/*
 * A message dialog on dialog_basic that sets cancelable and cancelOnTouchOutside to false, where
 * its sibling dialogs set both to true. setContent fills in the message and hideCancel can remove
 * the cancel button. Affirm dismisses the dialog and then posts an AllDialogEventBean of 8 and 1
 * on the default EventBus, while cancel only dismisses it.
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
import com.galtalor.bean.event.AllDialogEventBean;

import org.greenrobot.eventbus.EventBus;

public class DiscountCouponDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public DiscountCouponDialog(@NonNull Context context) {
        super(context);
    }

    public DiscountCouponDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic;
    }

    @Override
    public void configureWindow() {
        cancelable = false;
        cancelOnTouchOutside = false;
    }

    /**
     * Writes into the bound contentTv, so a call before binding throws NullPointerException.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    /**
     * After this call affirm is the only visible button, and tapping it always posts the event.
     */
    public void hideCancel() {
        cancelTv.setVisibility(View.GONE);
    }

    /**
     * Dismissal comes first, so the dialog is already closed when the event reaches subscribers.
     */
    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                dismiss();
                EventBus.getDefault().post(new AllDialogEventBean(8, 1));
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
