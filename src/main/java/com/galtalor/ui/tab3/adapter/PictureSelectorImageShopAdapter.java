/*
 * Shows a grid of picked images, videos or audio clips, followed by an add tile that stays until
 * maxCount items are chosen. getItemCount and getItemViewType decide whether a row is the add
 * tile, which sits at the index equal to the item count, or a media tile. showDatas then either
 * wires the add tile to AddImageListener or fills a media tile. A media tile loads its preview
 * from the cropped, compressed or original path and shows a duration badge. Its delete button
 * removes the item, refreshes the rows and posts a ShoppingBuyEventBean carrying buyType and the
 * removed index.
 */
package com.galtalor.ui.tab3.adapter;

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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.ShoppingBuyEventBean;
import com.galtalor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

/**
 * 图片多选添加图片适配器/视频
 */

public class PictureSelectorImageShopAdapter extends BaseRecyclerAdapter<LocalMedia> {

    public static final int TYPE_IMAGE = 2;//图片类型
    public static final int TYPE_ADD = 1;//添加图片类型
    private final String TAG = getClass().getSimpleName();
    /**
     * Limit on chosen items: once the data holds this many, getItemCount drops the add tile.
     */
    private int maxCount = 9;

    /**
     * Passed unchanged into the event posted after each deletion.
     */
    private int buyType;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private AddImageListener listener;

    public PictureSelectorImageShopAdapter(Context context) {
        super(context);
    }

    public PictureSelectorImageShopAdapter(Context context, int buyType, AddImageListener listener) {
        this.context = context;
        this.buyType = buyType;
        this.listener = listener;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new PictureSelectorViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_pictureselector, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, List<LocalMedia> list) {
        PictureSelectorViewHold hold = (PictureSelectorViewHold) holder;
        // The type comes from the position alone, so the last row is the add tile whenever the
        // grid is not full.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ADD) {//添加图标预览
            hold.image.setImageResource(R.drawable.icon_add_image);
            hold.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAddImage();
                }
            });
            // INVISIBLE rather than GONE keeps the delete button's space in the layout.
            hold.llDel.setVisibility(View.INVISIBLE);
        } else {
            hold.llDel.setVisibility(View.VISIBLE);
            hold.llDel.setOnClickListener(new View.OnClickListener() {//删除
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the captured
                    // position, because removals shift the rows.
                    int index = hold.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    LogUtils.logDebug(TAG+"————点击删除图标——index——"+index);
                    if (index != RecyclerView.NO_POSITION) {
                        LogUtils.logDebug(TAG+"————点击删除图标——RecyclerView.NO_POSITION——"+RecyclerView.NO_POSITION);
                        list.remove(index);
                        notifyItemRemoved(index);
                        // A full grid showed no add tile; it comes back at the end now.
                        if (list.size() == maxCount - 1) notifyItemInserted(list.size());
                        // Rebinds every row from the removed index to the end. For example, with 5
                        // items, deleting index 1 leaves 4, so positions 1 to 4 are rebound, which
                        // covers the 3 shifted media tiles and the add tile.
                        notifyItemRangeChanged(index, list.size());
                        EventBus.getDefault().post(new ShoppingBuyEventBean(5, buyType,index));
                        LogUtils.logDebug(TAG+"————delete position——"+index+"--->remove after:"+list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            int mimeType =  media.getMimeType();
            LogUtils.logDebug(TAG+"——文件类型——mimeType——"+mimeType);
            String path = "";
            // Picks the newest file: the crop path only when the item was cropped but not
            // compressed, the compress path whenever it was compressed, and otherwise the original
            // path.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
                LogUtils.logDebug(TAG+"——只裁剪没有压缩——path——"+path);
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
                LogUtils.logDebug(TAG+"——压缩或同时裁剪并压缩——path——"+path);
            } else {
                // 原图
                path = media.getPath();
                LogUtils.logDebug(TAG+"——原图地址——path——"+path);
            }

            if (media.isCompressed()) {
                LogUtils.logDebug(TAG+"——压缩后图片大小：——" + new File(media.getCompressPath()).length() / 1024 + "k");
                LogUtils.logDebug(TAG+"——压缩后图片地址：——" + media.getCompressPath());
            }
            if (media.isCut()) {
                LogUtils.logDebug(TAG+"——裁剪后图片地址：——" + media.getCutPath());
            }
            LogUtils.logDebug(TAG+"——原图地址：——" + media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            long duration = media.getDuration();
            LogUtils.logDebug(TAG+"————媒体文件时长——"+duration);
            // 2 为视频类型
            hold.tvDuration.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            // Audio always shows the label with an audio icon. Every other type gets the video
            // icon, even when the label was just hidden for a picture.
            if (mimeType == PictureMimeType.ofAudio()) {
                LogUtils.logDebug(TAG+"————音频文件");
                hold.tvDuration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(hold.tvDuration, drawable, 0);
            } else {
                LogUtils.logDebug(TAG+"————视频文件");//视频显示Drawable图标
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(hold.tvDuration, drawable, 0);

            }
            // The duration text is set for every media tile; it is only visible when the checks
            // above left the label shown.
            hold.tvDuration.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                LogUtils.logDebug(TAG+"————音频文件设置默认图片");
                hold.image.setImageResource(R.drawable.audio_placeholder);
            } else {
                LogUtils.logDebug(TAG+"————视频文件设置图片");//视频显示
                // Glide loads the path chosen above, fits it centered, shows white while loading
                // and caches on disk.
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .placeholder(R.color.white)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(hold.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(hold.image);
            }


        }
    }

    class PictureSelectorViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.ll_del)
        LinearLayout llDel;
        @BindView(R.id.tv_duration)
        TextView tvDuration;

        public PictureSelectorViewHold(View view) {
            super(view);
        }
    }

    public interface AddImageListener {
        void onAddImage();
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, three items give 4 rows, the last being the add tile, while nine items
        // give exactly 9 rows and no add tile.
        return datas.size() < maxCount ? datas.size() + 1 : datas.size();
    }

    /**
     * 设置普通item
     * 显示image
     */
    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        }
        return TYPE_IMAGE;
    }

    /**
     * 是否是添加item
     */
    private boolean isAddPosition(int position) {
        // Both branches yield datas.size(), so the add row is the one just past the last item.
        // When the grid is full, getItemCount stops before that index, so no row matches.
        int p = datas.size() == 0 ? 0 : datas.size();
        return position == p;
    }
}
