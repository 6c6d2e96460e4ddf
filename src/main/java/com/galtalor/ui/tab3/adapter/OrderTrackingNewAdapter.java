/*
 * Renders tracking history with the item_order_tracking_new layout, showing the remark and the
 * DateUtils2-formatted creation time on each row. Here the highlighted entry is the last position,
 * not the first. The last row, or the only row, shows the track icon, hides the connector image
 * and colors its name orange. Every earlier row shows the connector, hides the icon and uses gray
 * text.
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

public class OrderTrackingNewAdapter extends BaseRecyclerAdapter<OrderTrackingBean> {

    public OrderTrackingNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new OrderTrackingViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_order_tracking_new, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, List<OrderTrackingBean> datas) {
        OrderTrackingViewHold myViewHolder = (OrderTrackingViewHold) holder;
        myViewHolder.nameTv.setText(datas.get(position).getRemarks());
        myViewHolder.timeTv.setText(DateUtils2.formatDateTime(datas.get(position).getCreatTime()));
        // Gives the same result as the last-row branch below, since a single entry is also the
        // last one.
        if (datas.size() == 1) {
            myViewHolder.lineView.setVisibility(View.GONE);
            myViewHolder.trackIv.setVisibility(View.VISIBLE);
            myViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
        } else {
            // Example with three entries: positions 0 and 1 show the connector with gray names,
            // and position 2 shows the icon with an orange name.
            if (position == datas.size() - 1) {
                myViewHolder.lineView.setVisibility(View.GONE);
                myViewHolder.trackIv.setVisibility(View.VISIBLE);
                myViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            } else {
                // Every branch sets the line visibility, the icon visibility and the name color,
                // so a recycled holder never keeps those three from a previous row.
                myViewHolder.lineView.setVisibility(View.VISIBLE);
                myViewHolder.trackIv.setVisibility(View.GONE);
                myViewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            }
        }
    }

    /**
     * lineView is an ImageView here, matching the typed lookup in
     * OrderTrackingNewAdapter$OrderTrackingViewHold_ViewBinding.
     */
    class OrderTrackingViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.track_iv)
        ImageView trackIv;

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.line_view)
        ImageView lineView;

        @BindView(R.id.time_tv)
        TextView timeTv;

        public OrderTrackingViewHold(View itemView) {
            super(itemView);
        }


    }
}
