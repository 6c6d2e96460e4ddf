/*
 * Lists priced items from WndBean.DataBean using the item_wnd_wx layout. Each row shows an image,
 * a name and a price. When an activity price exists, it becomes the main price and the regular
 * price is shown struck through. createView inflates the row, createViewHolder wraps it, and
 * showDatas fills it per position.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.WndBean;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;

import java.util.List;

public class WndWXAdapter extends BaseRecyclerAdapter<WndBean.DataBean> {
    public WndWXAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_wnd_wx, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<WndBean.DataBean> datas) {
       ViewHolder mHolder = (ViewHolder) holder;
        // Uri.parse throws on a null string, so getImg must not return null.
        mHolder.wndSdv.setImageURI(Uri.parse(datas.get(position).getImg()));
        mHolder.nameTv.setText(datas.get(position).getName());
        // An empty activity_price shows coefficient plus unit as the only price. Example:
        // coefficient 100, unit U and activity price 80 give a struck 100U in text_99 and 80U in
        // orange.
        if (StringUtils2.isEmpty(datas.get(position).getActivity_price())) {
            // The old-price view is hidden here, so a recycled row from the other branch does not
            // keep showing it.
            mHolder.discountsNoPriceTv.setVisibility(View.GONE);
            mHolder.priceTv.setText(new SpanUtils()
                    .append(datas.get(position).getCoefficient()).setFontSize(14,true).setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .append(datas.get(position).getUnit()).setFontSize(12,true).setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .create());
        } else {
            mHolder.discountsNoPriceTv.setVisibility(View.VISIBLE);
            mHolder.discountsNoPriceTv.setText(new SpanUtils()
                    .append(datas.get(position).getCoefficient()).setFontSize(12,true).setForegroundColor(ContextCompat.getColor(context, R.color.text_99))
                    .append(datas.get(position).getUnit()).setFontSize(12,true).setForegroundColor(ContextCompat.getColor(context, R.color.text_99))
                    .create());
            // setFlags overwrites the paint flags with exactly strike-through and anti-aliasing.
            mHolder.discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            mHolder.priceTv.setText(new SpanUtils()
                    .append(datas.get(position).getActivity_price()).setFontSize(14,true).setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .append(datas.get(position).getUnit()).setFontSize(12,true).setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .create());
        }
    }

    /**
     * WndWXAdapter$ViewHolder_ViewBinding assigns these fields directly, so they must not be
     * private.
     */
    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.wnd_sdv)
        SimpleDraweeView wndSdv;
        @BindView(R.id.discounts_no_price_tv)
        TextView discountsNoPriceTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
