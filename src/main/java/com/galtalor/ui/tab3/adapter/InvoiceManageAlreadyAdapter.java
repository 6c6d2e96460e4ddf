/*
 * Adapter for the list of invoice requests already made. createView inflates item_invoice_already
 * and createViewHolder wraps it in InvoiceManageAlreadyViewHold. showDatas then writes a status
 * label, the formatted creation time and the formatted amount of the bean at that position into
 * the holder.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.InvoiceAlreadyBean;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.DateUtils2;

import java.util.List;

public class InvoiceManageAlreadyAdapter extends BaseRecyclerAdapter<InvoiceAlreadyBean> {
    public InvoiceManageAlreadyAdapter(Context context) {
        super(context);
    }


    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new InvoiceManageAlreadyViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_invoice_already, parent, false);
    }

    @Override
    protected void showDatas(final BaseRecyclerViewHolder holder, final int position, final List<InvoiceAlreadyBean> list) {

        InvoiceManageAlreadyViewHold hold = (InvoiceManageAlreadyViewHold) holder;
        // Only statuses 1, 2 and 3 have labels; any other value falls to default and leaves
        // stateTv untouched, so it keeps whatever text the row already showed.
        switch (list.get(position).getStatus()) {
            case 1://审核中
                hold.stateTv.setText("审核中");
                break;
            case 2://审核通过
                hold.stateTv.setText("审核通过");
                break;
            case 3://已拒绝
                hold.stateTv.setText("已拒绝");
                break;
            default:
                break;
        }
        hold.timeTv.setText(DateUtils2.formatDateTime(list.get(position).getCreatTime()));
        hold.moneyTv.setText(StringUtils2.formatOneDecimal(list.get(position).getMoney()));
    }

    /**
     * Fields stay package-private because
     * InvoiceManageAlreadyAdapter$InvoiceManageAlreadyViewHold_ViewBinding, in the same package,
     * assigns them directly by id.
     */
    class InvoiceManageAlreadyViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.check_ll)
        LinearLayout checkLl;

        public InvoiceManageAlreadyViewHold(View view) {
            super(view);
        }
    }
}
