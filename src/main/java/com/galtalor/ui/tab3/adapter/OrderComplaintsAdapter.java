/*
 * Lists orders for the complaint screens, one OrdersComplaintBean per row, showing the goods
 * image, service type, SKU name and order number. The type field, set through setType, decides
 * what stateTv shows. With type 1, stateTv becomes an orange-bordered button that posts an
 * OrderComplaintEventBean on the default EventBus. With type 2, stateTv becomes a white status
 * label for the complaint. With any other type, including the default 0, showDatas leaves stateTv
 * untouched.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.OrderComplaintEventBean;
import com.galtalor.bean.result.OrdersComplaintBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class OrderComplaintsAdapter extends BaseRecyclerAdapter<OrdersComplaintBean> {


    /**
     * Read on every bind. Rows already on screen keep their old look until they are bound again.
     */
    private int type;

    public OrderComplaintsAdapter(Context context) {
        super(context);
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ComplaintsViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_complaints, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, List<OrdersComplaintBean> datas) {
        final ComplaintsViewHold myViewHolder = (ComplaintsViewHold) holder;
        // Uri.parse throws on a null image URL, so getImageUrlService must return a string.
        myViewHolder.goodsSdv.setImageURI(Uri.parse(datas.get(position).getImageUrlService()));
        myViewHolder.serviceTypeNameTv.setText(datas.get(position).getServiceTypeName());
        myViewHolder.skuNameTv.setText(datas.get(position).getSkuName());
        myViewHolder.orderNoTv.setText(datas.get(position).getOrderNo());
        if (type == 1) {
            myViewHolder.stateTv.setText("投诉");
            myViewHolder.stateTv.setBackgroundResource(R.drawable.shape_border_orange);
            myViewHolder.stateTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries code 2 and the position captured in the final parameter
                    // when this row was bound.
                    EventBus.getDefault().post(new OrderComplaintEventBean(2,position));
                }
            });
        } else if (type == 2) {
            // Status codes 1, 2 and 3 map, in that order, to the three fixed labels below. With no
            // default branch, any other code sets no text.
            switch (datas.get(position).getComplaintsStatus()){
                case 1:
                    myViewHolder.stateTv.setText("待处理");
                    break;
                    case 2:
                    myViewHolder.stateTv.setText("处理中");
                    break;
                    case 3:
                    myViewHolder.stateTv.setText("已处理");
                    break;
            }
            // In this mode the orange border drawable is replaced by a plain white background
            // color.
            myViewHolder.stateTv.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }



    /**
     * The annotated fields are assigned by OrderComplaintsAdapter$ComplaintsViewHold_ViewBinding
     * and read in showDatas.
     */
    class ComplaintsViewHold extends BaseRecyclerViewHolder{


        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;

        @BindView(R.id.sku_name_tv)
        TextView skuNameTv;

        @BindView(R.id.service_type_name_tv)
        TextView serviceTypeNameTv;

        @BindView(R.id.order_no_tv)
        TextView orderNoTv;

        @BindView(R.id.state_tv)
        TextView stateTv;



        public ComplaintsViewHold(View itemView) {
            super(itemView);
        }




    }
}
