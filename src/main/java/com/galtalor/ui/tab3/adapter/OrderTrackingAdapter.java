/*
 * Renders an order's tracking history as a vertical timeline, one OrderTrackingBean per row, with
 * the remark text and the creation time formatted by DateUtils2. The first position is drawn as
 * the current step, with its own icon and orange text, and the later rows get the earlier-step
 * icon. The connector line under a row is hidden on the last row, so the timeline ends there.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.utils.DateUtils2;

import java.util.List;

public class OrderTrackingAdapter extends BaseRecyclerAdapter<OrderTrackingBean> {

    public OrderTrackingAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new OrderTrackingViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_order_tracking, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, List<OrderTrackingBean> datas) {
        OrderTrackingViewHold myViewHolder = (OrderTrackingViewHold) holder;
        myViewHolder.nameTv.setText(datas.get(position).getRemarks());
        myViewHolder.timeTv.setText(DateUtils2.formatDateTime(datas.get(position).getCreatTime()));
        // The gray defaults are set before the position checks, and only the position 0 branch
        // overrides them with orange. Without this, a recycled holder would keep orange text.
        myViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
        myViewHolder.timeTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
        // A single entry takes neither branch below; it only hides its connector and keeps the
        // gray text.
        if (datas.size() == 1) {
            myViewHolder.lineView.setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {//最新一条
                myViewHolder.lineView.setVisibility(View.VISIBLE);
                myViewHolder.trackIv.setImageResource(R.drawable.icon_track_current);
                myViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
                myViewHolder.timeTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else {
                // Example with three entries: position 0 shows its line and the current icon in
                // orange, position 1 shows its line and the earlier icon, and position 2 hides its
                // line.
                if (position == datas.size() - 1) {//最后一条
                    myViewHolder.lineView.setVisibility(View.INVISIBLE);
                    myViewHolder.trackIv.setImageResource(R.drawable.icon_track_before);
                } else {
                    myViewHolder.lineView.setVisibility(View.VISIBLE);
                    myViewHolder.trackIv.setImageResource(R.drawable.icon_track_before);
                }
            }
        }
    }

    /**
     * lineView is declared as a plain View, matching the untyped lookup in its binding class.
     */
    class OrderTrackingViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.track_iv)
        ImageView trackIv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.line_view)
        View lineView;

        @BindView(R.id.time_tv)
        TextView timeTv;

        public OrderTrackingViewHold(View itemView) {
            super(itemView);
        }


    }
}
