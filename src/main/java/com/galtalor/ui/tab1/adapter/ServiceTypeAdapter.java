/*
 * Lists service types as text rows, inflating item_service_type for each one and coloring the name
 * by its chosen flag. Selection state is read only from each ServiceTypeBean in showDatas, so
 * changing a choice means updating the beans and rebinding the rows.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.ServiceTypeBean;

import java.util.List;

public class ServiceTypeAdapter extends BaseRecyclerAdapter<ServiceTypeBean> {
    public ServiceTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ServiceTypeViewHolder(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_service_type, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<ServiceTypeBean> datas) {
        ServiceTypeViewHolder mHolder = (ServiceTypeViewHolder) holder;
        mHolder.serviceTv.setText(datas.get(position).getName());
        // Both branches set a color, so a recycled row never keeps the previous item's highlight.
        // Chosen items use orange and the others use text_33.
        if(datas.get(position).isChoose()){
            mHolder.serviceTv.setTextColor(ContextCompat.getColor(context,R.color.orange));
        }else{
            mHolder.serviceTv.setTextColor(ContextCompat.getColor(context,R.color.text_33));
        }

    }

    /**
     * serviceTv is filled by ServiceTypeAdapter$ServiceTypeViewHolder_ViewBinding, which assigns
     * the field directly.
     */
    class ServiceTypeViewHolder extends BaseRecyclerViewHolder{

        @BindView(R.id.service_tv)
        TextView serviceTv;

        public ServiceTypeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
