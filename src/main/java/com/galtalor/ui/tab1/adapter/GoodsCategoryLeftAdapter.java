/*
 * Shows service categories as a single-select list in item_goods_category_left rows. showDatas
 * writes each bean's name and checks the row index against selectedPosition. The matching row gets
 * orange text and an orange indicator; every other row gets text_1a text and a white indicator.
 * createViewHolder wraps a row in a holder whose fields the matching ViewBinding class fills.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.ServiceTypeBean;

import java.util.List;

public class GoodsCategoryLeftAdapter extends BaseRecyclerAdapter<ServiceTypeBean> {

    /**
     * Starts at 0, so the first row is highlighted before any call. An index outside the list,
     * negative included, highlights no row.
     */
    private int selectedPosition = 0;// 选中的位置

    public GoodsCategoryLeftAdapter(Context context) {
        super(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws every row, because both the old and the new selected row have to change colour.
        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int i) {
        return new GoodsCategoryLeftViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_goods_category_left, viewGroup, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<ServiceTypeBean> list) {
        GoodsCategoryLeftViewHold goodsCategoryLeftViewHold = (GoodsCategoryLeftViewHold) baseRecyclerViewHolder;

        goodsCategoryLeftViewHold.leftTv.setText(list.get(i).getName());
        // Both branches set both colours because holders are reused. With selectedPosition 2, a
        // holder that drew row 2 and now shows row 5 must go back to text_1a and white.
        if (selectedPosition == i) {
            goodsCategoryLeftViewHold.leftTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            goodsCategoryLeftViewHold.leftView.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
        } else {
            goodsCategoryLeftViewHold.leftTv.setTextColor(ContextCompat.getColor(context, R.color.text_1a));
            goodsCategoryLeftViewHold.leftView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    class GoodsCategoryLeftViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.left_tv)
        TextView leftTv;
        @BindView(R.id.left_view)
        View leftView;

        public GoodsCategoryLeftViewHold(View view) {
            super(view);
        }
    }
}
