/*
 * Shows recommended goods as a list of cards. createView inflates item_home_recommend,
 * createViewHolder wraps it in RecommendViewHold, and showDatas fills the name, image, background
 * and price for one position. The price color and card background depend on whether the current
 * time falls within a fixed window, and that check runs again on every bind.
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

public class RecommendAdapter extends BaseRecyclerAdapter<RecommendsBean>{
    public RecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new RecommendViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        // attachToRoot is false, so the item takes its layout params from parent while the list
        // adds the view itself.
        return LayoutInflater.from(context).inflate(R.layout.item_home_recommend, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<RecommendsBean> datas) {
        RecommendViewHold mHolder = (RecommendViewHold) holder;
        mHolder.nameTv.setText(datas.get(position).getName());
        // Uri.parse throws on a null string, so getLogoUrl must return non-null.
        mHolder.goodsSdv.setImageURI(Uri.parse(datas.get(position).getLogoUrl()));
        int orange = ContextCompat.getColor(context, R.color.text_31);
        // orange2 stays text_31 in every case, so during the window only the amount span changes
        // color, not the suffix.
        int orange2 = ContextCompat.getColor(context, R.color.text_31);
        // Special price color and background while the promotion period is running
        if(System.currentTimeMillis() >= DateUtils2.parseDateTime("2019-06-24 00:00:00") &&
                System.currentTimeMillis() <= DateUtils2.parseDateTime("2019-07-20 23:59:59")){
            orange = ContextCompat.getColor(context,R.color.gules1);
            mHolder.itemLl.setBackgroundResource(R.drawable.icon_home_recommend_bg_zhou);
        }else{
            // The background is set in both branches, so a recycled row never keeps the other
            // branch's drawable.
            mHolder.itemLl.setBackgroundResource(R.drawable.icon_home_recommend_bg3);
        }
        // A price of -1 or 0 falls back to fixed text: price 0 renders ￥30 followed by 起. Any
        // other value, for example 12.5, is shown as ￥ plus StringUtils2.formatOneDecimal of that
        // value, then 起.
        if(datas.get(position).getPrice() == -1 || datas.get(position).getPrice() == 0){
            mHolder.priceTv.setText(new SpanUtils()
                    .append("￥30").setFontSize(16,true).setBold().setForegroundColor(orange)
                    .append("起").setFontSize(13,true).setForegroundColor(orange2)
                    .create());
        }else{
            mHolder.priceTv.setText(new SpanUtils()
                    .append("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrice())).setFontSize(16,true).setBold().setForegroundColor(orange)
                    .append("起").setFontSize(13,true).setForegroundColor(orange2)
                    .create());
        }
    }

    /**
     * The fields are filled by RecommendAdapter$RecommendViewHold_ViewBinding, which assigns them
     * directly, so they must not be private.
     */
    class RecommendViewHold extends BaseRecyclerViewHolder{

        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public RecommendViewHold(View itemView) {
            super(itemView);
        }
    }
}
