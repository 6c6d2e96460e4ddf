/*
 * Dialog for a code-verification step. It shows a masked phone number, lets the user request a
 * code and posts the code they type. Both actions go out as InvoiceManageEventBean events on the
 * default EventBus, with action 1 for a request and 2 for verification. A request also starts a
 * sixty-second countdown bound to the request button. Stopping the dialog ends that countdown and
 * discards the timer.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.event.InvoiceManageEventBean;
import com.galtalor.utils.CodeCountDownTimer;

import org.greenrobot.eventbus.EventBus;

public class InvoiceManageDialog extends BaseDialog {
    @BindView(R.id.verify_tv)
    TextView verifyTv;
    @BindView(R.id.tel_tv)
    TextView telTv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.code_tv)
    TextView codeTv;
    /**
     * Created on the first code request and set back to null in onStop, so each showing after a
     * stop builds a new timer.
     */
    private CodeCountDownTimer codeTimer;

    public InvoiceManageDialog(@NonNull Context context) {
        super(context);
    }

    public InvoiceManageDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_invoice_manage;
    }

    @Override
    public void initViews() {
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    public void setMaskedPhone(String phone) {
        if (phone == null) {
            telTv.setText("");
        } else {
            // Keeps the first three and last four digits of an eleven-digit run, so "13812345678"
            // shows as "138****5678". Text with no such run is shown unchanged.
            telTv.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        }
    }

    @OnClick({R.id.code_tv, R.id.verify_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code_tv:
                if (codeTimer == null) {
                    // Sixty seconds in total with a one-second tick, and the timer is bound to the
                    // request button with its idle label.
                    codeTimer = new CodeCountDownTimer(60 * 1000, 1000);
                    codeTimer.bindView(codeTv, "获取验证码");
                }
                // start runs on every tap, including taps while a countdown is already running.
                codeTimer.start();
                // A code request carries empty text.
                EventBus.getDefault().post(new InvoiceManageEventBean(1, ""));
                break;
            case R.id.verify_tv:
                // The entered text is sent as typed, without trimming.
                EventBus.getDefault().post(new InvoiceManageEventBean(2, codeEt.getText().toString()));
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (codeTimer != null) {
            codeTimer.cancel();
            // onFinish is called right after cancel so the timer's end-of-count handling also runs
            // when the dialog stops early.
            codeTimer.onFinish();
        }
        codeTimer = null;
    }
}
