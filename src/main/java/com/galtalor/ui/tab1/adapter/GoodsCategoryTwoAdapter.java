/*
 * Shows services as item_goods_category_two rows with a Fresco image, a name and a styled price
 * badge. showDatas hands the logo URL to the SimpleDraweeView and writes the name. It then builds
 * the price text with SpanUtils, choosing one of two looks from the price. The holder's view
 * fields are the ones the matching ViewBinding class fills.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.galtalor.bean.result.ServiceIDBean;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;

import java.util.List;

public class GoodsCategoryTwoAdapter extends BaseRecyclerAdapter<ServiceIDBean> {
    public GoodsCategoryTwoAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int i) {
        return new GoodsCategoryTwoViewHolde(view);
    }

    @Override
    protected View createView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_goods_category_two, viewGroup, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<ServiceIDBean> list) {
        GoodsCategoryTwoViewHolde goodsCategoryTwoViewHolde = (GoodsCategoryTwoViewHolde) baseRecyclerViewHolder;

        // Fresco fetches and caches the image from the parsed URI on its own, so no request
        // options are built here as in the Glide adapters.
        goodsCategoryTwoViewHolde.goodsSdv.setImageURI(Uri.parse(list.get(i).getLogoUrl()));

        goodsCategoryTwoViewHolde.nameTv.setText(list.get(i).getName());

        // Zero and negative prices, such as -1, show the fixed text 预付款￥30 in white at sizes 12,
        // 13 and 14, with the currency sign and figure bold.
        if (list.get(i).getPrice()<=0) {
            goodsCategoryTwoViewHolde.priceTv.setText(new SpanUtils()
                    .append("预付款").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.white))
                    .append("￥").setFontSize(13, true).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.white))
                    .append("30").setFontSize(14, true).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.white))
                    .create()
            );
            // Color.parseColor turns the #RRGGBB string into an opaque colour int each time a row
            // with no positive price is bound.
            goodsCategoryTwoViewHolde.priceTv.setBackgroundColor(Color.parseColor("#95B7E7"));
        } else {
            // Positive prices show ￥, the formatted amount and 起, all in white, with the blue
            // background of a recycled row taken off (the layout gives price_tv none).
            goodsCategoryTwoViewHolde.priceTv.setText(new SpanUtils()
                    .append("￥").setFontSize(13, true).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.white))
                    .append(StringUtils2.formatOneDecimal(list.get(i).getPrice())).setFontSize(14, true).setBold().setForegroundColor(ContextCompat.getColor(context, R.color.white))
                    .append("起").setFontSize(12, true).setForegroundColor(ContextCompat.getColor(context, R.color.white))
                    .create()
            );
            goodsCategoryTwoViewHolde.priceTv.setBackgroundResource(0);
        }

    }

    /**
     * Holds the image, name and price views of one row. The fields stay package-visible so the
     * ViewBinding class in this package can assign them.
     */
    class GoodsCategoryTwoViewHolde extends BaseRecyclerViewHolder {
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public GoodsCategoryTwoViewHolde(View view) {
            super(view);
        }
    }
}
