/*
 * Lists AMap PoiItem results, one per row, showing the POI title and an address built from the
 * city name, getAdName and the snippet. One row is marked as selected by its index, and that row's
 * title turns orange while the others stay gray. The index is only a number that the caller sets
 * and reads through setSelectedIndex and getSelectedIndex. It is never checked against the list
 * size.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;

import java.util.List;

public class POIAdapter extends BaseRecyclerAdapter<PoiItem> {

    //选中的item
    private int selectedIndex = 0;

    public POIAdapter(Context context) {
        super(context);
    }

    /**
     * Only stores the value. Rows already on screen show the new highlight only when they are
     * rebound.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new POIViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_poi, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, List<PoiItem> datas) {
        POIViewHold poiViewHold = (POIViewHold) holder;
        poiViewHold.nameTv.setText(datas.get(position).getTitle());
        // Both colors are set on every bind, so a recycled row that was selected turns gray again.
        // Example: with selectedIndex 2, only the row at position 2 is orange.
        poiViewHold.nameTv.setTextColor(position == selectedIndex ? ContextCompat.getColor(context, R.color.orange) : ContextCompat.getColor(context, R.color.text_33));
        // The three parts are joined with no separator, and string concatenation turns a null part
        // into the text "null".
        poiViewHold.addressTv.setText(datas.get(position).getCityName() + datas.get(position).getAdName() + datas.get(position).getSnippet());
        poiViewHold.checkIv.setVisibility(position == selectedIndex ? View.GONE : View.GONE);
    }


    /**
     * The annotated fields are assigned by POIAdapter$POIViewHold_ViewBinding and read in
     * showDatas.
     */
    class POIViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.address_tv)
        TextView addressTv;

        @BindView(R.id.check_iv)
        ImageView checkIv;

        public POIViewHold(View view) {
            super(view);
        }
    }
}
