/*
 * Adapts a list of map search tips into list rows that show each tip's name. getView inflates a
 * row only when no recycled view is offered, and otherwise reuses the holder kept in the view's
 * tag. getFilter hands out a filter whose results wrap the same tips list.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.galtalor.R;

import java.util.List;

public class PoiTipAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Caller's list, kept by reference. getCount calls size on it, so it must be non-null once the
     * adapter is attached.
     */
    private List<Tip> tips;

    public PoiTipAdapter(Context context,List<Tip> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getCount() {
        return tips.size();
    }

    @Override
    public Object getItem(int position) {
        return tips.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ID is just the position, so IDs shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiTipViewHolder holder;
        // A fresh row gets a holder attached as its tag. A recycled row gives back that holder, so
        // findViewById runs once per inflated row rather than once per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_poi_search_tip, parent, false);
            holder = new PoiTipViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PoiTipViewHolder) convertView.getTag();
        }

        holder.nameTv.setText(tips.get(position).getName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Returns null when the list is null or empty, so callers of getFilter must handle a null
        // filter.
        if(null != tips&&tips.size()>0){
            return new PoiTipFilter();
        }
        return null;
    }

    class PoiTipFilter extends Filter {

        // Returns all tips unfiltered
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new PoiTipFilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }

        class PoiTipFilterResults extends FilterResults {
            public PoiTipFilterResults() {
                // Values point at the adapter's own list, and the count is its size when the
                // results are built.
                this.values = tips;
                this.count = tips.size();
            }
        }
    }

    /**
     * Caches the name TextView lookup for one row.
     */
    class PoiTipViewHolder {
        TextView nameTv;

        public PoiTipViewHolder(View view) {
            nameTv = (TextView) view.findViewById(R.id.name_tv);
        }
    }
}
