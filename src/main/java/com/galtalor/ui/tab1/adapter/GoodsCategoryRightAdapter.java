/*
 * Lists the services of a category, one ServiceIDBean per item_goods_category_right row. showDatas
 * loads the bean's logo with Glide, writes the name and content, hides the flash-sale marker and
 * the price view, and sets the price text. The holder's five view fields are the ones the matching
 * ViewBinding class assigns.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.ServiceIDBean;
import com.galtalor.utils.StringUtils2;

import java.util.List;

public class GoodsCategoryRightAdapter extends BaseRecyclerAdapter<ServiceIDBean> {
    public GoodsCategoryRightAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int i) {
        return new GoodsCategoryRightViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_goods_category_right, viewGroup, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<ServiceIDBean> list) {
        GoodsCategoryRightViewHold goodsCategoryRightViewHold = (GoodsCategoryRightViewHold) baseRecyclerViewHolder;

        // Rebuilt on each bind. The image is scaled to fit inside the view without cropping, and
        // icon_image_loading shows until the load ends. Both the source and the resized image are
        // kept in the disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // Glide ties the request to the context's lifecycle. Into a reused ImageView, it cancels
        // the load the holder started for its earlier row.
        Glide.with(context).load(list.get(i).getLogoUrl()).apply(requestOptions).into(goodsCategoryRightViewHold.goodsSdv);

        goodsCategoryRightViewHold.goodsNameTv.setText(list.get(i).getName());

        // 隐藏秒杀
        goodsCategoryRightViewHold.flashSaleIv.setVisibility(View.GONE);

        goodsCategoryRightViewHold.contentTv.setText(list.get(i).getContent());
        goodsCategoryRightViewHold.priceTv.setVisibility(View.GONE);// 隐藏金额
        // Only a price of exactly -1 reads 面议. Every other value, zero and other negatives
        // included, becomes ￥, then the value formatted by StringUtils2.formatOneDecimal, then 起.
        if(list.get(i).getPrice() == -1){
            goodsCategoryRightViewHold.priceTv.setText("面议");
        }else{
            goodsCategoryRightViewHold.priceTv.setText("￥" + StringUtils2.formatOneDecimal(list.get(i).getPrice())+"起");
        }
    }

    /**
     * The view fields are package-visible, so the ViewBinding class in this package can assign and
     * clear them.
     */
    class GoodsCategoryRightViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.goods_sdv)
        ImageView goodsSdv;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.flash_sale_iv)
        ImageView flashSaleIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        public GoodsCategoryRightViewHold(View view) {
            super(view);
        }
    }
}
