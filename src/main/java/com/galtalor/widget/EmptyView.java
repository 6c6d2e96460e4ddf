/*
 * Keeps a state panel as its first child and toggles visibility between that panel and all other
 * children.
 */
package com.galtalor.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtalor.R;

/**
 * Wraps the content given in XML and swaps it for a centred state panel (R.id.empty_layout) that
 * shows loading, empty, error or network-failure text. showContent brings the content back. A
 * click listener set on this view is put on the state panel and serves as its retry action.
 */
public class EmptyView extends RelativeLayout {

    private LinearLayout emptyLayout;
    private ImageView iconIv;
    private ProgressBar loadingPb;
    private TextView textTv;
    private TextView buttonTv;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        emptyLayout = new LinearLayout(context);
        // The panel is added in the constructor, before any XML children are inflated, so it is
        // child 0 and the XML content follows it.
        emptyLayout.setId(R.id.empty_layout);
        emptyLayout.setOrientation(LinearLayout.VERTICAL);
        emptyLayout.setGravity(Gravity.CENTER);
        // Hidden at first, so the content shows until a show method is called.
        emptyLayout.setVisibility(GONE);
        iconIv = new ImageView(context);
        loadingPb = new ProgressBar(context);
        textTv = new TextView(context);
        textTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
        textTv.setTextSize(14);
        textTv.setPadding(padding, padding, padding, padding);
        buttonTv = new TextView(context);
        buttonTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
        buttonTv.setTextSize(14);
        emptyLayout.addView(iconIv);
        emptyLayout.addView(loadingPb);
        emptyLayout.addView(textTv);
        emptyLayout.addView(buttonTv);
        addView(emptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // The panel takes the listener instead of this view, so taps register only while the panel
        // is showing.
        emptyLayout.setOnClickListener(listener);
    }

    public void showContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every non-panel child is made visible, including any that were set to GONE on
            // purpose.
            child.setVisibility(child == emptyLayout ? GONE : VISIBLE);
        }
    }

    public void showLoading() {
        showState("加载中...", true);
    }

    public void showEmpty() {
        showState("暂无数据", false);
    }

    public void showError() {
        showState("加载失败，点击重试", false);
    }

    public void showNetwork() {
        showState("网络连接失败，请检查网络后点击重试", false);
    }

    public void setIcons(Drawable drawable) {
        // showState hides the icon and button again, so call setIcons and setButton after the show
        // method.
        iconIv.setImageDrawable(drawable);
        iconIv.setVisibility(VISIBLE);
    }

    public void setText(String text) {
        // The next show call overwrites this text.
        textTv.setText(text);
    }

    public void setButton(String text) {
        buttonTv.setText(text);
        buttonTv.setVisibility(VISIBLE);
    }

    private void showState(String text, boolean loading) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The panel sits below the content in drawing order, so the content must be hidden for
            // the panel to be seen.
            child.setVisibility(child == emptyLayout ? VISIBLE : GONE);
        }
        iconIv.setVisibility(GONE);
        buttonTv.setVisibility(GONE);
        // Only the loading state shows the spinner; the other states show text alone.
        loadingPb.setVisibility(loading ? VISIBLE : GONE);
        textTv.setText(text);
    }
}
