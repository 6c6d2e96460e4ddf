/*
 * Lists the orders on an applied invoice, one read-only row per OrderListBean. Each row is
 * inflated from item_invoice_already_details and shows the product image, product name, order
 * number, service type and price. No click handling is attached.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.ApplyInvoicedetailBean;
import com.galtalor.utils.StringUtils2;

import java.util.List;

public class InvoiceAlreadyDetailsAdapter extends BaseRecyclerAdapter<ApplyInvoicedetailBean.OrderListBean> {
    public InvoiceAlreadyDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new InvoiceAlreadyDetailsViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context )
                .inflate(R.layout.item_invoice_already_details,parent,false);
        return itemView;
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<ApplyInvoicedetailBean.OrderListBean> polist) {
        // The cast holds because createViewHolder always returns this holder type.
        InvoiceAlreadyDetailsViewHold holder=(InvoiceAlreadyDetailsViewHold) viewHolder;
        // The image URL string is parsed into a Uri and handed to the drawee view to load.
        holder.goodsSdv.setImageURI(Uri.parse(polist.get(position).getSkuImageUrl()));
        holder.skuNameTv.setText(polist.get(position).getSkuName());
        holder.orderNoTv.setText(polist.get(position).getOrderNo());
        holder.serviceNameTv.setText(polist.get(position).getServiceTypeName());
        // For skuType 1, the price adds material cost to labor and additional cost. For example,
        // labor 50, additional 10 and material 20 give 80 before formatting; any other type shows
        // labor plus additional only, 60 here. The total is prefixed with the yuan sign and passed
        // through formatOneDecimal.
        if (polist.get(position).getSkuType()==1){
            holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(
                    polist.get(position).getLaborCost()+ polist.get(position).getAdditionalCost()+ polist.get(position).getMaterialCost()));
        }else {
            holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(
                    polist.get(position).getLaborCost()+ polist.get(position).getAdditionalCost()));
        }
    }

    /**
     * Holder for one order row; its fields are filled by the matching binding class.
     */
    class InvoiceAlreadyDetailsViewHold extends BaseRecyclerViewHolder{


        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.sku_name_tv)
        TextView skuNameTv;
        @BindView(R.id.order_no_tv)
        TextView orderNoTv;
        @BindView(R.id.service_name_tv)
        TextView serviceNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        public InvoiceAlreadyDetailsViewHold(View itemView) {
            super(itemView);
        }
    }
}
