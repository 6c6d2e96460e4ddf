/*
 * Supplies the base recycler adapter with city rows: createView inflates item_citys,
 * createViewHolder wraps the row in cityViewHold, and showDatas is the bind step, which leaves the
 * row's name and picture as inflated.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.AllCitysBean;

import java.util.List;

public class CitysAdapter extends BaseRecyclerAdapter<AllCitysBean> {
    public CitysAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int position) {
        return new cityViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int position) {
        // Inflating with the parent but without attaching gives the row the parent's layout
        // params; the list attaches the row itself.
        return LayoutInflater.from(context).inflate(R.layout.item_citys, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<AllCitysBean> items) {

    }

     class cityViewHold extends BaseRecyclerViewHolder {

        /**
         * These ids must exist in item_citys, or the binding lookup throws.
         */
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pitch_iv)
        ImageView pitchIv;

        public cityViewHold(View itemView) {
            super(itemView);
        }
    }
}
