/*
 * A cancelable two-button dialog on the shared dialog_basic layout. Its message comes from
 * setContent, and configureWindow replaces the cancel and affirm labels. Either button closes the
 * dialog and then posts an AllDialogEventBean on the default EventBus. Affirm sends 6 and 1 and
 * cancel sends 5 and 2, so subscribers can tell the two choices apart.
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

public class AddressDifferentDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public AddressDifferentDialog(@NonNull Context context) {
        super(context);
    }

    public AddressDifferentDialog(@NonNull Context context, @StyleRes int themeResId) {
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
        // Reads cancelTv and affirmTv, so both must already be bound when configureWindow runs, or
        // these setText calls throw NullPointerException.
        cancelTv.setText("重新选择");
        affirmTv.setText("切换");
    }

    /**
     * Writes into the bound contentTv, so call it only after binding has completed.
     */
    public void setContent(String content) {
        contentTv.setText(content);
    }

    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                dismiss();
                EventBus.getDefault().post(new AllDialogEventBean(6, 1));
                break;
            // Unlike the sibling dialogs, cancel here also posts an event, so subscribers must
            // handle both pairs of values.
            case R.id.cancel_tv:
                dismiss();
                EventBus.getDefault().post(new AllDialogEventBean(5, 2));
                break;
        }
    }
}
