/*
 * Shows AMap POI search results as a list, with one row per PoiItem giving its title and an
 * address built from several fields. The base adapter asks createView for the row layout and wraps
 * it through createViewHolder. It then calls showDatas with the position and the item list, which
 * casts the holder back to this adapter's row holder.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;

import java.util.List;

/**
 * POI 关键字搜索
 */

public class POIKeywordSearchAdapter extends BaseRecyclerAdapter<PoiItem> {

    public POIKeywordSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new POIKeywordSearchViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_poi_keyword_search, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, final List<PoiItem> list) {
        POIKeywordSearchViewHold viewHold = (POIKeywordSearchViewHold) holder;
        viewHold.nameTv.setText(list.get(position).getTitle());//名字
        // The city, district and snippet are joined with no separators, so a null part would show
        // as the text null inside the address.
        viewHold.addressTv.setText(list.get(position).getCityName() + list.get(position).getAdName() + list.get(position).getSnippet());//地址
    }

    class POIKeywordSearchViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;//名字
        @BindView(R.id.address_tv)
        TextView addressTv;//地址

        public POIKeywordSearchViewHold(View itemView) {
            super(itemView);
        }
    }
}
