/*
 * Shown at the bottom with an animation, this dialog lets the user pick a year and a month and
 * reports the choice through EventBus. The year picker displays the caller's years array as
 * labels, and the month picker spans indices 0 to 11. Confirm posts an AgeEventBean with the
 * current content of both pickers and then closes. Cancel, back press and outside touch close
 * without posting. Value changes on both pickers are only logged.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.event.AgeEventBean;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.widget.NumberPickerView;

import org.greenrobot.eventbus.EventBus;

public class AgeDialog extends BaseDialog implements NumberPickerView.OnValueChangeListener {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.year_npv)
    NumberPickerView yearNpv;
    @BindView(R.id.month_npv)
    NumberPickerView monthNpv;
    private final String TAG = getClass().getSimpleName();
    /**
     * Labels for the year picker. Only the three-argument constructor sets them, and initViews
     * reads their length, so that constructor must be the one used.
     */
    private String[] years;


    public AgeDialog(@NonNull Context context) {
        super(context);

    }

    public AgeDialog(@NonNull Context context, @StyleRes int themeResId, String[] years) {
        super(context, themeResId);
        this.years = years;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_age;
    }

    @Override
    public void initViews() {
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;

        //点击空白处是否能消失
        cancelable = true;
        //点击边界外是否能够消失
        cancelOnTouchOutside = true;

        yearNpv.setOnValueChangedListener(this);
        yearNpv.setDisplayedValues(years);

        monthNpv.setOnValueChangedListener(this);

        // Indices run from 0 to years.length - 1, with the first label selected. For example, five
        // labels give the range 0..4 with index 0 selected.
        setupPicker(yearNpv, 0, years.length - 1, 0);
        // The date part is treated as one-based and shifted down into the picker's 0..11 range, so
        // a part value of 3 preselects index 2.
        setupPicker(monthNpv, 0, 11, Integer.valueOf(DateUtils2.getDatePart(System.currentTimeMillis(), 1)) - 1);

    }

    private void setupPicker(final NumberPickerView picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:

                // Cancel closes without posting, so subscribers only ever hear about confirmed
                // choices.
                dismiss();
                break;
            case R.id.confirm_tv:

                LogUtils.logDebug(TAG + "——获取的时间——"
                        + "年：" + yearNpv.getContentByCurrValue()
                        + "——月：" + monthNpv.getContentByCurrValue());

                // Both values are the pickers' displayed content, not their indices, so
                // subscribers get the label text.
                EventBus.getDefault().post(new AgeEventBean(yearNpv.getContentByCurrValue(), monthNpv.getContentByCurrValue()));
                dismiss();
                break;

        }
    }

    @Override
    public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
        // Logs the thread name and the new index. Nothing else reacts to picker changes, and the
        // result is read only on confirm.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LogUtils.logDebug(TAG + "——回调所处线程名称:" + Thread.currentThread().getName() + "——当前选中值:" + String.valueOf(newVal));
        }else {
            LogUtils.logDebug(TAG + "——回调所处线程名称:" + Thread.currentThread().getName() + "——当前选中值:" + String.valueOf(newVal));
        }
    }
}
