/*
 * Lists orders that can be invoiced, one row per InvoiceCanBean, each with a checkbox. Binding
 * fills the service type, image, order number, product name and price, then sets the checkbox from
 * the bean's choose flag. Ticking or unticking writes the new state back into the same bean, so
 * whoever owns the list can collect the chosen orders from their choose flags.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.InvoiceCanBean;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;

import java.util.List;

public class InvoiceCanAdapter extends BaseRecyclerAdapter<InvoiceCanBean>{
    /**
     * Prefix for the debug lines logged when a row is ticked or unticked.
     */
    private final String tag=getClass().getSimpleName();
    public InvoiceCanAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new InvoiceCanViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context )
                .inflate(R.layout.item_invoice_can,parent,false);
        return itemView;
    }

    @Override
    protected void showDatas(final BaseRecyclerViewHolder viewHolder, final int position, final List<InvoiceCanBean> polist) {
        // The cast holds because createViewHolder always returns this holder type.
        final InvoiceCanViewHold holder=(InvoiceCanViewHold) viewHolder;
        holder.serviceTypeNameTv.setText(polist.get(position).getServiceTypeName());
        holder.goodsSdv.setImageURI(Uri.parse(polist.get(position).getSkuImageUrl()));
        holder.orderNoTv.setText(polist.get(position).getOrderNo());
        holder.skuNameTv.setText(polist.get(position).getSkuName());
        // Same price rule as the invoiced list: skuType 1 adds material cost to labor and
        // additional cost, and other types add only labor and additional. Here no currency sign is
        // prepended.
        if (polist.get(position).getSkuType()==1){
            holder.priceTv.setText(StringUtils2.formatOneDecimal(polist.get(position).getLaborCost()+
                    polist.get(position).getAdditionalCost()+polist.get(position).getMaterialCost()));
        }else {
            holder.priceTv.setText(StringUtils2.formatOneDecimal(polist.get(position).getLaborCost()+
                    polist.get(position).getAdditionalCost()));
        }
        // The checkbox is restored from the bean on every bind because holders are reused;
        // otherwise a recycled row would show the previous order's tick.
        holder.selectCb.setChecked(polist.get(position).isChoose());
        // Runs after the click has already toggled the box, so isChecked gives the new state,
        // which is copied into the bean at the captured position. A new listener replaces the old
        // one on each bind.
        holder.selectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.selectCb.isChecked()){
                    LogUtils.logDebug(tag+"——选中——"+position);
                    polist.get(position).setChoose(true);
                }else {
                    LogUtils.logDebug(tag+"——取消选中——"+position);
                    polist.get(position).setChoose(false);
                }
            }
        });
    }

    /**
     * Holder for one invoiceable row; the binding class fills its fields from the listed ids.
     */
    class InvoiceCanViewHold extends BaseRecyclerViewHolder{


        @BindView(R.id.service_type_name_tv)
        TextView serviceTypeNameTv;
        @BindView(R.id.select_cb)
        CheckBox selectCb;
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.order_no_tv)
        TextView orderNoTv;
        @BindView(R.id.sku_name_tv)
        TextView skuNameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        public InvoiceCanViewHold(View itemView) {
            super(itemView);
        }
    }
}
