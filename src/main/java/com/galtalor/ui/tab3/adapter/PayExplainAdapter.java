/*
 * Lists pay explanation lines as a numbered list of plain strings. The base adapter inflates
 * item_pay_explain through createView and wraps it in the row holder via createViewHolder. It then
 * calls showDatas, which fills the number and the text for each position.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;

import java.util.List;

/**
 * 支付均码，说明适配器
 */

public class PayExplainAdapter extends BaseRecyclerAdapter<String> {

    public PayExplainAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new PayExplainViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_pay_explain, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<String> list) {
        PayExplainViewHold viewHold = (PayExplainViewHold) holder;
        // Numbers count from one, so the item at position 0 shows as 1. and position 4 shows as 5.
        viewHold.numberTv.setText((position + 1) + ".");
        viewHold.contentTv.setText(list.get(position));

    }

    class PayExplainViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public PayExplainViewHold(View view) {
            super(view);
        }
    }
}
