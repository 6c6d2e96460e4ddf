/*
 * Shows each shopping-cart entry as a form row. bindData fills in labels and a price worked out
 * from the entry's sku type and preferential mode. The row's time, coupon, description and image
 * controls report user actions by posting ShoppingBuyEventBean events on the default EventBus
 * instead of changing the data themselves. Rows are recycled, so the adapter keeps the time,
 * coupon and description texts each position last showed in shownTexts and shownColors. A holder
 * saves its outgoing texts and restores the incoming position's texts before re-attaching its
 * description watcher, with the description EditText's tag carrying the bound position for both
 * the save step and DescriptionTextWatcher.
 */
package com.galtalor.ui.tab3.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BaseListAdapter;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseViewHolder;
import com.galtalor.bean.event.ShoppingBuyEventBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.configure.FullyGridLayoutManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

public class ShoppingBuyListAdapter extends BaseListAdapter<ShoppingCartsBean>{
    private String logTag = getClass().getSimpleName();
    /**
     * Used by the image grid and cast to Activity for previews, so rows that preview images need
     * the Context constructor given an Activity; the no-argument constructor leaves it null.
     */
    private Context context;
    // The time, coupon and description texts a row showed, and its coupon text's colour, by position.
    private final SparseArray<String[]> shownTexts = new SparseArray<>();
    /**
     * Holds a colour only for positions whose texts were saved, since both are written together.
     */
    private final SparseIntArray shownColors = new SparseIntArray();

    public ShoppingBuyListAdapter() {
        super();
    }

