/*
 * A cancelable message dialog on the dialog_basic layout. Callers set its text with setContent and
 * may remove the cancel button with hideCancel. Affirm closes the dialog and then posts an
 * AllDialogEventBean made from 3 and 1 on the default EventBus, while cancel just closes it.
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

public class BasicDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public BasicDialog(@NonNull Context context) {
        super(context);
    }

    public BasicDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic;
    }

    @Override
    public void configureWindow() {
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    /**
     * Needs contentTv to be bound, so a call before binding throws NullPointerException.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    /**
     * GONE also frees the button's space in the layout, unlike INVISIBLE. It needs cancelTv to be
     * bound, so call it after binding.
     */
    public void hideCancel() {
        cancelTv.setVisibility(View.GONE);
    }

    /**
     * The dialog is dismissed before the post, so it is already closed when subscribers receive
     * the event.
     */
    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                dismiss();
                EventBus.getDefault().post(new AllDialogEventBean(3, 1));
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
