/*
 * Binds shopping cart entries to list rows. The base adapter inflates item_shopping_cart through
 * createView, wraps it in a ShoppingCartViewHold through createViewHolder, and calls showDatas for
 * each position. showDatas fills names, counts, image, discount and price labels, and sets the
 * row's click handlers. Apart from the selected flag, the handlers do not change the data list;
 * they post ShoppingCartEventBean objects on the default EventBus with code 1 for delete, 2 for a
 * changed count and 3 for selection, and a receiver elsewhere acts on them. selectedPosition, set
 * from outside, splits the rows into normal ones and grayed ones, and all rows share one lazily
 * created dialog.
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
import android.widget.EditText;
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
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCartAdapter extends BaseRecyclerAdapter<ShoppingCartsBean> {
    /**
     * Prefix for the debug log lines written while binding and selecting.
     */
    private final String                   tag      = getClass().getSimpleName();
    /**
     * Created the first time any row finds an empty count field, then reused by every row and
     * every button.
     */
    private              BasicNewDialog    dialog;
    /**
     * 从该位置起的条目置灰，并在该位置显示作用范围
     */
    private              int               selectedPosition =-1;

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    /**
     * Stores the value only and does not refresh the list, so rows already bound keep their old
     * look until they are bound again.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    protected BaseRecyclerViewHolder createViewHolder(View view, int viewType) {
        return new ShoppingCartViewHold(view);
    }

    @Override
    protected View createView(Context context, ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, parent, false);
    }

    @Override
    protected void showDatas(BaseRecyclerViewHolder viewHolder, final int position, final List<ShoppingCartsBean> datas) {
        final ShoppingCartViewHold holder = (ShoppingCartViewHold) viewHolder;
        LogUtils.logDebug(tag+"——id——"+datas.get(position).getId());
        //设置作用范围是否展示
        holder.scopeLl.setVisibility(selectedPosition==position?View.VISIBLE:View.GONE);
        // Example: with selectedPosition 3, rows 0 to 2 get a white background with the checkbox
        // and count controls visible, and rows 3 onward get the gray background with both hidden.
        if (position>=selectedPosition){
            holder.itemLl.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_f0));
            holder.selectCb.setVisibility(View.GONE);
            holder.changeNumberll.setVisibility(View.GONE);
            holder.lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }else {
            holder.itemLl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.selectCb.setVisibility(View.VISIBLE);
            holder.changeNumberll.setVisibility(View.VISIBLE);
            holder.lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.xml_background));
        }

        holder.parentNameTv.setText(datas.get(position).getParentName());
        // Every bind resets the row to display mode with the 编辑 label, so a recycled holder never
        // keeps an edit panel opened for another item.
        holder.completeLl.setVisibility(View.VISIBLE);
        holder.editLl.setVisibility(View.GONE);
        holder.editTv.setText("编辑");
        // The mode is read back from the label text: 编辑 opens the edit panel and relabels to 完成,
        // and 完成 checks the entered count before closing the panel.
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.editTv.getText().toString().trim().equals("编辑")) {
                    holder.editTv.setText("完成");
                    holder.completeLl.setVisibility(View.GONE);
                    holder.editLl.setVisibility(View.VISIBLE);
                } else if (holder.editTv.getText().toString().trim().equals("完成")) {
                    // An empty count is reset to 1 and a warning dialog is shown. The row stays in
                    // edit mode, so the user has to press 完成 again to confirm.
                    if (StringUtils2.isEmpty(holder.serveNumberTv.getText().toString())) {
                        holder.serveNumberTv.setText("1");
                        if (dialog == null) {
                            dialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                        }
                        dialog.show();
                        dialog.setContent("数量最少为1哦~");
                        dialog.hideCancel();
                    } else {
                        //完成
                        holder.editTv.setText("编辑");
                        holder.completeLl.setVisibility(View.VISIBLE);
                        holder.editLl.setVisibility(View.GONE);
                        // numberTv holds the count shown at bind time and serveNumberTv the edited
                        // one. For example, 2 edited to 5 posts code 2 with 5 and the numberTv
                        // view, while 2 left at 2 posts nothing.
                        int num = Integer.valueOf(holder.numberTv.getText().toString().trim());
                        int newNum = Integer.valueOf(holder.serveNumberTv.getText().toString().trim());
                        if (newNum != num)
                            EventBus.getDefault().post(new ShoppingCartEventBean(position, 2, newNum, holder.numberTv));
                    }
                }
            }
        });
        holder.goodsSdv.setImageURI(Uri.parse(datas.get(position).getLogoUrl()));
        holder.selectCb.setChecked(datas.get(position).isChoose());
        // A click listener is used rather than a check-change listener, so the setChecked call
        // during binding above posts no event.
        holder.selectCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.selectCb.isChecked()) {
                    LogUtils.logDebug(tag+"——选中——"+position);
                    // The flag is written into the data list itself, so the checkbox keeps its
                    // state when the row is bound again. A code 3 event with the new state
                    // follows.
                    datas.get(position).setChoose(true);
                } else {
                    LogUtils.logDebug(tag+"——取消选中——"+position);
                    datas.get(position).setChoose(false);
                }
                EventBus.getDefault().post(new ShoppingCartEventBean(position,3,holder.selectCb.isChecked()));
            }
        });
        holder.nameTv.setText(datas.get(position).getName());
        holder.numberTv.setText(String.valueOf(datas.get(position).getCount()));
        // Both discount views are hidden on every bind and only the activity branches below reveal
        // them, so a recycled row never shows another item's discount.
        holder.discountsTv.setVisibility(View.INVISIBLE);
        holder.priceNotv.setVisibility(View.GONE);
        // activityType holds tokens separated by "、", and only an exact token "1" enables the
        // discount branch. For example, "2、1" matches but "12" does not.
        List<String> strings = Arrays.asList(datas.get(position).getActivityType().split("、"));
        if (strings.contains("1")){
            switch (datas.get(position).getPreferentialModeCode()){
                case 1:
                    // Mode 1 stores a percentage. For a value of 85, f is 0.85 and the label reads
                    // 限时8.5折. For skuType 1 the price becomes prepayment × f, so 200 gives 170,
                    // with 200 struck through beside it.
                    float f = (float)datas.get(position).getPreferentialValue()/100;
                    holder.discountsTv.setText("限时"+StringUtils2.formatOneDecimal(f*10)+"折");
                    holder.discountsTv.setVisibility(View.VISIBLE);
                    holder.priceNotv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    // setFlags replaces all paint flags, so anti-aliasing is passed together with
                    // the strike-through flag.
                    holder.priceNotv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.priceNotv.setVisibility(View.VISIBLE);
                    // skuType 0 and 3 always show a fixed ￥30 whatever the discount, and skuType 2
                    // shows the prepayment unchanged.
                    if(datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                        holder.priceTv.setText("￥30");
                    } else if(datas.get(position).getSkuType() == 2) {
                        holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    } else if(datas.get(position).getSkuType() == 1) {
                        holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()*f));
                    }
                    break;
                case 2:
                    // Mode 2 shows the threshold and the reduction in the label only. The price
                    // shown is still the plain prepayment for skuType 1 and 2.
                    holder.discountsTv.setText("满"+StringUtils2.formatOneDecimal(datas.get(position).getLimitedAmount())+"减"+StringUtils2.formatOneDecimal(datas.get(position).getPreferentialValue()));
                    holder.discountsTv.setVisibility(View.VISIBLE);
                    if(datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                        holder.priceTv.setText("￥30");
                    } else if(datas.get(position).getSkuType() == 2) {
                        holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    } else if(datas.get(position).getSkuType() == 1) {
                        holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    }
                    break;
                case 3:
                    // Mode 3 lowers the price only for skuType 1: the prepayment is struck through
                    // and the price shows prepayment minus the value, for example 200 − 30 = 170.
                    holder.discountsTv.setText("直减"+StringUtils2.formatOneDecimal(datas.get(position).getPreferentialValue()));
                    holder.discountsTv.setVisibility(View.VISIBLE);
                    if(datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                        holder.priceTv.setText("￥30");
                    } else if(datas.get(position).getSkuType() == 2) {
                        holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                    } else if(datas.get(position).getSkuType() == 1) {
                        holder.priceNotv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
                        holder.priceNotv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        holder.priceNotv.setVisibility(View.VISIBLE);
                        holder.priceTv.setText("￥"+ StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()-datas.get(position).getPreferentialValue()));
                    }
                    break;
            }
        }else {
            // Without activity "1" the same per-skuType price rules apply, with no discount shown.
            if(datas.get(position).getSkuType() == 0 || datas.get(position).getSkuType() == 3) {
                holder.priceTv.setText("￥30");
            } else if(datas.get(position).getSkuType() == 2) {
                holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
            } else if(datas.get(position).getSkuType() == 1) {
                holder.priceTv.setText("￥"+StringUtils2.formatOneDecimal(datas.get(position).getPrepayment()));
            }
        }
        holder.areaTv.setText(datas.get(position).getCityName()+"-"+datas.get(position).getAreaName());
        holder.name1Tv.setText(datas.get(position).getName());
        // The edit field starts from the stored count on each bind, so unsaved edits left in a
        // recycled holder are discarded.
        holder.serveNumberTv.setText(String.valueOf(datas.get(position).getCount()));
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only code 1 and the position are posted; removing the item and refreshing the
                // list is left to the receiver.
                EventBus.getDefault().post(new ShoppingCartEventBean(position, 1));
            }
        });

        // Minus and plus change only the edit field. The count event is sent later, when 完成 is
        // pressed.
        holder.subtractTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils2.isEmpty(holder.serveNumberTv.getText().toString())) {
                    holder.serveNumberTv.setText("1");
                    if (dialog == null) {
                        dialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    dialog.show();
                    dialog.setContent("数量最少为1哦~");
                    dialog.hideCancel();
                } else {
                    int num = Integer.valueOf(holder.serveNumberTv.getText().toString().trim());
                    // The count never goes below 1: at 1 a toast is shown and the field stays
                    // unchanged.
                    if (num ==1){
                        ToastUtils.show(context,"数量至少为1");
                        return;
                    }
                    num--;
                    holder.serveNumberTv.setText(String.valueOf(num));
                }
            }
        });
        holder.plusTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils2.isEmpty(holder.serveNumberTv.getText().toString())) {
                    holder.serveNumberTv.setText("1");
                    if (dialog == null) {
                        dialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                    }
                    dialog.show();
                    dialog.setContent("数量最少为1哦~");
                    dialog.hideCancel();
                } else {
                    int num = Integer.valueOf(holder.serveNumberTv.getText().toString().trim());
                    // Plus has no upper limit and simply adds one to the entered number.
                    num++;
                    holder.serveNumberTv.setText(String.valueOf(num));
                }
            }
        });
    }

    /**
     * 接口
     */
    public interface ShoppingCartListener {
    }


    /**
     * 视图缓存类
     */
    class ShoppingCartViewHold extends BaseRecyclerViewHolder {

        /**
         * Each field is filled by the generated
         * ShoppingCartAdapter$ShoppingCartViewHold_ViewBinding, so field names and types must
         * match what that class assigns.
         */
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        //作用范围
        @BindView(R.id.scope_ll)
        LinearLayout scopeLl;
        @BindView(R.id.parent_name_tv)
        TextView parentNameTv;

        @BindView(R.id.edit_tv)
        TextView editTv;
        @BindView(R.id.select_cb)
        CheckBox selectCb;
        @BindView(R.id.goods_sdv)
        SimpleDraweeView goodsSdv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.number_tv)
        TextView numberTv;
        @BindView(R.id.discounts_tv)
        TextView discountsTv;
        @BindView(R.id.price_no_tv)
        TextView priceNotv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.area_tv)
        TextView areaTv;
        @BindView(R.id.complete_ll)
        LinearLayout completeLl;
        @BindView(R.id.name1_tv)
        TextView name1Tv;
        @BindView(R.id.change_number_ll)
        LinearLayout changeNumberll;
        @BindView(R.id.subtract_tv)
        TextView subtractTv;
        @BindView(R.id.serve_number_tv)
        EditText serveNumberTv;
        @BindView(R.id.plus_tv)
        TextView plusTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.edit_ll)
        LinearLayout editLl;

        public ShoppingCartViewHold(View view) {
            super(view);
        }
    }
}
