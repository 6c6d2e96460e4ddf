/*
 * Adapts one item list to both RecyclerView and ListView. RecyclerView calls onCreateViewHolder
 * and onBindViewHolder directly, while ListView goes through getView, which reuses those same two
 * methods and keeps the holder in the row view's tag. Both sides read the shared data list, and
 * setItems swaps that list and notifies both sides together. getItemId, hasStableIds and
 * getItemViewType, which ListAdapter also needs, come from RecyclerView.Adapter.
 */
package com.galtalor.base;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that serves both a RecyclerView and a ListView. A subclass either supplies createView,
 * createViewHolder(View, int) and showDatas, or getItemLayoutId and createViewHolder(View) with a
 * holder that overrides bindData.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements ListAdapter {

    protected Context context;
    /**
     * Public, and setItems replaces it with the list it is given rather than a copy. Direct edits
     * to it reach neither RecyclerView nor the ListView observers until a notify call is made.
     */
    public List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the ListView observers added through registerDataSetObserver. RecyclerView keeps a
     * separate set of observers, so a change must be announced to both.
     */
    private final DataSetObservable dataSetObservable = new DataSetObservable();

    public BaseListAdapter() {
    }

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns 0 unless overridden, so any subclass that relies on the default createView must
     * override it.
     */
    protected int getItemLayoutId() {
        return 0;
    }

    protected View createView(Context context, ViewGroup parent, int type) {
        return LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
    }

    /**
     * Ignores type and delegates to the one-argument version, so an adapter with a single row type
     * only needs to override that one.
     */
    protected BaseViewHolder createViewHolder(View itemView, int type) {
        return createViewHolder(itemView);
    }

    protected BaseViewHolder createViewHolder(View itemView) {
        return new BaseViewHolder(itemView);
    }

    /**
     * Calls bindData through the raw BaseViewHolder type, which is why the unchecked warning is
     * suppressed; the holder must accept items of type T.
     */
    @SuppressWarnings("unchecked")
    protected void showDatas(BaseViewHolder holder, int position, List<T> data) {
        holder.bindData(data.get(position), position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, not the one passed to the constructor.
        View view = createView(parent.getContext(), parent, viewType);
        return createViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        showDatas(holder, position, data);
        // The click listener is attached only if one is set at bind time. A row bound before
        // setOnItemClickListener runs has no click handler until it is bound again, and each
        // handler reports the position captured at its bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder;
        // A null convertView means ListView has no row to recycle. The row is then built through
        // the RecyclerView path, and its holder is stored in the view tag so later recycles can
        // get it back.
        if (convertView == null) {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        dataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        dataSetObservable.unregisterObserver(observer);
    }

    /**
     * Stores the list reference, then notifies RecyclerView and the ListView observers; each side
     * keeps its own observers, so both calls are needed. If the list is null, later size calls
     * throw.
     */
    public void setItems(List<T> items) {
        data = items;
        notifyDataSetChanged();
        dataSetObservable.notifyChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
