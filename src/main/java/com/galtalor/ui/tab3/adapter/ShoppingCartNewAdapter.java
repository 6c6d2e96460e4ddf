/*
 * Renders each shopping cart entry as a swipeable row and turns taps on the row into EventBus
 * events, so the adapter does not remove or save cart items itself. showDatas is the single
 * binding path. It fills the text and image, styles the row as valid or invalid by comparing the
 * position with invalidFromPosition and checkoutMode, builds the price text from the activity
 * type, discount mode and SKU type, and then attaches click listeners that capture the bound
 * position. The two setters only store flags that showDatas reads, so they affect rows bound after
 * the change. Quantity taps change the count text in place and post the new count together with
 * the count view. Selection taps first write isChoose back into the bean and then post.
 */
package com.galtalor.ui.tab3.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseRecyclerViewHolder;
import com.galtalor.bean.event.ShoppingCartEventBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.dialog.ShoppingEditDialog;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * 购物车列表适配器
 */
public class ShoppingCartNewAdapter extends BaseRecyclerAdapter<ShoppingCartsBean> {

    /**
     * Prefix for the debug log lines. It is the runtime class name, so a subclass logs under its
     * own name.
     */
    private final String logTag = this.getClass().getSimpleName();
    //是否是结算模式
    private boolean checkoutMode = true;
    //无效商品开始的位置
    private int invalidFromPosition = -1;
    /**
     * Replaced by a new dialog on every tap of the count, so it refers only to the most recent
     * one.
     */
    private ShoppingEditDialog shoppingEditDialog;
    /**
     * Created lazily on the first tap that finds an empty count, then reused by the plus and minus
     * buttons of every row.
     */
    private BasicNewDialog basicNewDialog;

    public ShoppingCartNewAdapter(Context context) {
        super(context);
    }

    /**
     * Read only in showDatas. When true, invalid rows are unticked and cannot be ticked; when
     * false, they can be ticked.
     */
    public void setCheckoutMode(boolean checkoutMode) {
        this.checkoutMode = checkoutMode;
    }

    /**
     * Rows at this index and after are drawn as invalid. With the default of -1, every position
     * passes position >= -1, so all rows count as invalid until a real index is set. For example,
     * 3 in a list of 5 makes rows 3 and 4 invalid.
     */
    public void setInvalidFromPosition(int invalidFromPosition) {
        this.invalidFromPosition = invalidFromPosition;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ShoppingCartNewViewHold(view);
    }

