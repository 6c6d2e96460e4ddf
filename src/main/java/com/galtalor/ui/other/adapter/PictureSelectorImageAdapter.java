/*
 * Grid adapter for picked media that adds an add tile after the items until maxSize is reached.
 * getItemCount and getItemViewType together place that tile at index datas.size(). showDatas wires
 * the add tile to the listener; every other cell gets a delete area, a duration label and a
 * thumbnail from the item's cut, compressed or original path. Deleting edits the bound list and
 * sends the notifications that keep positions and the add tile in step.
 */
package com.galtalor.ui.other.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.utils.LogUtils;

import java.io.File;
import java.util.List;

public class PictureSelectorImageAdapter extends BaseRecyclerAdapter<LocalMedia> {
    private final String tag = getClass().getSimpleName();
    private OnAddClickListener addClickListener;
    /**
     * Upper bound on media cells; once the list holds this many, getItemCount drops the add tile.
     */
    private int maxSize = 9;//默认最多展示9张
    /**
     * Only this constructor stores the add listener; the other leaves it null.
     */
    public PictureSelectorImageAdapter(Context context, OnAddClickListener addclickListener) {
        this.context=context;
        this.addClickListener = addclickListener;
    }

    public PictureSelectorImageAdapter(Context context) {
        super(context);
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View itemView, int viewType) {
        return new PictureSelectorViewHold(itemView);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_pictureselector,parent,false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder baseRecyclerViewHolder, int position, final List<LocalMedia> data) {
        final PictureSelectorViewHold viewHolder = (PictureSelectorViewHold) baseRecyclerViewHolder;
        // Holders are recycled between both cell kinds, so each branch sets llDel visibility
        // explicitly.
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.image.setImageResource(R.drawable.icon_add_image);
            //•添加按钮被点击事件
            viewHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs the listener from the two-argument constructor.
                    addClickListener.onAddClick();
                }
            });
            //添加按钮不显示删除图标
            viewHolder.llDel.setVisibility(View.INVISIBLE);
        } else {
            //显示删除图标；
            viewHolder.llDel.setVisibility(View.VISIBLE);
            //•删除图标被点击事件
            viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the live position rather than the bound one, because earlier deletions
                    // shift later items down.
                    int index = viewHolder.getAdapterPosition();
                    LogUtils.logDebug(tag+"————点击删除图标——index——"+index);
                    // NO_POSITION means the holder is no longer tied to an item, so the click is
                    // ignored.
                    if (index != RecyclerView.NO_POSITION) {
                        LogUtils.logDebug(tag+"————点击删除图标——RecyclerView.NO_POSITION——"+RecyclerView.NO_POSITION);
                        data.remove(index);
                        notifyItemRemoved(index);
                        // A full grid showed no add tile; it comes back at the end now.
                        if (data.size() == maxSize - 1) notifyItemInserted(data.size());
                        // Rebinds cells from the removed index on: removing index 2 of 5 leaves 4
                        // items and marks 4 positions from 2 as changed, covering the remaining
                        // items and the add tile at 4.
                        notifyItemRangeChanged(index, data.size());
                        LogUtils.logDebug(tag+"————delete position——"+index+"--->remove after:"+data.size());
                    }
                }
            });

            LocalMedia media = data.get(position);
            int mimeType = media.getMimeType();
            LogUtils.logDebug(tag+"——文件类型——mimeType——"+mimeType);
            String path = "";
            // Path priority: a cut-only item shows the cut file, any compressed item shows the
            // compressed file whether or not it was cut, and anything else shows the original.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
                LogUtils.logDebug(tag+"——只裁剪没有压缩——path——"+path);
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())){
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                LogUtils.logDebug(tag+"——压缩或同时裁剪并压缩——path——"+path);
            } else {
                // 原图
                path = media.getPath();
                LogUtils.logDebug(tag+"——原图地址——path——"+path);
            }
            if (media.isCompressed()) {
                // Size is logged in kilobytes by integer division, for example 153600 bytes logs
                // as 150k.
                LogUtils.logDebug(tag+"——压缩后图片大小：——"+new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtils.logDebug(tag+"——压缩后图片地址：——"+media.getCompressPath());
            }
            if (media.isCut()) {
                LogUtils.logDebug(tag+"——裁剪后图片地址：——"+media.getCutPath());
            }

            LogUtils.logDebug(tag+"——原图地址：——"+media.getPath());
            int pictureTypeCode = PictureMimeType.isPictureType(media.getPictureType());
            long duration = media.getDuration();
            LogUtils.logDebug(tag+"————媒体文件时长——"+duration);
            // The label is shown only when isPictureType returned 2, and the audio branch below
            // then forces it visible regardless.
            viewHolder.tvDuration.setVisibility(pictureTypeCode == 2 ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                LogUtils.logDebug(tag+"————音频文件");
                viewHolder.tvDuration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                // Every non-audio item, images included, gets the video icon beside the duration
                // text.
                StringUtils.modifyTextViewDrawable(viewHolder.tvDuration, drawable, 0);
            } else {
                LogUtils.logDebug(tag+"————视频文件");
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.tvDuration, drawable, 0);
            }

            viewHolder.tvDuration.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
               //音频文件设置默认图片
                LogUtils.logDebug(tag+"————音频文件设置默认图片");
                // Audio items get a fixed placeholder instead of a Glide load of their path.
                viewHolder.image.setImageResource(R.drawable.audio_placeholder);
            } else {
                LogUtils.logDebug(tag+"————视频文件设置图片");
                // centerCrop fills the cell by cropping and white shows while loading. ALL caches
                // both the source and the transformed image on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(viewHolder.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(viewHolder.image);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One extra cell is added for the add tile while below maxSize: with maxSize 9, 3 items
        // give 4 cells and 9 items give 9.
        return datas.size() < maxSize ? datas.size() + 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddPosition(position) ? TYPE_ADD : TYPE_PICTURE;
    }

    //是否是添加按钮
    private boolean isAddPosition(int position) {
        // Both branches give datas.size(), the index just past the last item. When the grid is
        // full, that index lies beyond the last cell, so no position counts as the add tile.
        int index = datas.size() == 0 ? 0 : datas.size();
        return position == index;
    }

    /**
     * Holder for both cell kinds; its fields are filled in by the generated binding class.
     */
    class PictureSelectorViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.ll_del)
        LinearLayout llDel;
        @BindView(R.id.tv_duration)
        TextView tvDuration;

        public PictureSelectorViewHold(View itemView) {
            super(itemView);
        }

    }
    /**
     * View-type codes returned by getItemViewType and tested in showDatas.
     */
    public static final int TYPE_PICTURE = 2;//显示图片
    public static final int TYPE_ADD = 1;//显示添加按钮
    /**
     * Callback for taps on the add tile, set through the two-argument constructor.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

}
