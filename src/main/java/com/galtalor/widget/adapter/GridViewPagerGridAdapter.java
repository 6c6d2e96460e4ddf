/*
 * Backs one page of a paged grid. Each instance shows only its page's slice of the shared list:
 * page curIndex, with pageSize items per page. getItem, getItemId and getView turn page-local
 * positions into absolute list indices. Rows are inflated once and reused through a ViewHolder
 * kept in the view's tag.
 */
package com.galtalor.widget.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.bean.result.ServiceTypeBean;

import java.util.List;

public class GridViewPagerGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ServiceTypeBean> mBeanList;
    private int curIndex;
    private int pageSize;

    public GridViewPagerGridAdapter(Context context, List<ServiceTypeBean> list, int curIndex, int pageSize) {
        inflater = LayoutInflater.from(context);
        this.mBeanList = list;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // Full pages return pageSize and the last page returns the remainder. For example, with 10
        // items and pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2.
        return mBeanList.size() > (curIndex + 1) * pageSize ? pageSize : (mBeanList.size() - curIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return mBeanList.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.widget_gridviewpager_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The shift to the absolute index comes after the holder lookup because binding reads from
        // the whole list, not the page slice.
        position = position + curIndex * pageSize;
        holder.goodsSdv.setImageURI(Uri.parse(mBeanList.get(position).getLogoUrl()));
        holder.nameTv.setText(mBeanList.get(position).getName());
        return convertView;
    }

    /**
     * Holds the two child views so a recycled row skips the findViewById lookups.
     */
    private class ViewHolder {
        SimpleDraweeView goodsSdv;
        TextView nameTv;

        public ViewHolder(View view) {
            goodsSdv = (SimpleDraweeView) view.findViewById(R.id.goods_sdv);
            nameTv = (TextView) view.findViewById(R.id.name_tv);
        }
    }
}
