/*
 * Fills each view field of a cart row holder by looking up its id under the row's root view and
 * checking its class, then clears those fields again on unbind. The constructor has to run before
 * the holder's views are read. Unbind works only once: it drops the stored holder, so a second
 * call throws instead of clearing anything.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

public class ShoppingCartNewAdapter$ShoppingCartNewViewHold_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled and later cleared; it is set to null on unbind, which marks
     * the binding as already cleared.
     */
    private ShoppingCartNewAdapter.ShoppingCartNewViewHold target;

    /**
     * Every lookup must succeed. A missing id or a view of the wrong class makes
     * findRequiredViewAsType fail with an exception that names the quoted field, so the row layout
     * must contain all sixteen ids with these view classes.
     */
    @UiThread
    public ShoppingCartNewAdapter$ShoppingCartNewViewHold_ViewBinding(ShoppingCartNewAdapter.ShoppingCartNewViewHold target,
                                                                      View source) {
        this.target = target;

        // Lookups search only under source, so the ids must belong to the inflated row layout and
        // not to the screen around it.
        target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
        target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
        target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
        target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
        target.rangeTv = Utils.findRequiredViewAsType(source, R.id.range_tv, "field 'rangeTv'", TextView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.discountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'discountsTv'", TextView.class);
        target.priceNotv = Utils.findRequiredViewAsType(source, R.id.price_no_tv, "field 'priceNotv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
        target.changeNumberll = Utils.findRequiredViewAsType(source, R.id.change_number_ll, "field 'changeNumberll'", LinearLayout.class);
        target.subtractTv = Utils.findRequiredViewAsType(source, R.id.subtract_tv, "field 'subtractTv'", TextView.class);
        target.serveNumberTv = Utils.findRequiredViewAsType(source, R.id.serve_number_tv, "field 'serveNumberTv'", TextView.class);
        target.plusTv = Utils.findRequiredViewAsType(source, R.id.plus_tv, "field 'plusTv'", TextView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeMenuLayout.class);
        target.rightView = Utils.findRequiredViewAsType(source, R.id.right_view, "field 'rightView'", TextView.class);
    }

    /**
     * Keeps the holder in a local and nulls the field before clearing, so a repeated call hits the
     * null check and throws. Nulling every view then stops the holder from keeping the row's views
     * alive.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartNewAdapter.ShoppingCartNewViewHold target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLl = null;
        target.parentNameTv = null;
        target.selectCb = null;
        target.goodsSdv = null;
        target.rangeTv = null;
        target.nameTv = null;
        target.discountsTv = null;
        target.priceNotv = null;
        target.priceTv = null;
        target.areaTv = null;
        target.changeNumberll = null;
        target.subtractTv = null;
        target.serveNumberTv = null;
        target.plusTv = null;
        target.swipeLayout = null;
        target.rightView = null;
    }
}
