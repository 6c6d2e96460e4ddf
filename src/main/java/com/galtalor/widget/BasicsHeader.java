/*
 * Builds its spinner and hint text in code, with sizes in dp scaled by screen density. The refresh
 * layout drives it: onMoving updates the hint during a drag, onStartAnimator shows the spinner
 * when refreshing begins, and onFinish hides the spinner and reports the outcome.
 */
package com.galtalor.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtalor.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Pull-to-refresh header: a hint text that follows the drag and a spinner while refreshing.
 */
public class BasicsHeader extends LinearLayout implements RefreshHeader {

    private ProgressBar progressBar;
    private TextView titleTv;

    public BasicsHeader(Context context) {
        this(context, null);
    }

    public BasicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 60dp minimum height; at density 3 that is 180px, and the spinner below is 60px square.
        setMinimumHeight((int) (60 * density));
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams((int) (20 * density), (int) (20 * density)));
        titleTv = new TextView(context);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
        titleTv.setTextSize(14);
        titleTv.setPadding((int) (10 * density), 0, 0, 0);
        titleTv.setText("下拉可以刷新");
        addView(titleTv);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only a user drag changes the hint, so the header's movement after release does not
        // overwrite the refreshing text.
        if (isDragging) {
            progressBar.setVisibility(GONE);
            // Once the pull reaches 1 or more of the header height, the hint switches to
            // release-to-refresh.
            titleTv.setText(percent >= 1 ? "释放立即刷新" : "下拉可以刷新");
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressBar.setVisibility(VISIBLE);
        titleTv.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressBar.setVisibility(GONE);
        titleTv.setText(success ? "刷新完成" : "刷新失败");
        // The return value is the delay in milliseconds before the header closes; 0 closes it
        // without waiting.
        return 0;
    }
}
