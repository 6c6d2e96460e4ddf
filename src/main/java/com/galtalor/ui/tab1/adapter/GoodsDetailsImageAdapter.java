/*
 * Shows a list of image URL strings, one per item_spu_image row. showDatas loads the string at the
 * row's index with Glide, as a bitmap, into the holder's ImageView, which the matching ViewBinding
 * class assigns.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;

import java.util.List;

public class GoodsDetailsImageAdapter extends BaseRecyclerAdapter<String> {
    private String tag = getClass().getSimpleName();

    public GoodsDetailsImageAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int i) {
        return new GoodsDetailsImageViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup viewGroup, int i) {
        return LayoutInflater.from(context).inflate(R.layout.item_spu_image, viewGroup, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int i, List<String> list) {
        GoodsDetailsImageViewHold goodsDetailsImageViewHold = (GoodsDetailsImageViewHold) baseRecyclerViewHolder;

        // Built on each bind. Images are fitted inside the view without cropping, and
        // icon_image_loading shows until the load ends. Both the downloaded and the resized bitmap
        // are kept in the disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .placeholder(R.drawable.icon_image_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // asBitmap decodes a single frame, so an animated source shows as a still image. Glide
        // also cancels any load the reused view had for its earlier row.
        Glide.with(context).asBitmap().load(list.get(i)).apply(requestOptions).into(goodsDetailsImageViewHold.goodsSdv);
    }

    class GoodsDetailsImageViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.goods_sdv)
        ImageView goodsSdv;

        public GoodsDetailsImageViewHold(View view) {
            super(view);
        }
    }
}
