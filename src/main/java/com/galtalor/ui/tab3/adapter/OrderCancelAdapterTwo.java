/*
 * Builds rows for an order-cancel reason list from the same item_order_cancel_reason layout as
 * OrderCancelAdapter. The difference is that each row's text comes from the bean's data name
 * rather than its data value. createView inflates the row, createViewHolder wraps it, and
 * showDatas binds the ReasonListBean at the position.
 * OrderCancelAdapterTwo$OrderCancelViewHold_ViewBinding fills the holder's fields.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseListAdapter;
import com.galtalor.base.BaseViewHolder;
import com.galtalor.bean.result.OrderCancelReasonBean;

import java.util.List;

public class OrderCancelAdapterTwo extends BaseListAdapter<OrderCancelReasonBean.ReasonListBean> {

    public OrderCancelAdapterTwo(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View guide, int type) {
        return new OrderCancelViewHold(guide);
    }

    @Override
    protected View createView(Context context, ViewGroup root, int type) {
        // Passing false keeps the inflated view detached; root only provides its layout
        // parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_cancel_reason, root, false);
        return view;
    }

    @Override
    protected void showDatas(BaseViewHolder holder, int position, List<OrderCancelReasonBean.ReasonListBean> mDatas) {
        // Only holders from createViewHolder pass this cast; any other BaseViewHolder type throws
        // ClassCastException.
        OrderCancelViewHold orderCancelViewHold = (OrderCancelViewHold) holder;
        orderCancelViewHold.contentTv.setText(mDatas.get(position).getDataName());
        // Setting the check state on every bind stops a reused row from showing the earlier item's
        // selection.
        orderCancelViewHold.selectCb.setChecked(mDatas.get(position).isSelect());

    }

    class OrderCancelViewHold extends BaseViewHolder {
        @BindView(R.id.main_ll)
        LinearLayout mainLl;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.select_cb)
        CheckBox selectCb;

        public OrderCancelViewHold(View v) {
            super(v);
        }
    }
}
