/*
 * Renders discount coupons as recycler rows: name, amount rule, usable channel, validity period,
 * and a collapsible detail section. showDatas binds each row and sets a click on the detail bar.
 * The click collapses an expanded coupon or calls loadCouponDetail. On success loadCouponDetail
 * groups the returned cities by short name and numbers the service names. It caches both texts in
 * detailTexts and sets the coupon's expand flag. The flag and cache live on the bean, so they
 * outlive the recycled holder. Colours and the overlay icon depend on selectedIds, status, usable
 * channel and end date.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.constant.ApiResultHandler;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;

public class ShoppingCouponSelectAdapter extends BaseRecyclerAdapter<DiscountCouponBean> {

    /**
     * Simple class name, used as a prefix in debug logs.
     */
    private String logTag = getClass().getSimpleName();
    /**
     * One formatter per adapter with the pattern yyyy.MM.dd HH:mm in the default locale. It is
     * reused for the start and end of every row.
     */
    private DateFormat dateFormat;
    /**
     * Only the values are consulted. A coupon whose getId appears among them is drawn greyed.
     */
    private HashMap<Integer, Long> selectedIds = new HashMap<>();
    /**
     * Keyed by object identity rather than equals. Cached texts follow the exact bean instance, so
     * a new but equal bean built by reloading the list starts with no cached detail.
     */
    private IdentityHashMap<DiscountCouponBean, String[]> detailTexts = new IdentityHashMap<>();

    public ShoppingCouponSelectAdapter(Context context) {
        super(context);
        dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    }

    /**
     * Replaces the map by reference. Rows already on screen keep their colours until they are
     * bound again.
     */
    public void setSelectedIds(HashMap<Integer, Long> selectedIds) {
        this.selectedIds = selectedIds;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        // Every view type gets the same holder, built over the item_discount_coupon_unuse layout
        // inflated in createView.
        return new DiscountCouponViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_discount_coupon_unuse, parent, false);
        return view;
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder holder, int position, final List<DiscountCouponBean> items) {
        final DiscountCouponViewHold viewHolder = (DiscountCouponViewHold) holder;
        viewHolder.nameTv.setText(items.get(position).getName());
        // Tags the detail bar with this coupon so that loadCouponDetail can later tell whether the
        // holder still shows the same coupon.
        viewHolder.detailMessageLl.setTag(items.get(position));
        viewHolder.expandLayout.setVisibility(items.get(position).isExpand() ? View.VISIBLE : View.GONE);
        // Restores cached detail for an expanded coupon. Array slot 0 is the city text and slot 1
        // the service text, as stored in loadCouponDetail.
        if (items.get(position).isExpand() && detailTexts.containsKey(items.get(position))) {
            viewHolder.cityTv.setText(detailTexts.get(items.get(position))[0]);
            viewHolder.serveTv.setText(detailTexts.get(items.get(position))[1]);
        }
        viewHolder.selectIv.setVisibility(View.GONE);//不显示勾选框
        // Types other than 1 and 3 leave amountTv untouched, so it keeps whatever text the
        // recycled holder had.
        if (items.get(position).getType() == 1) {   //1=满减券；3=直减券
            viewHolder.amountTv.setText("满" + StringUtils2.formatOneDecimal(items.get(position).getLimitedAmount()) + "减"
                    + StringUtils2.formatOneDecimal(items.get(position).getAmount()) + "元");
        } else if (items.get(position).getType() == 3) {
            viewHolder.amountTv.setText("直减" + StringUtils2.formatOneDecimal(items.get(position).getAmount()) + "元");
        }
        // For example, "1、2" splits to ["1","2"] and is labelled App and WeChat. A single value
        // other than "1" or "2", including "", clears the label.
        String[] range = items.get(position).getUsableRange().split("、");   //1:APP,2:微信（顿号间隔）
        // Kept for the styling test below, which requires "1" among the usable channels.
        List<String> uselist = Arrays.asList(range);
        LogUtils.logDebug(logTag + "——使用限制——" + Arrays.toString(range));
        // Any split with two or more parts gets the App-and-WeChat label, whatever the parts hold.
        if (range.length > 1) {  //微信及APP均可使用
            viewHolder.usablerangeTv.setText("仅限App、微信使用");
        } else {
            if (range[0].equals("1")) {
                viewHolder.usablerangeTv.setText("仅限App使用");
            } else if (range[0].equals("2")) {
                viewHolder.usablerangeTv.setText("仅限微信使用");
            } else {
                viewHolder.usablerangeTv.setText("");
            }
        }
        // Start and end are each formatted with the shared dateFormat and joined with a dash.
        viewHolder.startEndTime.setText(DateUtils2.format(items.get(position).getStartDate(), dateFormat)
                + "—" + DateUtils2.format(items.get(position).getEndDate(), dateFormat));
        viewHolder.moneyTv.setText(StringUtils2.formatOneDecimal(items.get(position).getAmount()));
        // The arrow icon mirrors the bean's expand flag: icon_unfold when expanded, icon_shrink
        // when collapsed.
        if (items.get(position).isExpand()) {
            viewHolder.detailIv.setImageResource(R.drawable.icon_unfold);
        } else {
            viewHolder.detailIv.setImageResource(R.drawable.icon_shrink);
        }
        // A new listener is set on every bind. It captures this bind's items and position, so a
        // click acts on the coupon bound here.
        viewHolder.detailMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing happens locally. Expanding always goes through loadCouponDetail,
                // which refetches even when detailTexts already holds this coupon.
                if (items.get(position).isExpand()) {
                    viewHolder.expandLayout.setVisibility(View.GONE);
                    items.get(position).setExpand(false);
                    viewHolder.detailIv.setImageResource(R.drawable.icon_shrink);
                } else {
                    loadCouponDetail(items, position, viewHolder);
                }
            }
        });
        //UI渲染
        if (!selectedIds.containsValue(items.get(position).getId())&&items.get(position).getStatus() != 2&&items.get(position).getStatus() != 3&&items.get(position).getStatus() != 4 &&uselist.contains("1")) {
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            viewHolder.moneyBj.setTextColor(ContextCompat.getColor(context, R.color.orange));
            viewHolder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            viewHolder.detailTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            viewHolder.ceaseIv.setVisibility(View.GONE);
            // Only coupons that pass the active test are checked for expiry. An end time before
            // the device clock marks the bean as past, switches to grey and shows the past icon.
            if (items.get(position).getEndDate() < System.currentTimeMillis()) {  //注意使用获取系统时间
                items.get(position).setPast(true);
                viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
                viewHolder.moneyBj.setTextColor(ContextCompat.getColor(context, R.color.text_99));
                viewHolder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
                viewHolder.detailTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
                viewHolder.ceaseIv.setVisibility(View.VISIBLE);
                viewHolder.ceaseIv.setImageResource(R.drawable.icon_discount_coupon_past);
            }
        } else {    //使用后 样式统一
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
            viewHolder.moneyBj.setTextColor(ContextCompat.getColor(context, R.color.text_99));
            viewHolder.moneyTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
            viewHolder.detailTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
            viewHolder.ceaseIv.setVisibility(View.VISIBLE);
            // Status 2 shows the freeze icon and status 3 or 4 the cease icon. Any other status
            // reaching this branch shows no icon.
            if (items.get(position).getStatus() == 2) {
                viewHolder.ceaseIv.setImageResource(R.drawable.icon_discount_coupon_freeze);
            } else if (items.get(position).getStatus() == 3 || items.get(position).getStatus() == 4) {
                viewHolder.ceaseIv.setImageResource(R.drawable.icon_discount_coupon_cease);
            } else {
                viewHolder.ceaseIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches the coupon's detail by getCouponId, which is a different getter from the getId used
     * against selectedIds.
     */
    private void loadCouponDetail(final List<DiscountCouponBean> items, final int position, final DiscountCouponViewHold viewHolder) {
        RxManager.getInstance().doSubscribeBean(RxModel.getInstance().couponInfo(items.get(position).getCouponId()),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        // The result is cast to DiscountCouponBean before building the detail
                        // texts.
                        onCouponLoaded((DiscountCouponBean) o);
                    }

                    protected void onCouponLoaded(DiscountCouponBean dataBean) {
                        //获取城市详情展示（分组）
                        HashMap<String, List<DiscountCouponBean.CityListBean>> map = new HashMap<>();
                        // Groups cities by short name in insertion order within each group. For
                        // example, cities A and B with short name X and C with short name Y give
                        // X→[A, B] and Y→[C]. The empty-map branch does the same as the
                        // missing-key branch.
                        for (int i = 0; i < dataBean.getCityList().size(); i++) {
                            if (map.size() == 0) {
                                List<DiscountCouponBean.CityListBean> group = new ArrayList<>();
                                group.add(dataBean.getCityList().get(i));
                                map.put(dataBean.getCityList().get(i).getShortName(), group);
                            } else {
                                if (map.containsKey(dataBean.getCityList().get(i).getShortName())) {
                                    map.get(dataBean.getCityList().get(i).getShortName()).add(dataBean.getCityList().get(i));
                                } else {
                                    List<DiscountCouponBean.CityListBean> group = new ArrayList<>();
                                    group.add(dataBean.getCityList().get(i));
                                    map.put(dataBean.getCityList().get(i).getShortName(), group);
                                }
                            }
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        // Each group becomes one line, short name, colon, then full names joined
                        // by 、, each line ending in a newline. The example above yields
                        // "X:A、B\nY:C\n". HashMap gives no guaranteed order between the lines.
                        for (String key : map.keySet()) {
                            List<DiscountCouponBean.CityListBean> group = map.get(key);
                            StringBuilder builder = new StringBuilder();
                            builder.append(key + ":");
                            for (int i = 0; i < group.size(); i++) {
                                if (i == group.size() - 1) {
                                    builder.append(group.get(i).getFullName());
                                } else {
                                    builder.append(group.get(i).getFullName() + "、");
                                }
                            }
                            stringBuilder.append(builder.toString() + "\n");
                        }
                        // Compares the tag with the coupon by identity. If the holder was rebound
                        // to another coupon while the request ran, its views are left alone, but
                        // the cache and expand flag below are still updated.
                        boolean bound = viewHolder.detailMessageLl.getTag() == items.get(position);
                        if (bound) {
                            viewHolder.cityTv.setText(stringBuilder.toString());
                        }
                        //获取可使用服务
                        StringBuilder serveBuilder = new StringBuilder();
                        // Numbers the service names from 1 with a newline between entries and none
                        // after the last. Two SKUs P and Q give "1、P\n2、Q".
                        for (int i = 0; i < dataBean.getSkuList().size(); i++) {
                            if (i == dataBean.getSkuList().size() - 1) {
                                serveBuilder.append((i + 1) + "、" + dataBean.getSkuList().get(i).getName());
                            } else {
                                serveBuilder.append((i + 1) + "、" + dataBean.getSkuList().get(i).getName() + "\n");
                            }
                        }
                        // Cached whether or not the holder is still bound, so the next bind of
                        // this coupon restores the texts.
                        detailTexts.put(items.get(position), new String[]{stringBuilder.toString(), serveBuilder.toString()});
                        if (bound) {
                            viewHolder.serveTv.setText(serveBuilder.toString());
                            //显示隐藏布局
                            viewHolder.expandLayout.setVisibility(View.VISIBLE);
                        }
                        // The flag is set after the cache entry, so any later bind sees both the
                        // expanded state and its texts.
                        items.get(position).setExpand(true);
                        if (bound) {
                            viewHolder.detailIv.setImageResource(R.drawable.icon_unfold);
                        }
                    }

                    @Override
                    protected void _onError(int code, String error) {
                        viewHolder.expandLayout.setVisibility(View.GONE);
                        items.get(position).setExpand(false);
                        viewHolder.detailIv.setImageResource(R.drawable.icon_shrink);
                        ApiResultHandler.getInstance().handleResult(ShoppingCouponSelectAdapter.this.context, code, error);
                    }
                });
    }

    /**
     * Its fields are filled by the matching ViewBinding class using the resource ids in these
     * annotations.
     */
    class DiscountCouponViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.amount_tv)
        TextView amountTv;
        @BindView(R.id.usablerange_tv)
        TextView usablerangeTv;
        @BindView(R.id.start_end_time)
        TextView startEndTime;
        @BindView(R.id.money_bj)
        TextView moneyBj;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.detail_message_ll)
        LinearLayout detailMessageLl;
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.detail_iv)
        ImageView detailIv;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.serve_tv)
        TextView serveTv;
        @BindView(R.id.expandLayout)
        LinearLayout expandLayout;
        @BindView(R.id.cease_iv)
        ImageView ceaseIv;


        public DiscountCouponViewHold(View view) {
            super(view);
        }
    }

}