    /**
     * Inflated with attachToRoot false, so the parent's layout params apply but the RecyclerView,
     * not the inflater, adds the row.
     */
    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_new, parent, false);
    }

    /**
     * Views are recycled, so every property one row changes must be set again for the next row.
     * The discount label and the struck price are hidden at the start and shown only by the
     * branches that need them. Both validity branches set the same colours and enabled flags.
     */
    @Override
    protected void showDatas(final BaseRecyclerViewHolder holder, final int position, final List<ShoppingCartsBean> datas) {
        // The cast holds because createViewHolder returns this type for every viewType.
        final ShoppingCartNewViewHold viewHolder = (ShoppingCartNewViewHold) holder;
        LogUtils.logDebug(logTag + "——id——" + datas.get(position).getId());
        //商品图标
        viewHolder.goodsSdv.setImageURI(Uri.parse(datas.get(position).getLogoUrl()));
        //服务名称
        viewHolder.parentNameTv.setText(datas.get(position).getParentName());
        //商品名称
        viewHolder.nameTv.setText(datas.get(position).getName());
        //默认不显示优惠
        viewHolder.discountsTv.setVisibility(View.INVISIBLE);
        //默认不显示原标价
        viewHolder.priceNotv.setVisibility(View.GONE);
        //地区
        viewHolder.areaTv.setText(datas.get(position).getCityName() + "-" + datas.get(position).getAreaName());
        //数量
        viewHolder.serveNumberTv.setText(String.valueOf(datas.get(position).getCount()));
        //判断无效
        if (position >= invalidFromPosition) {
            // Invalid row: locked and unticked in checkout mode, ticked and tickable otherwise.
            // In edit mode the tick is then overwritten by isChoose().
            if (checkoutMode) {
                //结算模式
                viewHolder.selectCb.setChecked(false);
                // Disabled, so an invalid row cannot be ticked for checkout.
                viewHolder.selectCb.setEnabled(false);
            } else {
                //编辑模式
                viewHolder.selectCb.setChecked(true);
                viewHolder.selectCb.setEnabled(true);
            }
            viewHolder.parentNameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.areaTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.priceNotv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.priceTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.serveNumberTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            // The count and both buttons are disabled for invalid rows. Disabled views do not fire
            // their click listeners, so these rows open no count editor and post no quantity
            // events.
            viewHolder.serveNumberTv.setClickable(false);
            viewHolder.serveNumberTv.setEnabled(false);
            viewHolder.plusTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.plusTv.setClickable(false);
            viewHolder.plusTv.setEnabled(false);
            viewHolder.subtractTv.setTextColor(ContextCompat.getColor(context, R.color.gray_d6d3d3));
            viewHolder.subtractTv.setClickable(false);
            viewHolder.subtractTv.setEnabled(false);
            // The range notice shows only on invalid rows; the valid branch hides it again for
            // recycled views.
            viewHolder.rangeTv.setVisibility(View.VISIBLE);
        } else {
            // Valid rows get normal colours and re-enable the controls that a recycled invalid row
            // may have disabled. The tick set here is overwritten a few lines below.
            viewHolder.selectCb.setChecked(true);
            viewHolder.selectCb.setEnabled(true);
            viewHolder.parentNameTv.setTextColor(ContextCompat.getColor(context, R.color.text_66));
            viewHolder.nameTv.setTextColor(ContextCompat.getColor(context, R.color.text_66));
            viewHolder.areaTv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
            viewHolder.priceNotv.setTextColor(ContextCompat.getColor(context, R.color.text_99));
            viewHolder.priceTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
            viewHolder.serveNumberTv.setTextColor(ContextCompat.getColor(context, R.color.text_66));
            viewHolder.serveNumberTv.setClickable(true);
            viewHolder.serveNumberTv.setEnabled(true);
            viewHolder.plusTv.setTextColor(ContextCompat.getColor(context, R.color.text_66));
            viewHolder.plusTv.setClickable(true);
            viewHolder.plusTv.setEnabled(true);
            viewHolder.subtractTv.setTextColor(ContextCompat.getColor(context, R.color.text_66));
            viewHolder.subtractTv.setClickable(true);
            viewHolder.subtractTv.setEnabled(true);
            viewHolder.rangeTv.setVisibility(View.GONE);
        }
        //设置复选框勾选
        viewHolder.selectCb.setChecked(datas.get(position).isChoose() && !(position >= invalidFromPosition && checkoutMode));
        // The tick is the bean's isChoose, forced off only for an invalid row in checkout mode. A
        // click listener is used instead of a checked-change listener, so the setChecked calls
        // above post no events. A CheckBox toggles itself before onClick runs, so isChecked
        // already holds the new state here.
        viewHolder.selectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.selectCb.isChecked()) {
                    LogUtils.logDebug(logTag + "——选中——" + position);
                    datas.get(position).setChoose(true);
                } else {
                    LogUtils.logDebug(logTag + "——取消选中——" + position);
                    datas.get(position).setChoose(false);
                }
                // Event code 3 carries the new checked state. The bean is updated first, so a
                // subscriber that reads the list sees the current choice.
                EventBus.getDefault().post(new ShoppingCartEventBean(position, 3, viewHolder.selectCb.isChecked()));
            }
        });
        //活动类型中包含"1"时显示优惠
        List<String> list = Arrays.asList(datas.get(position).getActivityType().split("、"));
        // The activity type is split on "、" and matched as whole elements. For "1、2" the list is
        // [1, 2] and matches, but "12" does not.
        if (list.contains("1")) {
            // Any mode code other than 1, 2 or 3 leaves the discount label hidden.
            switch (datas.get(position).getPreferentialModeCode()) {
                case 1:
                    // 1:折扣 2:满减 3:直减
                    float discount = (float) datas.get(position).getPreferentialValue() / 100;
                    // The cast comes before the division, so this is a float division. A value of
                    // 85 gives 0.85, and the label is 限时 plus formatOneDecimal of 8.5 plus 折.
                    viewHolder.discountsTv.setText("限时" + StringUtils2.formatOneDecimal(10 * discount) + "折");
                    viewHolder.discountsTv.setVisibility(View.VISIBLE);
                    viewHolder.priceNotv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    // setFlags replaces the paint's existing flags, so anti-aliasing is set again
                    // along with the strike-through.
                    viewHolder.priceNotv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    viewHolder.priceNotv.setVisibility(View.VISIBLE);
                    // SKU types 0 and 3 show the fixed text ￥30 in every branch, whatever the
                    // discount.
                    if (datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                        viewHolder.priceTv.setText("￥30");
                    } else if (datas.get(position).getSkuType() == 2) {
                        viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    } else if (datas.get(position).getSkuType() == 1) {
                        // Only SKU type 1 shows a scaled price: a prepayment of 200 with a
                        // discount of 0.85 shows formatOneDecimal of 170.
                        viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(discount * datas.get(position).getPrepayment()));
                    }
                    break;
                case 2:
                    // The label is built from limitedAmount and preferentialValue, for example 100
                    // and 10. No struck price appears, and SKU types 1 and 2 both show the plain
                    // prepayment.
                    viewHolder.discountsTv.setText("满" + StringUtils2.formatOneDecimal(datas.get(position).getLimitedAmount()) + "减" + StringUtils2.formatOneDecimal(datas.get(position).getPreferentialValue()));
                    viewHolder.discountsTv.setVisibility(View.VISIBLE);
                    if (datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                        viewHolder.priceTv.setText("￥30");
                    } else if (datas.get(position).getSkuType() == 2) {
                        viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    } else if (datas.get(position).getSkuType() == 1) {
                        viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    }
                    break;
                case 3:
                    // For SKU types 0, 2 and 3, a direct reduction changes only the label; the
                    // price text is the same as without a discount.
                    viewHolder.discountsTv.setText("直减" + StringUtils2.formatOneDecimal(datas.get(position).getPreferentialValue()));
                    viewHolder.discountsTv.setVisibility(View.VISIBLE);
                    if (datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                        viewHolder.priceTv.setText("￥30");
                    } else if (datas.get(position).getSkuType() == 2) {
                        viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    } else if (datas.get(position).getSkuType() == 1) {
                        viewHolder.priceNotv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                        viewHolder.priceNotv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        viewHolder.priceNotv.setVisibility(View.VISIBLE);
                        // The original price is struck through and the reduced one is shown: a
                        // prepayment of 200 with a value of 20 shows formatOneDecimal of 180.
                        viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment() - datas.get(position).getPreferentialValue()));
                    }
                    break;
            }
        } else {
            // Without activity type 1 there is no label, and the price depends on the SKU type
            // alone, with types 1 and 2 both showing the prepayment.
            if (datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                viewHolder.priceTv.setText("￥30");
            } else if (datas.get(position).getSkuType() == 2) {
                viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
            } else if (datas.get(position).getSkuType() == 1) {
                viewHolder.priceTv.setText("￥" + StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
            }
        }

        //删除
        viewHolder.rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The swipe menu is closed before the event, so the reused row is not left open.
                viewHolder.swipeLayout.smoothCloseMenu();
                // Event code 1 carries only the position; removing the item is left to the
                // subscriber.
                EventBus.getDefault().post(new ShoppingCartEventBean(position, 1));
            }
        });

        //减数量
        viewHolder.subtractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty count is reset to 1 and explained in the shared dialog. No event is
                // posted in this case.
                if (StringUtils2.isEmpty(viewHolder.serveNumberTv.getText().toString())) {
                    viewHolder.serveNumberTv.setText("1");
                    if (basicNewDialog == null) {
                        basicNewDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    basicNewDialog.show();
                    basicNewDialog.setContent("数量最少为1哦~");
                    basicNewDialog.hideCancel();
                } else {
                    // At 1 the count stays as it is and a toast is shown, so this button never
                    // takes the count below 1.
                    if (Integer.valueOf(viewHolder.serveNumberTv.getText().toString().trim()) == 1) {
                        ToastUtils.show(context, "数量至少为1");
                    } else {
                        int n = Integer.valueOf(viewHolder.serveNumberTv.getText().toString().trim()) - 1;
                        viewHolder.serveNumberTv.setText(String.valueOf(n));
                        // Event code 2 carries the new count and the count view. For example, a
                        // count of 5 becomes 4, and 4 is posted.
                        EventBus.getDefault().post(new ShoppingCartEventBean(position, 2, n, viewHolder.serveNumberTv));
                    }
                }
            }
        });

        //加数量
        viewHolder.plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils2.isEmpty(viewHolder.serveNumberTv.getText().toString())) {
                    viewHolder.serveNumberTv.setText("1");
                    if (basicNewDialog == null) {
                        basicNewDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    basicNewDialog.show();
                    basicNewDialog.setContent("数量最少为1哦~");
                    basicNewDialog.hideCancel();
                } else {
                    // The count stops at 9999: from 9998 one tap posts 9999, and the next tap only
                    // shows the toast.
                    if (Integer.valueOf(viewHolder.serveNumberTv.getText().toString().trim()) == 9999) {
                        ToastUtils.show(context, "数量最多添加9999");
                    } else {
                        // Same event as the minus button: the text is updated first, then code 2
                        // is posted with the new count.
                        int n = Integer.valueOf(viewHolder.serveNumberTv.getText().toString().trim()) + 1;
                        viewHolder.serveNumberTv.setText(String.valueOf(n));
                        EventBus.getDefault().post(new ShoppingCartEventBean(position, 2, n, viewHolder.serveNumberTv));
                    }
                }
            }
        });

        //输入框
        viewHolder.serveNumberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is shown on each tap. It is then given the position, the current
                // count text and the count view itself.
                shoppingEditDialog = new ShoppingEditDialog(context, R.style.Custom_Dialog);
                shoppingEditDialog.show();
                shoppingEditDialog.setData(position, viewHolder.serveNumberTv.getText().toString(), viewHolder.serveNumberTv);
            }
        });

    }


    /**
     * Row views are assigned by the binding class's constructor from the row layout. That class
     * refers to these field names, so renaming a field means changing it there too.
     */
    class ShoppingCartNewViewHold extends BaseRecyclerViewHolder {

        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;
        @BindView(R.id.select_cb)
        CheckBox selectCb;
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.range_tv)
        TextView rangeTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.discounts_tv)
        TextView discountsTv;
        @BindView(R.id.price_no_tv)
        TextView priceNotv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.area_tv)
        TextView areaTv;
        @BindView(R.id.change_number_ll)
        LinearLayout changeNumberll;
        @BindView(R.id.subtract_tv)
        TextView subtractTv;
        @BindView(R.id.serve_number_tv)
        TextView serveNumberTv;
        @BindView(R.id.plus_tv)
        TextView plusTv;
        @BindView(R.id.swipe_layout)
        SwipeMenuLayout swipeLayout;
        @BindView(R.id.right_view)
        TextView rightView;

        public ShoppingCartNewViewHold(View view) {
            super(view);
        }
    }

}
