/*
 * Lists priced items with an image, a name and a price. When an activity price is present, the
 * usual price is shown struck through beside it. createView inflates item_wnd, createViewHolder
 * wraps it in ViewHolder, and showDatas fills one position from WndBean.DataBean.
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

public class WndAdapter extends BaseRecyclerAdapter<WndBean.DataBean> {
    public WndAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_wnd, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<WndBean.DataBean> datas) {
       ViewHolder mHolder = (ViewHolder) holder;
        // Uri.parse throws on null, so getImg must return a string.
        mHolder.wndSdv.setImageURI(Uri.parse(datas.get(position).getImg()));
        mHolder.nameTv.setText(datas.get(position).getName());
        // The branch depends on whether activity_price is empty. Example: coefficient 100, unit U
        // and no activity price show 100U in orange. With activity price 80, 100U appears in
        // text_99 struck through, and priceTv shows 80U in orange.
        if (StringUtils2.isEmpty(datas.get(position).getActivity_price())) {
            // Hiding the old-price view stops a recycled row from showing a previous item's struck
            // price.
            mHolder.discountsNoPriceTv.setVisibility(View.GONE);
            mHolder.priceTv.setText(new SpanUtils()
                    .append(datas.get(position).getCoefficient())
                    .setFontSize(14,true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .append(datas.get(position).getUnit())
                    .setFontSize(12,true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .create());
        } else {
            mHolder.discountsNoPriceTv.setVisibility(View.VISIBLE);
            mHolder.discountsNoPriceTv.setText(new SpanUtils()
                    .append(datas.get(position).getCoefficient())
                    .setFontSize(12,true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_99))
                    .append(datas.get(position).getUnit())
                    .setFontSize(12,true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.text_99))
                    .create());
            // setFlags replaces all paint flags with strike-through plus anti-aliasing rather than
            // adding to the existing ones.
            mHolder.discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            mHolder.priceTv.setText(new SpanUtils()
                    .append(datas.get(position).getActivity_price())
                    .setFontSize(14,true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .append(datas.get(position).getUnit())
                    .setFontSize(12,true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                    .create());
        }
    }

    /**
     * The fields are filled by WndAdapter$ViewHolder_ViewBinding, which assigns them directly, so
     * they must not be private.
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
