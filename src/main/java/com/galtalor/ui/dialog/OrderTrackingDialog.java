/*
 * Shows a list of OrderTrackingBean entries in a vertical RecyclerView inside a bottom dialog
 * whose back and outside-tap cancel are turned off. The list passed to the three-argument
 * constructor is reversed in place in initViews and then handed to an OrderTrackingNewAdapter.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.ui.tab3.adapter.OrderTrackingNewAdapter;

import java.util.Collections;
import java.util.List;

public class OrderTrackingDialog extends BaseDialog {


    @BindView(R.id.order_follow_rv)
    RecyclerView orderFollowRv;
    @BindView(R.id.close_tv)
    TextView closeTv;
    private List<OrderTrackingBean> trackingList;
    private OrderTrackingNewAdapter adapter;

    public OrderTrackingDialog(@NonNull Context context) {
        super(context);
    }

    public OrderTrackingDialog(@NonNull Context context, @StyleRes int themeResId, List<OrderTrackingBean> trackingList) {
        super(context, themeResId);
        // Kept for initViews, which builds the adapter and layout manager from it.
        this.context = context;
        this.trackingList = trackingList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_order_follow;
    }

    @Override
    public void initViews() {
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;

        cancelable = false;
        cancelOnTouchOutside = false;

        // Reverses the caller's list itself, not a copy, so the caller sees the new order too. The
        // list must be non-null here.
        Collections.reverse(trackingList);
        adapter = new OrderTrackingNewAdapter(context);
        orderFollowRv.setLayoutManager(new LinearLayoutManager(context));
        orderFollowRv.setAdapter(adapter);

        adapter.setItems(trackingList);
    }

    @OnClick(R.id.close_tv)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.close_tv:
                dismiss();
                break;
        }
    }
}
