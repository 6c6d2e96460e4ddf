/*
 * Dialog that shows one text with cancel and confirm actions. Cancel only closes it. Confirm
 * closes it and posts the trimmed text on the default EventBus for whichever subscriber handles
 * AllDialogEventBean.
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

public class CallPhoneDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public CallPhoneDialog(@NonNull Context context) {
        super(context);
    }

    public CallPhoneDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_call_phone;
    }

    @Override
    public void initViews() {
        // Both close flags are turned on. NewVersionDialog, by contrast, turns the outside-touch
        // flag off.
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    /**
     * Call this only after the views are bound, because contentTv is null before then. The text
     * set here is the text later posted on confirm.
     */
    public void setContent(String title) {
        contentTv.setText(title);
    }

    @OnClick({R.id.cancel_tv, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.affirm_tv:
                dismiss();
                // The event carries two fixed leading codes and the content text trimmed at both
                // ends, so "  123 456  " is posted as "123 456".
                EventBus.getDefault().post(new AllDialogEventBean(4, 1, contentTv.getText().toString().trim()));
                break;
        }
    }
}
