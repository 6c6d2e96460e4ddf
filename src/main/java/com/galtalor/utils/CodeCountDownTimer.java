/*
 * Count-down that drives a TextView. bindView must be called before start, since both callbacks
 * use the bound view without a null check.
 */
package com.galtalor.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 短信验证码倒计时：计时中显示剩余秒数且不可点击，结束后恢复原文字
 */
public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;
    private String finishText;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void bindView(TextView textView, String finishText) {
        this.textView = textView;
        this.finishText = finishText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59,800 ms left shows 59. The view is made unclickable
        // again on every tick.
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText(finishText);
    }
}
