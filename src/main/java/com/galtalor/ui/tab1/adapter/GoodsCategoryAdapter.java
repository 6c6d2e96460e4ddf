/*
 * Renders service groups as rows, each with a title and a nested three-column grid of the group's
 * services. showDatas builds a fresh GoodsCategoryTwoAdapter on each bind, fills it with the
 * group's service list, and sets a click listener that opens MaintainDetailsActivity with the
 * chosen service's ids. The twoLevelAdapter field ends up pointing at the child adapter of the row
 * bound last.
 */
package com.galtalor.ui.tab1.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.ServiceBean;
import com.galtalor.ui.tab1.activity.MaintainDetailsActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;

import java.util.List;

public class GoodsCategoryAdapter extends BaseRecyclerAdapter<ServiceBean> {

    /**
     * The simple class name is used as a prefix in the debug log.
     */
    private String tag = getClass().getSimpleName();
    private GoodsCategoryTwoAdapter twoLevelAdapter;

    public GoodsCategoryAdapter(Context context) {
        super(context);
        twoLevelAdapter = new GoodsCategoryTwoAdapter(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int position) {
        return new GoodsCategoryViewHolder(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int position) {
        return LayoutInflater.from(context).inflate(R.layout.item_goods_category, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, int position, List<ServiceBean> items) {
        GoodsCategoryViewHolder holder = (GoodsCategoryViewHolder) viewHolder;
        holder.nameTv.setText(items.get(position).getTwoName());
        twoLevelAdapter = new GoodsCategoryTwoAdapter(context);
        // Three columns: a group with 7 services fills rows of 3, 3 and 1.
        holder.threeLevelRv.setLayoutManager(new GridLayoutManager(context, 3));
        holder.threeLevelRv.setAdapter(twoLevelAdapter);
        // Items go into the child adapter after it is attached to the grid, and each row binds its
        // own adapter instance.
        twoLevelAdapter.setItems(items.get(position).getServiceIDBeanList());
        twoLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int childPosition) {
                LogUtils.logDebug(tag + "——position——" + childPosition);
                Bundle bundle = new Bundle();
                // position and items are captured from this bind, so childPosition indexes the
                // service list of the group shown in this row; that service's id and skuBaseId are
                // packed with order set to 2.
                bundle.putLong("id",items.get(position).getServiceIDBeanList().get(childPosition).getId());
                bundle.putLong("skuBaseId",items.get(position).getServiceIDBeanList().get(childPosition).getSkuBaseId());
                bundle.putInt("order",2);
                // The cast requires the adapter's context to be an Activity; any other Context
                // throws ClassCastException when a child is clicked.
                ActivityNavigator.startActivity((Activity) context, MaintainDetailsActivity.class, bundle);

            }
        });
    }

    class GoodsCategoryViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.three_level_rv)
        RecyclerView threeLevelRv;

        public GoodsCategoryViewHolder(View itemView) {
            super(itemView);
        }


    }

}
