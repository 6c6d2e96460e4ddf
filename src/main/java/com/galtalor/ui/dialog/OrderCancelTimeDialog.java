/*
 * Presents a bottom dialog with two pickers: one for a day in the coming week and one for a time
 * slot from a string array resource. On confirm it posts the chosen labels as an
 * AppointedTimeEventBean on the default EventBus. initViews first calls initTimeOptions, which
 * fills the day labels and the full and filtered slot arrays from the current clock, then hands
 * them to the pickers. Before 18:00 the first day is today and, while it is selected, only slots
 * at least two hours ahead are offered; from 18:00 on, the days start tomorrow and all slots are
 * shown.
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

public class OrderCancelTimeDialog extends BaseDialog {


    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.day_npv)
    NumberPickerView dayNpv;
    @BindView(R.id.time_npv)
    NumberPickerView timeNpv;

    private String logTag = "TimeDialog";

    /**
     * timeSlots holds every slot from the resource and filteredTimeSlots the tail usable today.
     * dayLabels always has seven entries, and initTimeOptions leaves useFilteredTimes true only
     * when the first label is today.
     */
    protected String[] timeSlots;
    protected String[] filteredTimeSlots;
    protected String[] dayLabels = new String[7];
    boolean useFilteredTimes = true;

    public OrderCancelTimeDialog(@NonNull Context context) {
        super(context);
    }

    public OrderCancelTimeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_cancel_appointed_time;
    }

    @Override
    public void initViews() {
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;

        cancelable = true;
        cancelOnTouchOutside = true;
        //  设置日期时间选择器
        initTimeOptions();
        dayNpv.setDisplayedValues(dayLabels);
        // The range 0 to 6 matches the seven labels, and selection starts on the first day, so the
        // time picker below starts with the matching list.
        setupPicker(dayNpv, 0, dayLabels.length - 1, 0);
        if (useFilteredTimes) {
            timeNpv.refreshByNewDisplayedValues(filteredTimeSlots);//  动态数组刷新选择器的数据显示
        } else {
            timeNpv.refreshByNewDisplayedValues(timeSlots);//  动态数组刷新选择器的数据显示
        }
        dayNpv.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                LogUtils.logDebug(logTag + "——NumberPickerView1——oldVal：" + oldVal + "——newVal：" + newVal);
                LogUtils.logDebug(logTag + "——NumberPickerView1——picker.getValue()：" + picker.getValue());
                // Index 0 is today only when useFilteredTimes is true, so only then does changing
                // the day swap between the filtered and full lists; otherwise the full list set at
                // start stays.
                if (useFilteredTimes) {
                    if (picker.getValue() == 0) {
                        timeNpv.refreshByNewDisplayedValues(filteredTimeSlots);// 动态数组刷新选择器的数据显示
                    } else {
                        timeNpv.refreshByNewDisplayedValues(timeSlots);// 动态数组刷新选择器的数据显示
                    }
                }
            }
        });

        timeNpv.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                LogUtils.logDebug(logTag + "——NumberPickerView2——oldVal：" + oldVal + "——newVal：" + newVal);
                LogUtils.logDebug(logTag + "——NumberPickerView2——picker.getValue()：" + picker.getValue());
            }
        });

    }

    @OnClick({R.id.cancel_tv, R.id.confirm_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.confirm_tv:
                LogUtils.logDebug(logTag + "——获取的时间——年：" + dayNpv.getContentByCurrValue() + "——时间：" + timeNpv.getContentByCurrValue());
                // Both values are the displayed strings, so the day includes any suffix appended
                // to its date, and the time is a slot string from the resource array.
                EventBus.getDefault().post(new AppointedTimeEventBean(dayNpv.getContentByCurrValue(), timeNpv.getContentByCurrValue()));
                dismiss();
                break;
        }
    }

    private void initTimeOptions() {
        // From hour 18 on, the labels are offsets 1 to 7 with the first two marked tomorrow and
        // day after. Before 18 they are offsets 0 to 6, with the first three marked today,
        // tomorrow and day after. At 19:30, for example, the first label is tomorrow's date.
        if (18 <= getCurrentHour()) {
            useFilteredTimes = false;
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    dayLabels[i] = formatDate(i + 1) + "（明天）";
                } else if (i == 1) {
                    dayLabels[i] = formatDate(i + 1) + "（后天）";
                } else {
                    dayLabels[i] = formatDate(i + 1);
                }
            }
        } else {
            useFilteredTimes = true;
            for (int i = 0; i < 7; i++) {
                if (i == 0) {
                    dayLabels[i] = formatDate(i) + "（今天）";
                } else if (i == 1) {
                    dayLabels[i] = formatDate(i) + "（明天）";
                } else if (i == 2) {
                    dayLabels[i] = formatDate(i) + "（后天）";
                } else {
                    dayLabels[i] = formatDate(i);
                }
            }
        }

        timeSlots = context.getResources().getStringArray(R.array.Hour_Minute);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        String datetime = DateUtils2.formatDateTime(System.currentTimeMillis());
        LogUtils.logDebug(logTag + "——当前时间——" + datetime);
        // first slot of today that is at least two hours from now
        int index = -1;
        if (useFilteredTimes) {
            for (int i = 0; i < timeSlots.length; i++) {
                // Each slot is joined to today's date and compared with now; 2 * 3600 * 1000 is
                // two hours in milliseconds. For example, at 14:10 a 16:00 slot is 110 minutes
                // away and is skipped, while 16:30, at 140 minutes, becomes the first match.
                long timeCha = DateUtils2.parse(formatDate(0) + " " + timeSlots[i], sdf) - DateUtils2.parse(datetime, sdf);
                if (timeCha >= 2 * 3600 * 1000) {
                    index = i;
                    break;
                }
            }
        }

        // index stays -1 when filtering is off or no slot today is two hours away, and then today
        // gets the whole resource array again.
        if (index == -1) {
            filteredTimeSlots = context.getResources().getStringArray(R.array.Hour_Minute);
        } else {
            // Copies the tail starting at index. With 10 slots and index 4, for example, the
            // result has 6 entries, slots 4 through 9.
            filteredTimeSlots = new String[timeSlots.length - index];
            for (int j = 0; j < timeSlots.length; j++) {
                if (j >= index) {
                    filteredTimeSlots[j - index] = timeSlots[j];
                }
            }

        }
    }

    /**
     * Returns the date day days from now as yyyy-MM-dd. Adding to DAY_OF_YEAR relies on the
     * lenient default Calendar to roll over month and year ends, so 31 December plus 1 gives 1
     * January of the next year.
     */
    public String formatDate(int day) {
        Calendar c = Calendar.getInstance();
        //在日历的天数上进行修改，根据遍历在当前日期上进行添加，完成未来七天的日期的获取
        c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + day);

        //获取修改后的日期
        Date date = c.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        //格式化时间
        String str = sdf.format(date);
        LogUtils.logDebug(logTag + "————" + str);
        return str;
    }

    /**
     * Prints each current date and time field to standard output before returning the year.
     */
    private int getCurrentYear() {
        Calendar calendar = Calendar.getInstance();
        System.out.println("年: " + calendar.get(Calendar.YEAR));
        System.out.println("月: " + (calendar.get(Calendar.MONTH) + 1));
        System.out.println("日: " + calendar.get(Calendar.DAY_OF_MONTH));
        System.out.println("时: " + calendar.get(Calendar.HOUR_OF_DAY));
        System.out.println("分: " + calendar.get(Calendar.MINUTE));
        System.out.println("秒: " + calendar.get(Calendar.SECOND));

        System.out.println("当前时间毫秒数：" + calendar.getTimeInMillis());

        return calendar.get(Calendar.YEAR);
    }

    private int getCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the added 1.
        return calendar.get(Calendar.MONTH) + 1;
    }

    private int getCurrentDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    private int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    private int getCurrentSecond() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.SECOND);
    }

    /**
     * The range is set before the value so the value falls within the new bounds.
     */
    private void setupPicker(NumberPickerView picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }
}
