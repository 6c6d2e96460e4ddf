/*
 * Shows each shopping-cart item as an order row with its number, category, count and a price
 * worked out from the item's activity and SKU type, plus a time, coupon and note the user fills
 * in. Taps on the time and coupon areas and each change of the note are posted on the default
 * EventBus as ShoppingBuyEventBean, carrying a type code (1 time, 2 coupon, 3 note) and the item's
 * position. Because holders are recycled, the adapter keeps what each position's row last showed
 * in two sparse maps. The note field's tag and the holder's bound texts tell it where to save and
 * what to restore on each bind.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.ShoppingBuyEventBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

public class ShoppingBuyAdapter extends BaseRecyclerAdapter<ShoppingCartsBean> {
    /**
     * Class name used as the prefix of this adapter's debug log lines.
     */
    private String simpleName = getClass().getSimpleName();
    // The time, coupon and note texts a row showed, and its coupon text's colour, by position.
    private final SparseArray<String[]> shownTexts = new SparseArray<>();
    /**
     * Entries are written only when a recycled holder's texts differ from what it was last given,
     * so a position whose row was never changed has no entry.
     */
    private final SparseIntArray shownColors = new SparseIntArray();
    public ShoppingBuyAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ShoppingBuyViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false because the RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        return LayoutInflater.from(context).inflate(R.layout.item_shopping_buy, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, final int position, List<ShoppingCartsBean> totalDate) {
        // The cast holds because createViewHolder only makes ShoppingBuyViewHold.
        final ShoppingBuyViewHold viewHold = (ShoppingBuyViewHold) holder;
        // Rows are numbered from 1, so position 0 shows as order 1.
        viewHold.orderNumTv.setText("订单" + (position + 1));
        viewHold.categoryTv.setText(totalDate.get(position).getParentName() + ":" + totalDate.get(position).getName());
        viewHold.categoryNumberTv.setText(String.valueOf(totalDate.get(position).getCount()));

        //取消原价显示
        viewHold.moneyNoTv.setVisibility(View.GONE);
        //优惠详情数组
        String[] split = totalDate.get(position).getActivityType().split("、");
        //活动类型
        List<String> preferentialMode = Arrays.asList(split);
        //是否支持活动
        boolean isActivity = preferentialMode.contains("1");
        // Activity pricing applies only when activityType, split on 、, has an entry exactly "1":
        // "2、1" qualifies, "12" does not. The struck-through price was hidden just above because a
        // recycled holder may still show the one from its last item, and only the discounted
        // branches turn it back on.
        if (isActivity) {
            //支持
            float money = 0;

            // The mode code picks the discount rule. For SKU types 0, 2 and 3 every mode, and the
            // no-activity branch, shows a flat 30. Only type 1 is priced from prepayment times
            // count, and any other SKU type leaves the amount at 0.
            switch (totalDate.get(position).getPreferentialModeCode()) {
                case 1:
                    //折扣
                    float v = (float) totalDate.get(position).getPreferentialValue() / 100f;
                    if (totalDate.get(position).getSkuType() == 0 || totalDate.get(position).getSkuType() == 2 || totalDate.get(position).getSkuType() == 3) {
                        money = 30;
                    } else if (totalDate.get(position).getSkuType() == 1) {
                        // Mode 1 treats preferentialValue as a percentage: prepayment 50, count 2
                        // and value 80 give v 0.8, a struck price of 100 and a shown price of 80.
                        float priceOne = (float) totalDate.get(position).getPrepayment() * v * totalDate.get(position).getCount();
                        float priceTow = (float)(totalDate.get(position).getPrepayment() ) * totalDate.get(position).getCount();
                        viewHold.moneyNoTv.setText("￥" + StringUtils2.formatPrice(priceTow));
                        // setFlags replaces all of the paint's flags with just strike-through and
                        // anti-aliasing.
                        viewHold.moneyNoTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        viewHold.moneyNoTv.setVisibility(View.VISIBLE);
                        money = priceOne;
                    }

                    viewHold.moneyTv.setText("￥" + StringUtils2.formatPrice(money));
                    break;
                case 2:
                    //满金额减金额
                    if (totalDate.get(position).getSkuType() == 0 || totalDate.get(position).getSkuType() == 2 || totalDate.get(position).getSkuType() == 3) {
                        money = 30;
                    } else if (totalDate.get(position).getSkuType() == 1) {
                        double prepayment = totalDate.get(position).getPrepayment();
                        money = (float)(prepayment * totalDate.get(position).getCount());
                        // The reduction applies only when the total is strictly above
                        // limitedAmount. Prepayment 50, count 3, limit 100 and value 20 give 150
                        // struck and 130 shown, but a total of exactly 100 keeps full price with
                        // no struck price.
                        if (money > totalDate.get(position).getLimitedAmount()) {
                            money -= totalDate.get(position).getPreferentialValue();
                            viewHold.moneyNoTv.setText("￥" + StringUtils2.formatPrice((float)(prepayment * totalDate.get(position).getCount())));
                            viewHold.moneyNoTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                            viewHold.moneyNoTv.setVisibility(View.VISIBLE);
                        }
                    }
                    viewHold.moneyTv.setText("￥" + StringUtils2.formatPrice(money));
                    break;
                case 3:
                    //减固定金额
                    if (totalDate.get(position).getSkuType() == 0 || totalDate.get(position).getSkuType() == 2 || totalDate.get(position).getSkuType() == 3) {
                        money = 30;
                    } else if (totalDate.get(position).getSkuType() == 1) {
                        // Mode 3 subtracts preferentialValue from each unit before multiplying:
                        // prepayment 50, value 10 and count 2 give 80 shown and 100 struck.
                        float priceOne = (float)(totalDate.get(position).getPrepayment() - totalDate.get(position).getPreferentialValue()) * totalDate.get(position).getCount();
                        float priceTow = (float)(totalDate.get(position).getPrepayment() ) * totalDate.get(position).getCount();
                        viewHold.moneyNoTv.setText("￥" + StringUtils2.formatPrice(priceTow));
                        viewHold.moneyNoTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        viewHold.moneyNoTv.setVisibility(View.VISIBLE);
                        money = priceOne;
                    }

                    viewHold.moneyTv.setText("￥" + StringUtils2.formatPrice(money));
                    break;
            }

        } else {
            //不支持
            float monthPrice = 0;
            if (totalDate.get(position).getSkuType() == 0 || totalDate.get(position).getSkuType() == 2 || totalDate.get(position).getSkuType() == 3) {
                monthPrice = 30;
            } else if (totalDate.get(position).getSkuType() == 1) {
                double prepayment = totalDate.get(position).getPrepayment();
                monthPrice = (float)(prepayment * totalDate.get(position).getCount());
            }
            // This price is printed with String.valueOf rather than formatPrice, so 30 shows as
            // ￥30.0.
            viewHold.moneyTv.setText("￥" + String.valueOf(monthPrice));
        }
        //上门时间
        viewHold.doorTimeLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts type 1 with the position captured at this bind and the row's time TextView
                // itself. Each bind sets a new listener over the old one, so a recycled holder
                // posts its current position.
                EventBus.getDefault().post(new ShoppingBuyEventBean(1, position, viewHold.timeTv));
            }
        });
        //优惠
        viewHold.discountLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts type 2 with the bind's position and the coupon TextView, in the same way
                // as the time area.
                EventBus.getDefault().post(new ShoppingBuyEventBean(2, position, viewHold.discountTv));
            }
        });

        //备注
        // A recycled holder still shows the time, coupon and note of the item it showed last: what
        // changed there since it was bound is kept under that item's position, and this item's own
        // are put back.
        String[] showing = {viewHold.timeTv.getText().toString(), viewHold.discountTv.getText().toString(), viewHold.descriptionEt.getText().toString()};
        // The tag is null only on a holder's first bind, when there is no earlier item to save
        // for. Texts equal to what was put back mean nothing changed, so nothing is stored. For
        // example, a holder last bound to position 0 that now shows a time of 10:00, while bound
        // was three empty strings, saves that triple and the coupon colour under 0.
        if (viewHold.descriptionEt.getTag() != null && !Arrays.equals(showing, viewHold.bound)) {
            shownTexts.put((Integer) viewHold.descriptionEt.getTag(), showing);
            shownColors.put((Integer) viewHold.descriptionEt.getTag(), viewHold.discountTv.getCurrentTextColor());
        }
        // A position with nothing saved gets three empty strings. That array becomes bound, the
        // baseline for the next comparison.
        String[] texts = viewHold.bound = shownTexts.get(position, new String[]{"", "", ""});
        viewHold.timeTv.setText(texts[0]);
        viewHold.discountTv.setText(texts[1]);
        // Without a saved colour, the coupon text keeps whatever colour the holder already has.
        viewHold.discountTv.setTextColor(shownColors.get(position, viewHold.discountTv.getCurrentTextColor()));
        // The tag records which position this holder now shows. The watcher reads it on every
        // change, and the next bind reads it to know where to save.
        viewHold.descriptionEt.setTag(position);

        // The note is put back with the watcher off, so that no note event is posted for it.
        viewHold.descriptionEt.removeTextChangedListener(viewHold.descriptionWatcher);
        viewHold.descriptionEt.setText(texts[2]);
        // One watcher per holder, made on its first bind and then reused. It holds the holder
        // rather than a position, so it needs no replacing when the row is rebound.
        if (viewHold.descriptionWatcher == null) {
            viewHold.descriptionWatcher = new DescriptionTextWatcher(viewHold);
        }
        viewHold.descriptionEt.addTextChangedListener(viewHold.descriptionWatcher);
        // Tapping the note field only writes a debug log line.
        viewHold.descriptionEt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug(simpleName + "——输入框——");
            }
        });

    }


    //description_et文本输入框监听
    class DescriptionTextWatcher implements TextWatcher {
        /**
         * The holder this watcher belongs to. The position is read from its note field's tag at
         * the moment of each change.
         */
        private ShoppingBuyViewHold viewHold;

        public DescriptionTextWatcher(ShoppingBuyViewHold viewHold) {
            this.viewHold = viewHold;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Posts type 3 with the whole current note on every change, not just the changed part.
            // The tag is set before the watcher is first added, so this cast never meets a null
            // tag.
            int position = (Integer) viewHold.descriptionEt.getTag();
            EventBus.getDefault().post(new ShoppingBuyEventBean(3, position, s.toString()));
            LogUtils.logDebug(simpleName + "——onTextChanged——");
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    class ShoppingBuyViewHold extends BaseRecyclerViewHolder {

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
         * Created on the holder's first bind and kept for the holder's life.
         */
        DescriptionTextWatcher descriptionWatcher;
        String[] bound;// The texts put back at the last bind.

        public ShoppingBuyViewHold(View itemView) {
            super(itemView);

        }
    }
}
