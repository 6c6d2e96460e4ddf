/*
 * Lists FAQ entries as numbered rows: each row is inflated from item_faq_hot and held by
 * FAQViewHold, and showDatas writes the entry's number and name into its one text view.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.ProblemsBean;

import java.util.List;

/**
 * FAQ 常见问题 adapter
 */
public class FAQAdapter extends BaseRecyclerAdapter<ProblemsBean> {

    public FAQAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int position) {
        return new FAQViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int position) {
        return LayoutInflater.from(context).inflate(R.layout.item_faq_hot, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<ProblemsBean> items) {
        // The cast holds because createViewHolder returns only FAQViewHold for this adapter.
        FAQViewHold hold = (FAQViewHold) viewHolder;
        // Numbering is 1-based: position 0 with name X shows "1、X"; the int addition runs first
        // because it is leftmost, before any string joins in.
        hold.hotSearchTv.setText(position + 1 + "、" + items.get(position).getName());
    }

    class FAQViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.hot_search_tv)
        TextView hotSearchTv;

        public FAQViewHold(View itemView) {
            super(itemView);
        }


    }
}
