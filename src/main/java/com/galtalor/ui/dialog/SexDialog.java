/*
 * Presents a bottom sheet from dialog_sex with two choices and a cancel button. A choice is
 * announced on the default EventBus as a SexEventBean, and every button then dismisses the dialog.
 * Cancelling by the cancel button posts nothing, and nothing is returned to the caller directly.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.event.SexEventBean;

import org.greenrobot.eventbus.EventBus;

public class SexDialog extends BaseDialog {
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.boys_tv)
    TextView boysTv;
    @BindView(R.id.girls_tv)
    TextView girlsTv;

    public SexDialog(@NonNull Context context) {
        super(context);
    }

    public SexDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_sex;
    }

    @Override
    public void initViews() {
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    @OnClick({R.id.boys_tv, R.id.girls_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.boys_tv:
                // Each choice posts a label and a code, "1" for boys_tv and "2" for girls_tv,
                // before dismissing; subscribers learn the choice only from this event.
                EventBus.getDefault().post(new SexEventBean("男生", "1"));
                dismiss();
                break;
            case R.id.girls_tv:
                EventBus.getDefault().post(new SexEventBean("女生", "2"));
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                break;
        }
    }
}
