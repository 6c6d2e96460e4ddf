/*
 * Shows service types as quick-category rows inflated from item_goods_category_fast.
 * createViewHolder wraps each row in GoodsCategoryFastViewHold, and showDatas sets the type's logo
 * and name. The layout's flash-sale image is hidden on every bind.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.ServiceTypeBean;

import java.util.List;

public class GoodCategoryFastAdapter extends BaseRecyclerAdapter<ServiceTypeBean> {
    public GoodCategoryFastAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int position) {
        return new GoodsCategoryFastViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int position) {
        return LayoutInflater.from(context).inflate(R.layout.item_goods_category_fast, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<ServiceTypeBean> items) {
        // The cast is valid because createViewHolder returns only this holder type.
        GoodsCategoryFastViewHold hold = (GoodsCategoryFastViewHold) viewHolder;
        // The logo URL string is parsed to a Uri and handed to the drawee view to load.
        hold.goodsSdv.setImageURI(Uri.parse(items.get(position).getLogoUrl()));
        hold.goodsNameTv.setText(items.get(position).getName());
        // Setting GONE rather than INVISIBLE also removes the image's space from the row layout.
        hold.flashSaleIv.setVisibility(View.GONE);
    }

    class GoodsCategoryFastViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.goods_name_tv)
        TextView goodsNameTv;
        @BindView(R.id.flash_sale_iv)
        ImageView flashSaleIv;

        public GoodsCategoryFastViewHold(View itemView) {
            super(itemView);
        }


    }
}
