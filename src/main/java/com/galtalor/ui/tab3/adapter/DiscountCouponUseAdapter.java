/*
 * Shows coupons in a recycler list, one row per DiscountCouponBean, and lets each row expand to
 * list the cities and service products where the coupon applies. Binding a row writes the name,
 * discount text, usable channels, validity dates and amount, and it shows or hides the expand area
 * from the bean's expand flag. Tapping the detail strip either collapses at once or asks the
 * coupon-info request for details. The reply fills the city and product texts and only then marks
 * the bean expanded. The strip carries the bound bean as its tag, so a late reply or error can
 * tell whether the row still shows the same coupon.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DiscountCouponUseAdapter extends BaseRecyclerAdapter<DiscountCouponBean>{
    /**
     * Class simple name, used as the prefix of debug log lines.
     */
    private  String tag=getClass().getSimpleName();
    /**
     * One format in the device's default locale, used for both ends of the validity range.
     */
    private  DateFormat dateFormat= new SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault());
    public DiscountCouponUseAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new DiscountCouponUseViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context )
                .inflate(R.layout.item_discount_coupon_use,parent,false);
        return itemView;
    }

    @Override
    protected void showDatas(final BaseRecyclerViewHolder viewHolder, final int position, final List<DiscountCouponBean> polist) {
        // The cast holds because createViewHolder hands back this holder type for every view type.
        final DiscountCouponUseViewHold holder=(DiscountCouponUseViewHold) viewHolder;
        //优惠券名称
        holder.nameTv.setText(polist.get(position).getName());
        // Set on every bind because holders are reused; without it a recycled row would keep the
        // previous coupon's expanded state.
        holder.expandLayout.setVisibility(polist.get(position).isExpand()?View.VISIBLE:View.GONE);
        //type  1满减  3直减
        if (polist.get(position).getType()==1){
            holder.amountTv.setText("满"+ StringUtils2.formatOneDecimal(polist.get(position).getLimitedAmount())
                    +"减"+StringUtils2.formatOneDecimal(polist.get(position).getAmount())+"元");
        }else if (polist.get(position).getType()==3){
            holder.amountTv.setText("直减"+ StringUtils2.formatOneDecimal(polist.get(position).getAmount())+"元");
        }
        //1 App  2 微信，多个时用、分隔
        String[] ss=polist.get(position).getUsableRange().split("、");
        LogUtils.logDebug(tag+"——使用限制——"+ss.toString());
        if (ss.length>1){
            holder.usablerangeTv.setText("仅限App、微信使用");
            holder.usablerange1Tv.setText("App、微信");
        }else {
            if (ss[0].equals("1")){
                holder.usablerangeTv.setText("仅限App使用");
                holder.usablerange1Tv.setText("App");
            }else if (ss[0].equals("2")){
                holder.usablerangeTv.setText("仅限微信使用");
                holder.usablerange1Tv.setText("微信");
            }
        }

        // Start and end dates go through DateUtils2 with the same format and are joined by a dash.
        holder.startEndTime.setText(DateUtils2.format(polist.get(position).getStartDate(),dateFormat)+
                "—"+DateUtils2.format(polist.get(position).getEndDate(),dateFormat));
        holder.moneyTv.setText(StringUtils2.formatOneDecimal(polist.get(position).getAmount()));
        // The arrow icon follows the expand flag: icon_unfold when the row is expanded,
        // icon_shrink when it is collapsed.
        if (polist.get(position).isExpand()){
            holder.detailIv.setImageResource(R.drawable.icon_unfold);
        }else {
            holder.detailIv.setImageResource(R.drawable.icon_shrink);
        }
        // The tag is the bean this row now shows; loadCouponDetail's callbacks compare it by
        // identity to spot a row that has since been rebound to another coupon.
        holder.detailMessageLl.setTag(polist.get(position));
        // A new listener is set on each bind and captures this position and list. Collapsing is
        // done locally, but expanding waits for the network reply, so the flag and layout stay
        // collapsed until the details arrive.
        holder.detailMessageLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (polist.get(position).isExpand()){
                    holder.expandLayout.setVisibility(View.GONE);
                    polist.get(position).setExpand(false);
                    holder.detailIv.setImageResource(R.drawable.icon_shrink);
                }else {
                    loadCouponDetail(polist,position,holder);
                }
            }
        });

    }

    /**
     * Requests the coupon's details by its coupon id and fills the holder's city and product texts
     * when they arrive. The tapped bean is captured first so both callbacks can compare the row's
     * current tag against that exact object.
     */
    private void loadCouponDetail(final List<DiscountCouponBean> polist,final int position, final DiscountCouponUseViewHold holder) {
        final DiscountCouponBean item=polist.get(position);
        RxManager.getInstance().doSubscribeBean(RxModel.getInstance().couponInfo(polist.get(position).getCouponId()), new RxSubscriber(context,true) {

            @Override
            protected void _onNext(Object o) {
                // The comparison is by reference: if the holder was rebound while the request was
                // in flight, the reply is dropped and neither the views nor the expand flag
                // change.
                if (holder.detailMessageLl.getTag()!=item){
                    return;
                }
                fillDetail((DiscountCouponBean)o);
            }

            // Groups cities by shortName. For example, entries (A, X), (A, Y) and (B, Z) produce
            // the lines "A:X、Y" and "B:Z", each ending in a newline. Because the map is a HashMap,
            // the order of those lines is not fixed.
            protected void fillDetail(DiscountCouponBean bean){
                //对城市名称进行处理，一级城市同名的放在一起
                Map<String,List<DiscountCouponBean.CityListBean>> map=new HashMap<>();
                for (int i = 0; i <bean.getCityList().size() ; i++) {
                    // The empty-map branch does the same thing as the missing-key branch below:
                    // both start a new list for a shortName not seen before.
                    if (map.size()==0){
                        List<DiscountCouponBean.CityListBean> ss= new ArrayList<>();
                        ss.add(bean.getCityList().get(i));
                        map.put(bean.getCityList().get(i).getShortName(),ss);
                    }else {
                        if (map.containsKey(bean.getCityList().get(i).getShortName())){
                            map.get(bean.getCityList().get(i).getShortName()).add(bean.getCityList().get(i));
                        }else {
                            List<DiscountCouponBean.CityListBean> ss= new ArrayList<>();
                            ss.add(bean.getCityList().get(i));
                            map.put(bean.getCityList().get(i).getShortName(),ss);
                        }
                    }
                }
                StringBuilder sb=new StringBuilder();
                for (String key:map.keySet()){
                    List<DiscountCouponBean.CityListBean>  ss=map.get(key);
                    sb.append(key+":");
                    // The last full name in a group gets no trailing "、", so the separators fall
                    // only between names.
                    for (int i = 0; i < ss.size(); i++) {
                        if (i==ss.size()-1){
                            sb.append(ss.get(i).getFullName());
                        }else {
                            sb.append(ss.get(i).getFullName()+"、");
                        }
                    }
                    sb.append("\n");
                }
                holder.cityTv.setText(sb.toString());
                //服务产品
                StringBuilder ss = new StringBuilder();
                for (int i = 0; i < bean.getSkuList().size(); i++) {
                    if (i==bean.getSkuList().size()-1){
                        ss.append((i+1)+"、"+bean.getSkuList().get(i).getName());
                    }else {
                        ss.append((i+1)+"、"+bean.getSkuList().get(i).getName()+"\n");
                    }
                }
                holder.serveTv.setText(ss.toString());
                holder.expandLayout.setVisibility(View.VISIBLE);
                // The flag is set only after the views are filled, so a later bind of this
                // position shows the expanded area with the detail text already in place.
                polist.get(position).setExpand(true);
                holder.detailIv.setImageResource(R.drawable.icon_unfold);
            }

            @Override
            protected void _onError(int code, String msg) {
                // On failure the tapped bean is always marked collapsed, but the views are reset
                // only if the row still shows that bean. The code and message are then passed to
                // ApiResultHandler.
                item.setExpand(false);
                if (holder.detailMessageLl.getTag()==item){
                    holder.expandLayout.setVisibility(View.GONE);
                    holder.detailIv.setImageResource(R.drawable.icon_shrink);
                }
                ApiResultHandler.getInstance().handleResult(DiscountCouponUseAdapter.this.context,code,msg);
            }
        });
    }

    /**
     * Row holder whose annotated fields are filled by the binding class from the listed ids.
     */
    class DiscountCouponUseViewHold extends BaseRecyclerViewHolder{



        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.usablerange1_tv)
        TextView usablerange1Tv;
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
        @BindView(R.id.detail_tv)
        TextView detailTv;
        @BindView(R.id.detail_iv)
        ImageView detailIv;
        @BindView(R.id.detail_message_ll)
        LinearLayout detailMessageLl;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.serve_tv)
        TextView serveTv;
        @BindView(R.id.expandLayout)
        LinearLayout expandLayout;

        public DiscountCouponUseViewHold(View itemView) {
            super(itemView);
        }
    }
}
