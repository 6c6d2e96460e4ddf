/*
 * Shows images from the app's own resources, one Integer per item_spu_image row. This is the same
 * layout the URL-based image adapter uses. showDatas hands the Integer to Glide, which treats it
 * as a resource id, decodes it as a bitmap and sets it into the holder's ImageView.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;

import java.util.List;

public class GoodsDetailsImageLocalAdapter extends BaseRecyclerAdapter<Integer> {
    private String tag = getClass().getSimpleName();

    public GoodsDetailsImageLocalAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int i) {
        return new GoodsDetailsImageLocalViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_spu_image, viewGroup, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<Integer> list) {
        GoodsDetailsImageLocalViewHold goodsDetailsImageLocalViewHold = (GoodsDetailsImageLocalViewHold) baseRecyclerViewHolder;

        // No RequestOptions are applied, so there is no placeholder and Glide picks its scaling
        // from the ImageView. An Integer that is not a valid resource id makes the load fail.
        Glide.with(context).asBitmap().load(list.get(i)).into(goodsDetailsImageLocalViewHold.goodsSdv);
    }

    class GoodsDetailsImageLocalViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.goods_sdv)
        ImageView goodsSdv;

        public GoodsDetailsImageLocalViewHold(View view) {
            super(view);
        }
    }
}
