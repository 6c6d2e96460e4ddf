/*
 * Renders order rows for a RecyclerView. createView inflates item_my_order, createViewHolder wraps
 * it in MyOrderViewHold, and showDatas fills it from the MyOrderBean at that position. The order
 * status drives two separate switches: one picks the status label, the other picks which bottom
 * bar, prepayment block and action buttons show and what the buttons say. Button clicks do not act
 * directly; they post an OrderAllEventBean on the default EventBus carrying orderType, the row
 * position, an action code decoded from the button text by getActionCode, the status and the order
 * id.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.List;

public class MyOrderAdapter extends BaseRecyclerAdapter<MyOrderBean> {
    /**
     * Simple class name, used only as the prefix of the debug log lines written on button clicks.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * Passed through unchanged into every OrderAllEventBean; it stays 0 until setOrderType is
     * called.
     */
    private int orderType;

    /**
     * The click listeners read this field when a tap happens, not when the row is bound, so a
     * later call changes what rows already on screen report.
     */
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new MyOrderViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_my_order, parent, false);
    }

    @Override
    protected void showDatas(final BaseRecyclerViewHolder holder, final int position, final List<MyOrderBean> list) {
        // createViewHolder in this adapter only creates MyOrderViewHold, which keeps this
        // unchecked cast valid.
        final MyOrderViewHold hold = (MyOrderViewHold) holder;
        hold.orderNoTv.setText(list.get(position).getOrderNo());
        // Maps status to its label, and several statuses share one label. Status 10, 11, 12, 16
        // and any unlisted value leave statusNameTv empty.
        hold.statusNameTv.setText("");
        switch (list.get(position).getStatus()) {
            case 1:
                hold.statusNameTv.setText("待支付");
                break;
            case 2:
                hold.statusNameTv.setText("待接单");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                hold.statusNameTv.setText("服务中");
                break;
            case 7:
                hold.statusNameTv.setText("待确认");
                break;
            case 8:
            case 9:
                hold.statusNameTv.setText("已完成");
                break;
            case 13:
            case 14:
                hold.statusNameTv.setText("已取消");
                break;
            case 15:
                hold.statusNameTv.setText("服务中");
                break;
            case 17:
                hold.statusNameTv.setText("待接单");
                break;
            case 18:
                hold.statusNameTv.setText("待接单");
                break;
            case 19:
                hold.statusNameTv.setText("待接单");
                break;
            case 20:
                hold.statusNameTv.setText("待接单");
                break;
            case 21:
                hold.statusNameTv.setText("待确认");
                break;
        }
        // The image source is chosen in order: the SKU image, then the SPU image if the SKU URL is
        // empty, then the service image URL, which is used whatever its value.
        if (!StringUtils2.isEmpty(list.get(position).getSkuImageUrl())) {
            hold.goodsSdv.setImageURI(Uri.parse(list.get(position).getSkuImageUrl()));
        } else if(!StringUtils2.isEmpty(list.get(position).getImageUrlSpu())){
            hold.goodsSdv.setImageURI(Uri.parse(list.get(position).getImageUrlSpu()));
        } else {
            hold.goodsSdv.setImageURI(Uri.parse(list.get(position).getImageUrlService()));
        }
        hold.skuNameTv.setText(list.get(position).getSkuName());
        hold.downTimeTv.setText(DateUtils2.formatDateTime(list.get(position).getDownTime()));
        hold.appointedTimeTv.setText(DateUtils2.formatDateTime(list.get(position).getAppointedTime()));
        hold.repairAddressTv.setText(list.get(position).getRepairAddress());

        // Every bind first hides the buttons, bottom bar, prepayment block and hint, so a reused
        // row never keeps the layout of an earlier status; the switch below then shows only what
        // the current status needs. No case shows hintTv again, and a status not listed below,
        // such as 16, keeps everything hidden.
        hold.incidentOneTv.setVisibility(View.GONE);
        hold.incidentTwoTv.setVisibility(View.GONE);
        hold.bottomRl.setVisibility(View.GONE);
        hold.bottomLeftll.setVisibility(View.GONE);
        hold.hintTv.setVisibility(View.GONE);
        switch (list.get(position).getStatus()) {
            // Awaiting payment is the only status that shows the prepayment block. incidentOneTv
            // gets its text but stays hidden, so only the "去支付" button, action 2, can be tapped.
            case 1:
                hold.incidentOneTv.setText("取消订单");
                hold.incidentTwoTv.setText("去支付");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.VISIBLE);
                // skuType 1 labels the amount "维修费"; any other type gets "预付费". DecimalFormat
                // "0.##" keeps at most two decimals and drops trailing zeros, so 12.50 shows as
                // 12.5 and 30.0 as 30.
                if(list.get(position).getSkuType() == 1){
                    hold.prepaymentStatusTv.setText("维修费");
                    hold.prepaymentTv.setText(new DecimalFormat("0.##").format(list.get(position).getPrepayment()));
                } else if(list.get(position).getSkuType() == 2){
                    hold.prepaymentStatusTv.setText("预付费");
                    hold.prepaymentTv.setText(new DecimalFormat("0.##").format(list.get(position).getPrepayment()));
                }else{
                    hold.prepaymentStatusTv.setText("预付费");
                    hold.prepaymentTv.setText(new DecimalFormat("0.##").format(list.get(position).getPrepayment()));
                }
                break;
            // These statuses show only the "联系客服" button, action 3; the bottom bar shows, but the
            // prepayment block stays hidden.
            case 2:
            case 15:
            case 17:
            case 19:
                hold.incidentOneTv.setText("取消订单");
                hold.incidentTwoTv.setText("联系客服");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // Statuses 3 to 5 show only the "联系小哥" button, which decodes to action 4.
            case 3:
            case 4:
            case 5:
                hold.incidentOneTv.setText("取消订单");
                hold.incidentTwoTv.setText("联系小哥");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // These statuses produce the same layout and action 3 as the group for 2, 15, 17 and
            // 19.
            case 6:
            case 18:
            case 20:
                hold.incidentOneTv.setText("取消订单");
                hold.incidentTwoTv.setText("联系客服");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // Status 7 is the only one with both buttons visible: the left posts action 3 and the
            // right, "立即支付", posts action 8.
            case 7:
                hold.incidentOneTv.setText("联系客服");
                hold.incidentTwoTv.setText("立即支付");
                hold.incidentOneTv.setVisibility(View.VISIBLE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // Status 21 shows only "确认完成", action 7; its left label is set but hidden.
            case 21:
                hold.incidentOneTv.setText("联系客服");
                hold.incidentTwoTv.setText("确认完成");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // Status 8 shows only "去评价", action 6; the "申请返修" label on the left stays hidden.
            case 8:
                hold.incidentOneTv.setText("申请返修");
                hold.incidentTwoTv.setText("去评价");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.VISIBLE);
                hold.bottomRl.setVisibility(View.VISIBLE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // Statuses 9, 13 and 14 set labels but hide both buttons and the bottom bar, so their
            // rows offer no action; the blank left text would decode to action 0.
            case 9:
                hold.incidentOneTv.setText("");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setText("申请返修");
                hold.incidentTwoTv.setVisibility(View.GONE);
                hold.bottomRl.setVisibility(View.GONE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            case 13:
            case 14:
                hold.incidentOneTv.setText("");
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setText("申请返修");
                hold.incidentTwoTv.setVisibility(View.GONE);
                hold.bottomRl.setVisibility(View.GONE);
                hold.bottomLeftll.setVisibility(View.GONE);
                break;
            // For 10 to 12 this repeats the hiding already done above, and the button texts are
            // left as they were.
            case 10:
            case 11:
            case 12:
                hold.incidentOneTv.setVisibility(View.GONE);
                hold.incidentTwoTv.setVisibility(View.GONE);
                hold.bottomRl.setVisibility(View.GONE);
                break;
        }
            // Listeners are installed on every bind and replace earlier ones, so the position,
            // list and holder captured here belong to the current bind.
            hold.incidentOneTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.logDebug(tag + "——事件1——" + position);
                    // The action code is read from the tapped view's text at click time, so the
                    // event reflects whatever label the status switch set; status and id are read
                    // from the list again at that moment.
                    EventBus.getDefault().post(new OrderAllEventBean(false, orderType, position, getActionCode((TextView) v), list.get(position).getStatus(), list.get(position).getId()));
                }
            });
            hold.incidentTwoTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtils.logDebug(tag + "——事件2——" + position);
                    EventBus.getDefault().post(new OrderAllEventBean(false, orderType, position, getActionCode((TextView) v), list.get(position).getStatus(), list.get(position).getId()));
                }
            });
    }

    /**
     * 0无事件
     * text 取消订单  去支付  联系客服 确认完成 联系小哥 申请返修  去评价
     * 1取消订单
     * 2去支付
     * 3联系客服
     * 4联系小哥
     * 5申请返修
     * 6去评价
     * 7确认完成
     * 8立即支付
     */
    private int getActionCode(TextView v) {
        // Decodes a button label back to its action code by exact string match; any other text,
        // including the empty label set for statuses 9, 13 and 14, yields 0. Renaming a label in
        // showDatas without updating the matching case here makes its taps report 0.
        int actionCode = 0;
        switch (v.getText().toString()) {
            case "取消订单":
                actionCode = 1;
                break;
            case "去支付":
                actionCode = 2;
                break;
            case "联系客服":
                actionCode = 3;
                break;
            case "联系小哥":
                actionCode = 4;
                break;
            case "申请返修":
                actionCode = 5;
                break;
            case "去评价":
                actionCode = 6;
                break;
            case "确认完成":
                actionCode = 7;
                break;
            case "立即支付":
                actionCode = 8;
                break;
        }
        return actionCode;
    }

    /**
     * Fields are package-private so MyOrderAdapter$MyOrderViewHold_ViewBinding, in the same
     * package, can assign them by id.
     */
    class MyOrderViewHold extends BaseRecyclerViewHolder {
        @BindView(R.id.order_no_tv)
        TextView orderNoTv;
        @BindView(R.id.status_name_tv)
        TextView statusNameTv;
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.sku_name_tv)
        TextView skuNameTv;
        @BindView(R.id.down_time_tv)
        TextView downTimeTv;
        @BindView(R.id.appointed_time_tv)
        TextView appointedTimeTv;
        @BindView(R.id.repair_address_tv)
        TextView repairAddressTv;
        @BindView(R.id.bottom_left_ll)
        LinearLayout bottomLeftll;
        @BindView(R.id.prepayment_status_tv)
        TextView prepaymentStatusTv;
        @BindView(R.id.prepayment_tv)
        TextView prepaymentTv;
        @BindView(R.id.hint_tv)
        TextView hintTv;
        @BindView(R.id.incident_one_tv)
        TextView incidentOneTv;
        @BindView(R.id.incident_two_tv)
        TextView incidentTwoTv;
        @BindView(R.id.bottom_rl)
        RelativeLayout bottomRl;


        public MyOrderViewHold(View view) {
            super(view);
        }
    }
}
