/*
 * Base RecyclerView adapter in which subclasses supply the row view, its holder and the binding.
 * The base keeps the item list, the item count and a row click listener, and the list is shared by
 * onBindViewHolder, getItemCount, setItems and addItems.
 */
package com.galtalor.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base. Subclasses create the row view and holder and bind one item in
 * showDatas. setItems keeps the given list itself, so removals made through datas reach it.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context context;
    public List<T> datas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    protected abstract BaseRecyclerViewHolder createViewHolder(View view, int viewType);

    protected abstract View createView(Context context, ViewGroup parent, int viewType);

    protected abstract void showDatas(BaseRecyclerViewHolder holder, int position, List<T> datas);

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The constructor's context is used when one was given. The no-argument constructor leaves
        // it null, in which case the parent's context is used.
        View view = createView(context != null ? context : parent.getContext(), parent, viewType);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, final int position) {
        showDatas(holder, position, datas);
        // The listener is read when the click happens, so a listener set after binding still
        // fires. The position passed is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setItems(List<T> items) {
        datas = items;
        notifyDataSetChanged();
    }

    /**
     * Appends to whatever list setItems last stored, so that list must accept additions.
     */
    public void addItems(List<T> items) {
        datas.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
