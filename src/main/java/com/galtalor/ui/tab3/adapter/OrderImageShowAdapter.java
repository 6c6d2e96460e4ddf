/*
 * Shows the images attached to an order, but only those whose getType matches imageType. A
 * matching row displays its image; any other row is collapsed with GONE. The full list stays in
 * the adapter, so one list of images can feed two adapters, one set to 1 and one to 2 through
 * setImageType. Example: with imageType 2, an item of type 1 is bound but hidden, while an item of
 * type 2 loads its URL.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.OrderDetailsBean;

import java.util.List;

public class OrderImageShowAdapter extends BaseRecyclerAdapter<OrderDetailsBean.orderImageBean> {

    //只显示该类型(1或2)的图片
    private int imageType = 1;

    public OrderImageShowAdapter(Context context) {
        super(context);
    }

    /**
     * Takes effect the next time each row is bound. A value other than 1 or 2 makes showDatas
     * change nothing.
     */
    public void setImageType(int imageType) {
        this.imageType = imageType;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_order_image, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, final List<OrderDetailsBean.orderImageBean> datas) {
      final ViewHolder viewHolder = (ViewHolder) holder;
        // Both the VISIBLE and GONE paths set the visibility explicitly, because a recycled holder
        // may still carry the visibility of a row of the other type.
        if(imageType == 1){
            if(datas.get(position).getType() == 1){
                viewHolder.imageSdv.setVisibility(View.VISIBLE);
                // The URL string goes straight to the Fresco view's string overload of
                // setImageURI.
                viewHolder.imageSdv.setImageURI(datas.get(position).getImageUrl());
            }else{
                viewHolder.imageSdv.setVisibility(View.GONE);
            }
        }else if(imageType == 2){
            if(datas.get(position).getType() == 2){
                viewHolder.imageSdv.setVisibility(View.VISIBLE);
                viewHolder.imageSdv.setImageURI(datas.get(position).getImageUrl());
            }else{
                viewHolder.imageSdv.setVisibility(View.GONE);
            }
        }
    }


    class ViewHolder extends BaseRecyclerViewHolder{


        @BindView(R.id.image_sdv)
        SimpleDraweeView imageSdv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }
}
