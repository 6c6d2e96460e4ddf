/*
 * Shows recommended services in item_home_hot_service rows: name, description, a Fresco logo, a
 * card background and a price built with SpanUtils. A fixed campaign window is checked against the
 * device clock on every bind. Inside it, the price colour switches from orange to gules1 and rows
 * alternate between two card backgrounds in pairs. Outside it, all rows share one background. The
 * holder's fields are the ones the matching ViewBinding class fills.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.RecommendsBean;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;

import java.util.List;

public class HomeHotServiceAdapter extends BaseRecyclerAdapter<RecommendsBean> {


    public HomeHotServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int i) {
        return new HomeHotServiceViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_home_hot_service, viewGroup, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int position, List<RecommendsBean> list) {
        HomeHotServiceViewHold homeHotServiceViewHold = (HomeHotServiceViewHold) baseRecyclerViewHolder;
        homeHotServiceViewHold.nameTv.setText(list.get(position).getName());
        homeHotServiceViewHold.contentTv.setText(list.get(position).getDescription());

        homeHotServiceViewHold.goodsSdv.setImageURI(Uri.parse(list.get(position).getLogoUrl()));

        int textColor = ContextCompat.getColor(context, R.color.orange);
        // 活动期间使用活动配色和背景
        if(System.currentTimeMillis()>= DateUtils2.parseDateTime("2019-06-24 00:00:00") && System.currentTimeMillis()<=DateUtils2.parseDateTime("2019-07-20 23:59:59")){
            textColor = ContextCompat.getColor(context, R.color.gules1);

            // Rows share a card in pairs. Positions 0 and 1 give 0 % 2 = 0 and
            // icon_item_home_hot1. Positions 2 and 3 give 1 and icon_item_home_hot2. Positions 4
            // and 5 go back to hot1.
            if((position/2)%2==0){
                homeHotServiceViewHold.itemLl.setBackgroundResource(R.drawable.icon_item_home_hot1);
            }else{
                homeHotServiceViewHold.itemLl.setBackgroundResource(R.drawable.icon_item_home_hot2);
            }
        }else{
            textColor = ContextCompat.getColor(context, R.color.orange);
            // Every branch sets a background, so a recycled row never keeps the card of its
            // earlier position.
            homeHotServiceViewHold.itemLl.setBackgroundResource(R.drawable.icon_item_home_hot);
        }


        // A price of exactly -1 shows the fixed text ￥30; any other value is formatted by
        // StringUtils2.formatOneDecimal. In both cases the amount is bold at size 16 in textColor,
        // and 起 follows at size 13 in text_99.
        if(list.get(position).getPrice() == -1){
            homeHotServiceViewHold.priceTv.setText(new SpanUtils()
                    .append("￥30").setFontSize(16, true).setBold().setForegroundColor(textColor)
                    .append("起").setFontSize(13, true).setForegroundColor(ContextCompat.getColor(context, R.color.text_99))
                    .create()
            );
        }else{
            homeHotServiceViewHold.priceTv.setText(new SpanUtils()
                    .append("￥" + StringUtils2.formatOneDecimal(list.get(position).getPrice())).setFontSize(16, true).setBold().setForegroundColor(textColor)
                    .append("起").setFontSize(13, true).setForegroundColor(ContextCompat.getColor(context, R.color.text_99))
                    .create()
            );
        }

    }

    /**
     * The view fields are package-visible so the ViewBinding class in this package can assign and
     * clear them.
     */
    class HomeHotServiceViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public HomeHotServiceViewHold(View view) {
            super(view);
        }
    }
}
