/*
 * Binds a list of cost entries to rows that show name, count and price. The base adapter inflates
 * item_cost through createView, wraps the row in CostViewHold, and calls showDatas for each
 * position.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.CostBean;
import com.galtalor.utils.StringUtils2;

import java.util.List;

/**
 * 材料费、附加费明细：名称、数量、价格
 */
public class CostAdapter extends BaseRecyclerAdapter<CostBean> {

    public CostAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new CostViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_cost, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<CostBean> datas) {
        CostViewHold viewHold = (CostViewHold) holder;
        viewHold.nameTv.setText(datas.get(position).getName());
        // The count gets an x prefix, so a count of 3 shows as x3.
        viewHold.countTv.setText("x" + datas.get(position).getCount());
        // The price goes through StringUtils2.formatOneDecimal before the ￥ sign is prepended.
        viewHold.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrice()));
    }

    class CostViewHold extends BaseRecyclerViewHolder {
        TextView nameTv;
        TextView countTv;
        TextView priceTv;

        public CostViewHold(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused as rows are recycled.
            nameTv = (TextView) itemView.findViewById(R.id.name_tv);
            countTv = (TextView) itemView.findViewById(R.id.count_tv);
            priceTv = (TextView) itemView.findViewById(R.id.price_tv);
        }
    }
}
