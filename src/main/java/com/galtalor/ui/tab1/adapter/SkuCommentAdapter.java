/*
 * Renders product comments. Each row shows the commenter or an anonymous label with an avatar, a
 * rating word, the creation date, the text and an optional customer-service reply. showDatas
 * branches on three integer codes in SkuCommentChangeStringBean.DataBean: isAnonymous for
 * identity, type for the rating label and is_reply for the reply. Avatars load through Glide, and
 * dates go through one static DateFormat that all instances share.
 */
package com.galtalor.ui.tab1.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.SkuCommentChangeStringBean;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.widget.StarBar;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class SkuCommentAdapter extends BaseRecyclerAdapter<SkuCommentChangeStringBean.DataBean> {

    /**
     * Prefix for this adapter's debug log lines.
     */
    private String tag = "SkuCommentAdapter";

    public SkuCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new SkuCommentViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_sku_comment, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, List<SkuCommentChangeStringBean.DataBean> datas) {
        SkuCommentViewHold mHolder = (SkuCommentViewHold) holder;
        // Logs the avatar URL of every bound row before any branch runs.
        LogUtils.logDebug(tag + "——评论头像地址——" + datas.get(position).getAvatar_url());
        // An isAnonymous value of 1 shows the real name and loads the avatar URL cropped to a
        // circle, with the default head image as placeholder and on load error. A value of 2 shows
        // 匿名 and loads the default head image itself. Any other value leaves the name and avatar
        // views as they were.
        if(datas.get(position).getIsAnonymous() == 1){
            mHolder.userNameTv.setText(datas.get(position).getUserName());
            RequestOptions options = new RequestOptions()
                    .circleCrop().placeholder(R.drawable.icon_empty_head_portrait_user)
                    .error(R.drawable.icon_empty_head_portrait_user).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(datas.get(position).getAvatar_url()).apply(options).into(mHolder.userAvatarSdv);
        }else if(datas.get(position).getIsAnonymous() == 2){
            mHolder.userNameTv.setText("匿名");
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(Integer.valueOf(R.drawable.icon_empty_head_portrait_user)).apply(options).into(mHolder.userAvatarSdv);
        }

        // Type codes 1, 2 and 3 map to 好评, 中评 and 差评. Other values leave typeTv unchanged.
        if(datas.get(position).getType() == 1){
            mHolder.typeTv.setText("好评");
        }else if(datas.get(position).getType() == 2){
            mHolder.typeTv.setText("中评");
        }else if(datas.get(position).getType() == 3){
            mHolder.typeTv.setText("差评");
        }
        // Only the date part is shown, using the yyyy-MM-dd pattern of dateFormat.
        mHolder.timeTv.setText(DateUtils2.format(datas.get(position).getCreatTime(), dateFormat));
        mHolder.contentTv.setText(datas.get(position).getContent());
        // The reply is shown only when is_reply is 2 and the text is non-empty. Any other is_reply
        // hides it. With 2 and an empty reply, it is hidden as well.
        if (datas.get(position).getIs_reply() == 2) {
            if (!StringUtils2.isEmpty(datas.get(position).getReply())) {
                mHolder.replyTv.setVisibility(View.VISIBLE);
                // The prefix is orange and the reply text is text_66, both at size 14.
                mHolder.replyTv.setText(new SpanUtils()
                           .append("客服回复:")
                        .setFontSize(14,true)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.orange))
                        .append(datas.get(position).getReply())
                        .setFontSize(14,true)
                        .setForegroundColor(ContextCompat.getColor(context, R.color.text_66))
                        .create());
            } else {
                mHolder.replyTv.setVisibility(View.GONE);
            }
        } else {
            mHolder.replyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Created once when the class loads, so it uses the default locale at that moment. All
     * instances and rows share it.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * The binding class assigns these fields directly, so they must not be private.
     */
    class SkuCommentViewHold extends BaseRecyclerViewHolder{

        @BindView(R.id.user_avatar_sdv)
        ImageView userAvatarSdv;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.type_brb)
        StarBar typeBrb;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.reply_tv)
        TextView replyTv;

        public SkuCommentViewHold(View itemView) {
            super(itemView);

        }
    }
}
