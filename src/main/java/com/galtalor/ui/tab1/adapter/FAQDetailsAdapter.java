/*
 * Shows the services for an FAQ answer as rows inflated from item_faq_details. showDatas loads
 * each item's image from its URL, writes the name, the description and a per-use price, and builds
 * a styled line around the sales count, using the adapter's context to look up the colours.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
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
import com.galtalor.bean.result.SkusIDBean;
import com.galtalor.utils.SpanUtils;

import java.util.List;

/**
 * FAQ 常见问题详情 adapter
 */
public class FAQDetailsAdapter extends BaseRecyclerAdapter<SkusIDBean> {

    public FAQDetailsAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int position) {
        return new FAQDetailsViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int position) {
        return LayoutInflater.from(context).inflate(R.layout.item_faq_details, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<SkusIDBean> items) {
        FAQDetailsViewHold hold = (FAQDetailsViewHold) viewHolder;

        // The image URL string is parsed to a Uri, and the drawee view loads the image from it.
        hold.goodsSdv.setImageURI(Uri.parse(items.get(position).getImageUrl()));
        hold.nameTv.setText(items.get(position).getName());
        hold.contentTv.setText(items.get(position).getContent());
        // The price is joined with the per-use suffix, so a price of 30 shows "30元/次".
        hold.priceTv.setText(items.get(position).getPrice() + "元/次");
        // Three pieces are appended in order, and the setFontSize and setForegroundColor calls
        // after each append style that piece: fixed text at size 11 in text_66, then the sales
        // count at size 13 in blue_6da8ff, then a closing unit at size 11 in the same blue. A
        // count of 25 reads as the sentence, then a larger blue "25", then "次".
        hold.numberTv.setText(new SpanUtils()
                .append("此服务已解决上述问题").setFontSize(11, true).setForegroundColor(ContextCompat.getColor(context, R.color.text_66)).append(String.valueOf(items.get(position).getSalesCount())).setFontSize(13, true).setForegroundColor(ContextCompat.getColor(context, R.color.blue_6da8ff))
                .append("次").setFontSize(11, true).setForegroundColor(ContextCompat.getColor(context, R.color.blue_6da8ff)).create());
    }

    class FAQDetailsViewHold extends BaseRecyclerViewHolder {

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

        public FAQDetailsViewHold(View itemView) {
            super(itemView);
        }


    }
}