    public ShoppingBuyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_shopping_buy;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ShoppingBuyListViewHold(itemView);
    }


    class ShoppingBuyListViewHold extends BaseViewHolder<ShoppingCartsBean> {
        @BindView(R.id.order_num_tv)
        TextView orderNumTv;
        @BindView(R.id.category_tv)
        TextView categoryTv;
        @BindView(R.id.category_number_tv)
        TextView categoryNumberTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.door_time_ll)
        LinearLayout doorTimeLl;
        @BindView(R.id.money_name_tv)
        TextView moneyNameTv;
        @BindView(R.id.money_no_tv)
        TextView moneyNoTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.discount_tv)
        TextView discountTv;
        @BindView(R.id.discount_ll)
        LinearLayout discountLl;
        @BindView(R.id.description_et)
        EditText descriptionEt;
        @BindView(R.id.description_num_tv)
        TextView descriptionNumTv;
        @BindView(R.id.image_rv)
        RecyclerView imageRv;
        /**
         * The watcher currently attached, kept so the next bind can detach it before adding a new
         * one; otherwise each bind would leave another watcher on the same EditText.
         */
        private DescriptionTextWatcher descriptionWatcher;
        /**
         * Compared with the row's texts on the next bind: if they are equal, nothing changed since
         * the restore and nothing is saved.
         */
        private String[] bound;// The texts put back at the last bind.

        public ShoppingBuyListViewHold(View itemView) {
            super(itemView);
        }

        /**
         * Most values are read through data.get(position), while the image list comes from bean.
         * Every listener set here captures this bind's position and replaces the one from the
         * row's previous bind.
         */
        @Override
        public void bindData(final ShoppingCartsBean bean,final int position) {

            //item序号
            orderNumTv.setText("订单" + (position + 1));
            //品类名称:自选品类名称
            categoryTv.setText(data.get(position).getParentName() + ":" + data.get(position).getName());
            //品类数量
            categoryNumberTv.setText(String.valueOf(data.get(position).getCount()));
            //原价
            moneyNoTv.setVisibility(View.GONE);
            //skuType 0/3预付费 1.维修费 2.人工费
            if (data.get(position).getSkuType() == 0 || data.get(position).getSkuType() == 3) {
                moneyNameTv.setText("预付费");

            } else if (data.get(position).getSkuType() == 2) {
                moneyNameTv.setText("人工费");
            } else if (data.get(position).getSkuType() == 1) {
                moneyNameTv.setText("维修费");
            }
            // modeCode is set only when activityType, split on "、", contains the exact item "1".
            // For "1、3" the list is ["1","3"] and the preferential pricing below is used, while
            // "13" or "3" fall through to the plain total. Only the skuType 1 branches show the
            // struck-through original in moneyNoTv, which this bind hid beforehand so a recycled
            // row loses an old one.
            boolean modeCode = false;
            String type = data.get(position).getActivityType();
            List<String> typeList = Arrays.asList(type.split("、"));
            if (typeList.contains("1")) {
                modeCode = true;
            }
            if (modeCode) {
                //1.折扣
                //2.满减
                //3.固定金额立减
                float payMoney = 0;
                switch (data.get(position).getPreferentialModeCode()) {
                    // preferentialValue is divided by 100 to give the factor, so 80 becomes 0.8.
                    // Only skuType 1 applies it; skuTypes 0 and 3 get a fixed 30, and skuType 2
                    // pays prepayment times count.
                    case 1:
                        //门票折扣
                        float ticketDiscount = (float) data.get(position).getPreferentialValue() / 100f;
                        if (data.get(position).getSkuType() == 0 || data.get(position).getSkuType() == 3) {
                            payMoney = 30f;
                        } else if (data.get(position).getSkuType() == 2) {
                            //门票价格
                            float ticketNowPrice = (float) data.get(position).getPrepayment();
                            //门票总价格
                            payMoney = ticketNowPrice * data.get(position).getCount();
                        } else if (data.get(position).getSkuType() == 1) {//门票折扣
                            //优惠价格 = 门票价格*折扣值 = 门票现价
                            payMoney = (float) data.get(position).getPrepayment() * ticketDiscount * data.get(position).getCount();
                            // Example: prepayment 50, preferentialValue 80, count 2 give payMoney
                            // 50 × 0.8 × 2 = 80, and the struck-through original reads 50 × 2 =
                            // 100.
                            float nowPrice = (float) data.get(position).getPrepayment();
                            //门票原价的总价格
                            float allNowPrice = nowPrice * (float) data.get(position).getCount();
                            moneyNoTv.setText("￥" + StringUtils2.formatOneDecimal(allNowPrice));
                            // setFlags replaces all paint flags rather than adding to them, so
                            // rebinding a recycled row gives the same result each time.
                            moneyNoTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                            moneyNoTv.setVisibility(View.VISIBLE);
                        }
                        moneyTv.setText("￥" + StringUtils2.formatOneDecimal(payMoney));
                        break;
                    // Threshold reduction: skuType 1 subtracts preferentialValue once from the
                    // whole total, but only when that total reaches limitedAmount.
                    case 2:
                        if (data.get(position).getSkuType() == 0 || data.get(position).getSkuType() == 3) {
                            payMoney = 30f;
                        } else if (data.get(position).getSkuType() == 2) {
                            payMoney = (float) data.get(position).getPrepayment() * (float) data.get(position).getCount();
                        } else if (data.get(position).getSkuType() == 1) {//满减
                            //最低消费价格
                            double allLimitedAmount = data.get(position).getLimitedAmount();
                            //门票单价
                            double allNowPrice = data.get(position).getPrepayment();
                            //门票所有数量的价格
                            float money = (float) (allNowPrice * data.get(position).getCount());
                            // Example: prepayment 40, count 3 give money 120. With limitedAmount
                            // 100 and preferentialValue 20 the price is 100, with 120 struck
                            // through. With limitedAmount 150 the price stays 120 and no original
                            // is shown.
                            if (money >= allLimitedAmount) {
                                //优惠价格
                                double preferentialValue = data.get(position).getPreferentialValue();
                                payMoney = (float) (money - preferentialValue);

                                moneyNoTv.setText("￥" + StringUtils2.formatOneDecimal(money));
                                moneyNoTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                                moneyNoTv.setVisibility(View.VISIBLE);
                            } else {
                                payMoney = money;
                            }
                        }
                        moneyTv.setText("￥" + StringUtils2.formatOneDecimal(payMoney));
                        break;
                    // Fixed reduction: skuType 1 takes preferentialValue off each unit before
                    // multiplying by count.
                    case 3:

                        if (data.get(position).getSkuType() == 0 || data.get(position).getSkuType() == 3) {
                            payMoney = 30f;
                        } else if (data.get(position).getSkuType() == 2) {
                            //门票价格
                            float ticketNowPrice = (float) data.get(position).getPrepayment();
                            //门票总价格
                            payMoney = ticketNowPrice * data.get(position).getCount();
                        } else if (data.get(position).getSkuType() == 1) {
                            //固定金额
                            payMoney = (float) (data.get(position).getPrepayment() - data.get(position).getPreferentialValue()) * (float) data.get(position).getCount();
                            //原门票总价格
                            float allNowPrice = (float) data.get(position).getPrepayment();
                            // Example: prepayment 50, preferentialValue 10, count 2 give (50 − 10)
                            // × 2 = 80, with 50 × 2 = 100 struck through.
                            float allMoney = allNowPrice * (float) data.get(position).getCount();
                            moneyNoTv.setText("￥" + StringUtils2.formatOneDecimal(allMoney));
                            moneyNoTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
                            moneyNoTv.setVisibility(View.VISIBLE);
                        }
                        moneyTv.setText("￥" + StringUtils2.formatOneDecimal(payMoney));
                        break;
                }
            } else {

                // Without activity type "1", skuTypes 0 and 3 get a fixed 30, while 1 and 2 get
                // prepayment times count with no original shown.
                float payMoney = 0.0f;
                if (data.get(position).getSkuType() == 0 || data.get(position).getSkuType() == 3) {
                    payMoney = 30.0f;
                } else if (data.get(position).getSkuType() == 2) {

                    //价格
                    double money = data.get(position).getPrepayment();
                    payMoney = (float) money * (float) data.get(position).getCount();
                } else if (data.get(position).getSkuType() == 1) {
                    //价格
                    double money = data.get(position).getPrepayment();
                    payMoney = (float) (money * data.get(position).getCount());
                }
                // Unlike the preferential paths, the float is concatenated directly, so 30f shows
                // as "￥30.0".
                moneyTv.setText("￥" + payMoney);
            }

            //到场时间

            doorTimeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event 1 passes timeTv itself along with the position captured at this bind.
                    EventBus.getDefault().post(new ShoppingBuyEventBean(1, position, timeTv));
                }
            });
            //优惠
            discountLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Event 2 also passes the entry's count, read when the click happens.
                    EventBus.getDefault().post(new ShoppingBuyEventBean(2, position, discountTv,data.get(position).getCount()));
                }
            });
            //描述
            // A recycled row still shows the time, coupon and description of the item it showed
            // last: what changed there since it was bound is kept under that item's position, and
            // this item's own are put back.
            String[] showing = {timeTv.getText().toString(), discountTv.getText().toString(), descriptionEt.getText().toString()};
            // The tag is null only on a holder's first bind, so nothing is saved then. Example:
            // the row showed position 2 with the restored {"","",""} and a time "10:00" was
            // written into timeTv. Rebinding it to position 7 reads {"10:00","",""}, which differs
            // from bound, so the texts are stored under 2. Position 7 then gets its own saved
            // texts, or three empty strings.
            if (descriptionEt.getTag() != null && !Arrays.equals(showing, bound)) {
                shownTexts.put((int) descriptionEt.getTag(), showing);
                shownColors.put((int) descriptionEt.getTag(), discountTv.getCurrentTextColor());
            }
            // bound is set to the array just restored, so the next bind compares the row against
            // exactly these texts.
            String[] texts = bound = shownTexts.get(position, new String[]{"", "", ""});
            timeTv.setText(texts[0]);
            discountTv.setText(texts[1]);
            // A position with no saved colour keeps whatever colour the row already has.
            discountTv.setTextColor(shownColors.get(position, discountTv.getCurrentTextColor()));
            // Set before the watcher is attached, so the watcher reads this bind's position from
            // the tag.
            descriptionEt.setTag(position);
            if (descriptionWatcher != null) {
                descriptionEt.removeTextChangedListener(descriptionWatcher);
            }
            // Put back with no watcher on, so that no description event is posted for it.
            descriptionEt.setText(texts[2]);
            // Updated here by hand, since no watcher is attached during the setText above.
            descriptionNumTv.setText(texts[2].length() + "/" + 200);
            // A new watcher is made on every bind, which is why the old one is removed first.
            descriptionWatcher = new DescriptionTextWatcher(descriptionEt, descriptionNumTv);
            descriptionEt.addTextChangedListener(descriptionWatcher);
            //初始化图片设置器
            PictureSelectorImageShopAdapter gvAdapter = new PictureSelectorImageShopAdapter(context, position, new PictureSelectorImageShopAdapter.AddImageListener() {
                @Override
                public void onAddImage() {//添加图片
                    LogUtils.logDebug(logTag + "——点击添加图片图标事件——onAddPicClick()");
                    // Event 4 passes the entry's own selected list together with imageRv.
                    EventBus.getDefault().post(new ShoppingBuyEventBean(4, position, bean.getSelectList(), imageRv));
                }

            });
            // The grid offers at most three pictures.
            gvAdapter.setMaxCount(3);    //设置图片张数
            // Four columns, laid out vertically.
            FullyGridLayoutManager manager = new FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false);
            manager.setSmoothScrollbarEnabled(true);
            manager.setAutoMeasureEnabled(true);
            imageRv.setHasFixedSize(true);
            imageRv.setNestedScrollingEnabled(false);//禁止滚动
            imageRv.setLayoutManager(manager);
            imageRv.setAdapter(gvAdapter);
            // The new adapter is kept as imageRv's tag, so it travels with the imageRv passed in
            // event 4.
            imageRv.setTag(gvAdapter);
            //传递选择的图片列表
            gvAdapter.setItems(bean.getSelectList());
            //item点击事件:图片预览
            gvAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                // This position parameter shadows the row's: it is the index of the tapped item
                // within bean.getSelectList().
                @Override
                public void onItemClick(View itemView, int position) {
                    LogUtils.logDebug(logTag + "——图片预览——setOnItemClickListener()" + position);
                    // An empty list skips the preview.
                    if (bean.getSelectList().size() > 0) {
                        LocalMedia media = bean.getSelectList().get(position);
                        String pictureType = media.getPictureType();
                        // The media type from isPictureType picks image, video or audio preview;
                        // any other value matches no case and nothing opens.
                        int mediaType = PictureMimeType.isPictureType(pictureType);
                        switch (mediaType) {
                            case PictureConfig.TYPE_IMAGE:
                                // 预览图片
                                LogUtils.logDebug(logTag + "——点击itemView——onItemClick()——预览图片");
                                // This cast fails unless the adapter was built with an Activity as
                                // its context.
                                PictureSelector.create((Activity) context).externalPicturePreview(position, bean.getSelectList());
                                break;
                            case PictureConfig.TYPE_VIDEO:
                                // 预览视频
                                LogUtils.logDebug(logTag + "——点击itemView——onItemClick()——预览视频");
                                PictureSelector.create((Activity) context).externalPictureVideo(media.getPath());
                                break;
                            case PictureConfig.TYPE_AUDIO:
                                // 预览音频
                                LogUtils.logDebug(logTag + "——点击itemView——onItemClick()——预览音频");
                                PictureSelector.create((Activity) context).externalPictureAudio(media.getPath());
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 文字输入框
     */
    class DescriptionTextWatcher implements TextWatcher {
        /**
         * editText is read for both the text length and the position tag, so the watcher follows
         * whatever position the holder last bound.
         */
        private EditText editText;
        private TextView countView;

        public DescriptionTextWatcher(EditText editText, TextView countView) {
            this.editText = editText;
            this.countView = countView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The counter is taken from the whole text, so 12 characters show "12/200".
            countView.setText(editText.getText().toString().length() + "/" + 200);
            // Read from the tag at change time instead of being captured, so it always matches the
            // holder's current bind.
            int position = (int) editText.getTag();
            // Posts event 3 with the full text on every change, including each keystroke.
            EventBus.getDefault().post(new ShoppingBuyEventBean(3, position, s.toString()));
            LogUtils.logDebug(logTag + "——onTextChanged——");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
