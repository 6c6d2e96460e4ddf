/*
 * Builds the rows of an order-cancel reason list. createView inflates item_order_cancel_reason,
 * and createViewHolder wraps that view in an OrderCancelViewHold. showDatas fills the holder from
 * the ReasonListBean at the given position, showing its data value and its selected flag. The
 * holder's view fields are set by OrderCancelAdapter$OrderCancelViewHold_ViewBinding.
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

public class OrderCancelAdapter extends BaseListAdapter<OrderCancelReasonBean.ReasonListBean> {

    public OrderCancelAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseViewHolder createViewHolder(View guide, int type) {
        return new OrderCancelViewHold(guide);
    }

    @Override
    protected View createView(Context context, ViewGroup root, int type) {
        // With attachToRoot false, root only supplies layout parameters and the returned view is
        // not yet added to it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_cancel_reason, root, false);
        return view;
    }

    @Override
    protected void showDatas(BaseViewHolder holder, int position, List<OrderCancelReasonBean.ReasonListBean> mDatas) {
        // The cast holds only for holders made by createViewHolder; any other BaseViewHolder type
        // throws ClassCastException.
        OrderCancelViewHold orderCancelViewHold = (OrderCancelViewHold) holder;
        orderCancelViewHold.contentTv.setText(mDatas.get(position).getDataValue());
        // The check state is set on every bind so that a reused row never keeps the previous
        // item's state.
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
