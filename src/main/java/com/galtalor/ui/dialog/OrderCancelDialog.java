/*
 * Shows a message with cancel and affirm buttons whose visibility and click result depend on an
 * integer order status passed to showContent. The status is kept in a field so onViewClicked can
 * choose, per button and status, to dismiss, to post an OrderCancelEventBean on the default
 * EventBus, or to do both. showContent writes to the bound views, so it must run after they are
 * bound.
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
import com.galtalor.bean.event.OrderCancelEventBean;

import org.greenrobot.eventbus.EventBus;

public class OrderCancelDialog extends BaseDialog {


    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    /**
     * Until showContent sets it, this is 0: cancel then just dismisses and affirm does nothing.
     */
    private int orderStatus;

    public OrderCancelDialog(@NonNull Context context) {
        super(context);
    }

    public OrderCancelDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic;
    }

    public void showContent(String content, int orderStatus) {

        this.orderStatus = orderStatus;
        contentTv.setText(content);
        // Statuses 16 and -1 hide cancel, and 12, 13 and -11 show both buttons. Any other value
        // leaves both visibilities as they were.
        if (orderStatus == 16) {
            cancelTv.setVisibility(View.GONE);
            affirmTv.setVisibility(View.VISIBLE);
        } else if (orderStatus == 12) {
            cancelTv.setVisibility(View.VISIBLE);
            affirmTv.setVisibility(View.VISIBLE);
        } else if (orderStatus == 13) {
            cancelTv.setVisibility(View.VISIBLE);
            affirmTv.setVisibility(View.VISIBLE);
        } else if (orderStatus == -1) {
            cancelTv.setVisibility(View.GONE);
            affirmTv.setVisibility(View.VISIBLE);
        } else if (orderStatus == -11) {
            cancelTv.setVisibility(View.VISIBLE);
            affirmTv.setVisibility(View.VISIBLE);
        }
    }

    public void setCancelText(String cancelText) {
        cancelTv.setText(cancelText);
    }

    public void setAffirmText(String affirmText) {
        affirmTv.setText(affirmText);
    }

    /**
     * One flag drives both back-button cancel and tap-outside cancel.
     */
    public void setCancelableAndOutside(boolean isOutside) {
        setCancelable(isOutside);
        setCanceledOnTouchOutside(isOutside);
    }

    @Override
    public void initViews() {
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    @OnClick({R.id.cancel_tv, R.id.affirm_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cancel_tv:
                // Cancel notifies listeners only for -11, and then it posts -12 instead of the
                // stored status, after dismissing.
                if (orderStatus == -11)
                {
                    dismiss();
                    EventBus.getDefault().post(new OrderCancelEventBean(1, -12));
                }
                else
                {
                    dismiss();
                }
                break;
            case R.id.affirm_tv:
                // For 12 and 13, affirm posts the status but leaves the dialog open. 16 only
                // dismisses, -1 and -11 dismiss then post, and other statuses do nothing.
                if (orderStatus == 16)
                {
                    dismiss();
                }
                else if (orderStatus == 12)
                {
                    EventBus.getDefault().post(new OrderCancelEventBean(1, orderStatus));
                }
                else if (orderStatus == 13)
                {
                    EventBus.getDefault().post(new OrderCancelEventBean(1, orderStatus));
                }
                else if (orderStatus == -1)
                {
                    dismiss();
                    EventBus.getDefault().post(new OrderCancelEventBean(1, orderStatus));
                }
                else if (orderStatus == -11)
                {
                    dismiss();
                    EventBus.getDefault().post(new OrderCancelEventBean(1, orderStatus));
                }
                break;
        }
    }
}
