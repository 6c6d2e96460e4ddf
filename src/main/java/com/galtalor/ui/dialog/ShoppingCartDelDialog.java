/*
 * A cancelable confirmation dialog on the dialog_shopping_delete layout whose two buttons share
 * one handler. Affirm dismisses the dialog and then posts an AllDialogEventBean of 2 and 1 on the
 * default EventBus for whichever screen subscribes, and cancel only dismisses.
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

public class ShoppingCartDelDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public ShoppingCartDelDialog(@NonNull Context context) {
        super(context);
    }

    public ShoppingCartDelDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_shopping_delete;
    }

    @Override
    public void configureWindow() {
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    /**
     * The dialog closes before the post, so listeners react after it is gone. Ids other than the
     * two buttons do nothing.
     */
    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                dismiss();
                EventBus.getDefault().post(new AllDialogEventBean(2, 1));
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
