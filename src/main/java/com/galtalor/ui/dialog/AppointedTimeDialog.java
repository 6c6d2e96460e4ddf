/*
 * Lets the user pick an appointment day among the next seven and a time slot, then posts both
 * labels as an AppointedTimeEventBean through EventBus. initViews first runs
 * initDayAndTimeOptions, which fills dayLabels, todayAvailable, hourMinutes and remainingTimes
 * from the clock and cityCode. The pickers are then loaded from those arrays. While today is
 * available, the day listener switches the time list between remainingTimes for today and the full
 * hourMinutes for later days.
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
import com.galtalor.bean.event.AppointedTimeEventBean;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.widget.NumberPickerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class AppointedTimeDialog extends BaseDialog {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.day_npv)
    NumberPickerView dayNpv;
    @BindView(R.id.time_npv)
    NumberPickerView timeNpv;
    private String TAG = "TimeDialog";
    /**
     * Filled by initDayAndTimeOptions with exactly seven labels, starting at today or at tomorrow
     * depending on todayAvailable.
     */
    protected String[] dayLabels = new String[7];

    private String cityCode = "-1";//城市编码，用来区分地区方案

    /**
     * Decides whether entry 0 of dayLabels is today or tomorrow, and therefore whether the time
     * list changes with the chosen day.
     */
    boolean todayAvailable = true;//今天是否可用

    /**
     * The tail of hourMinutes that starts at the first slot still bookable today. It holds the
     * whole list when no cut applies.
     */
    protected String[] remainingTimes;
    protected String[] hourMinutes;//只有小时和分钟的数组

    public AppointedTimeDialog(@NonNull Context context) {
        super(context);
    }

    public AppointedTimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public AppointedTimeDialog(@NonNull Context context, @StyleRes int themeResId, String cityCode) {
        super(context, themeResId);
        this.cityCode = cityCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_appointed_time;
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

        initDayAndTimeOptions();

        dayNpv.setDisplayedValues(dayLabels);
        setupPicker(dayNpv, 0, dayLabels.length - 1, 0);

        // The day picker starts at index 0, so the first time list shown must belong to that day.
        if (todayAvailable) {
            timeNpv.refreshByNewDisplayedValues(remainingTimes);
        } else {
            timeNpv.refreshByNewDisplayedValues(hourMinutes);
        }


        dayNpv.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                LogUtils.logDebug(TAG + "——NumberPickerView1——oldVal：" + oldVal + "——newVal：" + newVal);
                LogUtils.logDebug(TAG + "——NumberPickerView1——picker.getValue()：" + picker.getValue());
                //今天可用时，选中今天只显示剩余时间，其他日期显示全部时间
                if (todayAvailable) {
                    // Only index 0 can be today, so every other day gets the full list. When today
                    // is unavailable, no switch happens, and the full hourMinutes set above stays
                    // for every day.
                    if (picker.getValue() == 0) {
                        timeNpv.refreshByNewDisplayedValues(remainingTimes);
                    } else {
                        timeNpv.refreshByNewDisplayedValues(hourMinutes);
                    }
                }
            }
        });
        timeNpv.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                LogUtils.logDebug(TAG + "——NumberPickerView2——oldVal：" + oldVal + "——newVal：" + newVal);
                LogUtils.logDebug(TAG + "——NumberPickerView2——picker.getValue()：" + picker.getValue());
            }
        });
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

                dismiss();
                break;
            case R.id.confirm_tv:


                LogUtils.logDebug(TAG + "——获取的时间——"
                        + "年：" + dayNpv.getContentByCurrValue()
                        + "——时间：" + timeNpv.getContentByCurrValue());

                // The day value is the shown label, so for the first entries it includes the
                // bracketed suffix after the date.
                EventBus.getDefault().post(new AppointedTimeEventBean(dayNpv.getContentByCurrValue(), timeNpv.getContentByCurrValue()));
                dismiss();
                break;

        }
    }

    private void initDayAndTimeOptions() {

        //超过该小时数后当天不可预约
        double remainingTime = 18 * 1.0;

        if (cityCode.equals("130100") || cityCode.equals("110100")) {
            //北京和石家庄方案不同，其他城市统一
            remainingTime = 19.5 * 1.0;
        }
        // Only the whole current hour is compared. With the 18 cutoff, 17:59 keeps today open and
        // 18:00 closes it. With 19.5, hour 19 still counts as earlier, so today stays open until
        // 20:00.
        if (remainingTime <= Double.parseDouble(getCurrentHour() + "")) {


            //当天不可用

            todayAvailable = false;

            // With today closed, the labels start one day ahead: entry 0 is tomorrow, entry 1 the
            // day after, and entries 2 to 6 are plain dates.
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    dayLabels[i] = getDateString(i + 1) + "（明天）";

                } else if (i == 1) {
                    dayLabels[i] = getDateString(i + 1) + "（后天）";
                } else {
                    dayLabels[i] = getDateString(i + 1);
                }
            }

        } else {
            todayAvailable = true;
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    dayLabels[i] = getDateString(i) + "（今天）";
                } else if (i == 1) {
                    dayLabels[i] = getDateString(i) + "（明天）";

                } else if (i == 2) {
                    dayLabels[i] = getDateString(i) + "（后天）";
                } else {
                    dayLabels[i] = getDateString(i);
                }


            }
        }


        // The full slot list. Each entry is joined to today's date and parsed with the HH:mm part
        // of the pattern below, so entries must fit that form.
        this.hourMinutes = context.getResources().getStringArray(R.array.Hour_Minute);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        // Both the slot times and now are parsed with the same format, so the differences below
        // compare them on equal terms in milliseconds.
        String nowStr = DateUtils2.formatDateTime(System.currentTimeMillis());

        LogUtils.logDebug(TAG + "——当前时间——" + nowStr);


        // Stays -1 when today is closed or when no slot qualifies. The code below treats -1 as
        // showing every slot.
        int index = -1;
        if (todayAvailable) {

            if (cityCode.equals("130100") || cityCode.equals("110100")) {
                //取今天晚于当前时间的第一个时间点
                for (int i = 0; i < hourMinutes.length; i++) {

                    String startOfUseTimeStr = getDateString(0) + " " + hourMinutes[i];

                    long startOfUseTimeLong = DateUtils2.parse(startOfUseTimeStr, format);

                    long nowTimeLong = DateUtils2.parse(nowStr, format);

                    // Half an hour is 1,800,000 ms. Any slot that passes this test also passes the
                    // next one, so the loop in effect stops at the first slot later than now.
                    if (startOfUseTimeLong - nowTimeLong >= 0.5 * 60 * 60 * 1000) {
                        index = i;
                        break;
                    }
                    if (startOfUseTimeLong - nowTimeLong > 0) {
                        index = i;
                        break;
                    }
                }

            } else {

                //取今天距当前时间至少两小时的第一个时间点

                for (int i = 0; i < hourMinutes.length; i++) {

                    String startOfUseTimeStr = getDateString(0) + " " + hourMinutes[i];

                    long startOfUseTimeLong = DateUtils2.parse(startOfUseTimeStr, format);

                    long nowTimeLong = DateUtils2.parse(nowStr, format);

                    // Two hours is 7,200,000 ms. At 10:15, for example, the first slot at or after
                    // 12:15 is chosen.
                    if (startOfUseTimeLong - nowTimeLong >= 2 * 60 * 60 * 1000) {
                        index = i;
                        break;
                    }


                }

            }
        }

        // With index -1, today's list is the full slot list. This also covers the case where today
        // is open but no slot is far enough ahead.
        if (index == -1) {
            this.remainingTimes = context.getResources().getStringArray(R.array.Hour_Minute);
        } else {
            // Copies the tail starting at index. For example, index 3 of 10 slots gives 7 entries,
            // which are slots 3 to 9.
            this.remainingTimes = new String[hourMinutes.length - index];

            for (int i = 0; i < hourMinutes.length; i++) {
                if (i >= index) {
                    remainingTimes[i - index] = hourMinutes[i];
                }
            }

        }
    }

    public String getDateString(int i) {

        Calendar calendar = Calendar.getInstance();

        // Adding days past the end of the year relies on Calendar's lenient rollover, which
        // carries the date into the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i);

        Date tomorrow = calendar.getTime();

        // Formats the date only, with no time part, so the same string can prefix the slot times
        // in initDayAndTimeOptions.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        String str = format.format(tomorrow);
        LogUtils.logDebug(TAG + "————" + str);


        return str;
    }

    private int getCurrentYear() {
        Calendar calendar =  Calendar.getInstance();
        System.out.println("年: "+calendar.get(Calendar.YEAR));
        System.out.println("月: "+(calendar.get(Calendar.MONTH)+1));
        System.out.println("日: "+calendar.get(Calendar.DATE));
        System.out.println("时: "+calendar.get(Calendar.HOUR_OF_DAY));
        System.out.println("分: "+calendar.get(Calendar.MINUTE));
        System.out.println("秒: "+calendar.get(Calendar.SECOND));
        System.out.println("当前时间毫秒数："+calendar.getTimeInMillis());
        return calendar.get(Calendar.YEAR);
    }

    private int getCurrentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    private int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * Returns an hour from 0 to 23, which initDayAndTimeOptions compares against the cutoff.
     */
    private int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    private int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    private int getCurrentSecond() {
        return Calendar.getInstance().get(Calendar.SECOND);
    }


}
