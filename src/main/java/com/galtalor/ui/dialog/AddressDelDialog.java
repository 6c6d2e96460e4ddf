/*
 * A cancelable confirmation dialog that uses the dialog_address_delete layout and sends both
 * button clicks to one handler. Affirm closes the dialog and then posts an AllDialogEventBean
 * built from 1 and 1 on the default EventBus, so a subscribing screen hears of the confirmation
 * without holding a reference to the dialog. Cancel only closes it.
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

public class AddressDelDialog extends BaseDialog {
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    public AddressDelDialog(@NonNull Context context) {
        super(context);
    }

    public AddressDelDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_address_delete;
    }

    @Override
    public void configureWindow() {
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    /**
     * Dismissing before posting means the dialog is already closed when the event goes out. Any
     * other id matches neither case and does nothing.
     */
    @OnClick({R.id.affirm_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.affirm_tv:
                dismiss();
                EventBus.getDefault().post(new AllDialogEventBean(1, 1));
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
