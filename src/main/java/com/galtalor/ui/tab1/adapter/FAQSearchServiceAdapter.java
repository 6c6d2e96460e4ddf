/*
 * Lists services found by an FAQ search, reusing the item_faq_details row layout. showDatas loads
 * the logo, writes the name and the description, and shows either a negotiable-price label or a
 * starting price; the sales count line is hidden on every bind.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.SkusBean;

import java.util.List;

/**
 * FAQ 常见问题搜索服务 adapter
 */
public class FAQSearchServiceAdapter extends BaseRecyclerAdapter<SkusBean> {

    public FAQSearchServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int position) {
        return new FAQSearchServiceViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int position) {
        return LayoutInflater.from(context).inflate(R.layout.item_faq_details, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<SkusBean> items) {
        FAQSearchServiceViewHold hold = (FAQSearchServiceViewHold) viewHolder;

        // The logo URL is parsed to a Uri for the drawee view to load.
        hold.goodsSdv.setImageURI(Uri.parse(items.get(position).getLogoUrl()));
        hold.nameTv.setText(items.get(position).getName());
        hold.contentTv.setText(items.get(position).getContent());
        // The price is turned into a Double and unboxed for the comparison with -1. A price of -1
        // shows the negotiable label, and any other value, such as 99, shows "99元起".
        if (Double.valueOf(items.get(position).getPrice()) == -1){
            hold.priceTv.setText("面议");
        }else {
            hold.priceTv.setText(items.get(position).getPrice() + "元起");
        }
        // The count view exists in the shared layout, but search results hide it, and GONE also
        // frees its space.
        hold.numberTv.setVisibility(View.GONE);
    }

    class FAQSearchServiceViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.number_tv)
        TextView numberTv;

        public FAQSearchServiceViewHold(View itemView) {
            super(itemView);
        }


    }
}
