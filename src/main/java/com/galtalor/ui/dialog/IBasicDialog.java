/*
 * A cancelable message dialog on dialog_basic that offers setContent and hideCancel like
 * BasicDialog but posts nothing. Both buttons just dismiss it, and it does not import EventBus, so
 * no event reaches other screens.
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

public class IBasicDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public IBasicDialog(@NonNull Context context) {
        super(context);
    }

    public IBasicDialog(@NonNull Context context, @StyleRes int themeResId) {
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
     * contentTv must already be bound, or this call throws NullPointerException.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    /**
     * GONE removes the button from the layout entirely and needs cancelTv to be bound first.
     */
    public void hideCancel() {
        cancelTv.setVisibility(View.GONE);
    }

    /**
     * Both cases do the same thing, so a tap on either button simply closes the dialog, and any
     * other id is ignored.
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
