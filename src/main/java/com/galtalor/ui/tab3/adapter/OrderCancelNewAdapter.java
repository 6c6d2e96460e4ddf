/*
 * Shows a list of order cancellation reasons, one ReasonListBean per row, through the base
 * adapter's createView, createViewHolder and showDatas hooks. Each row shows the reason name and a
 * checkbox that mirrors the bean's select flag; the adapter itself never changes that flag. An
 * appointment-time block appears only under the reason whose name equals the literal in showDatas,
 * and only while that reason is selected. Tapping its time text posts an OrderCancelEventBean with
 * code 2 on the default EventBus.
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
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.OrderCancelEventBean;
import com.galtalor.bean.result.OrderCancelReasonBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class OrderCancelNewAdapter extends BaseRecyclerAdapter<OrderCancelReasonBean.ReasonListBean> {


    public OrderCancelNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new OrderCancelViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent still supplies the layout params, but the
        // RecyclerView attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_order_cancel_reason, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, final List<OrderCancelReasonBean.ReasonListBean> datas) {
        final OrderCancelViewHold cancelViewHolder = (OrderCancelViewHold)holder;
        cancelViewHolder.contentTv.setText(datas.get(position).getDataName());
        // Holders are recycled, so the checked state and the block's visibility are set on every
        // bind, whatever the value.
        cancelViewHolder.selectCb.setChecked(datas.get(position).isSelect());
        // The match is exact, and a null name from getDataName would throw here. Example: that
        // reason with select true shows the block; with select false, or for any other reason, the
        // block is GONE.
        if(datas.get(position).getDataName().equals("计划有变")){
            if(datas.get(position).isSelect()){
                cancelViewHolder.appointmentTimeLl.setVisibility(View.VISIBLE);
            }else{
                cancelViewHolder.appointmentTimeLl.setVisibility(View.GONE);
            }
        }else{
            cancelViewHolder.appointmentTimeLl.setVisibility(View.GONE);
        }
        // A fresh listener is attached on every bind. The posted event carries only the code 2,
        // not the row position.
        cancelViewHolder.appointmentTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new OrderCancelEventBean(2));
            }
        });
    }



    /**
     * The annotated fields are assigned by OrderCancelNewAdapter$OrderCancelViewHold_ViewBinding
     * and read in showDatas.
     */
    class OrderCancelViewHold extends BaseRecyclerViewHolder{


        @BindView(R.id.content_tv)
        TextView contentTv;

        @BindView(R.id.select_cb)
        CheckBox selectCb;

        @BindView(R.id.main_ll)
        LinearLayout mainLl;

        @BindView(R.id.appointment_time_ll)
        LinearLayout appointmentTimeLl;

        @BindView(R.id.content_ll)
        LinearLayout contentLl;

        @BindView(R.id.appointment_time_tv)
        TextView appointmentTimeTv;



        public OrderCancelViewHold(View itemView) {
            super(itemView);
        }




    }
}
