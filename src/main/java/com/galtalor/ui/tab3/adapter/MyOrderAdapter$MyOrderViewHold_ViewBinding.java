/*
 * Fills the fourteen view fields of an order row holder from the row view by id, casting each to
 * TextView, SimpleDraweeView, LinearLayout or RelativeLayout as the field requires, and nulls all
 * of them in unbind. MyOrderAdapter.showDatas writes to these fields without null checks, so each
 * lookup must succeed. unbind must come after the constructor and may run only once.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class MyOrderAdapter$MyOrderViewHold_ViewBinding implements Unbinder {
  private MyOrderAdapter.MyOrderViewHold target;

  @UiThread
  public MyOrderAdapter$MyOrderViewHold_ViewBinding(MyOrderAdapter.MyOrderViewHold target,
      View source) {
    this.target = target;

    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    // goodsSdv is the Fresco image view that showDatas feeds a Uri; the lookup fails if the view
    // under goods_sdv is not a SimpleDraweeView.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
    target.downTimeTv = Utils.findRequiredViewAsType(source, R.id.down_time_tv, "field 'downTimeTv'", TextView.class);
    target.appointedTimeTv = Utils.findRequiredViewAsType(source, R.id.appointed_time_tv, "field 'appointedTimeTv'", TextView.class);
    target.repairAddressTv = Utils.findRequiredViewAsType(source, R.id.repair_address_tv, "field 'repairAddressTv'", TextView.class);
    target.bottomLeftll = Utils.findRequiredViewAsType(source, R.id.bottom_left_ll, "field 'bottomLeftll'", LinearLayout.class);
    target.prepaymentStatusTv = Utils.findRequiredViewAsType(source, R.id.prepayment_status_tv, "field 'prepaymentStatusTv'", TextView.class);
    target.prepaymentTv = Utils.findRequiredViewAsType(source, R.id.prepayment_tv, "field 'prepaymentTv'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.incidentOneTv = Utils.findRequiredViewAsType(source, R.id.incident_one_tv, "field 'incidentOneTv'", TextView.class);
    target.incidentTwoTv = Utils.findRequiredViewAsType(source, R.id.incident_two_tv, "field 'incidentTwoTv'", TextView.class);
    target.bottomRl = Utils.findRequiredViewAsType(source, R.id.bottom_rl, "field 'bottomRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local and clears the field first, so a repeated unbind hits the null
    // check and throws instead of clearing twice.
    MyOrderAdapter.MyOrderViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields mirror the constructor's lookups one for one; a new @BindView field needs
    // both a lookup line above and a null line here.
    target.orderNoTv = null;
    target.statusNameTv = null;
    target.goodsSdv = null;
    target.skuNameTv = null;
    target.downTimeTv = null;
    target.appointedTimeTv = null;
    target.repairAddressTv = null;
    target.bottomLeftll = null;
    target.prepaymentStatusTv = null;
    target.prepaymentTv = null;
    target.hintTv = null;
    target.incidentOneTv = null;
    target.incidentTwoTv = null;
    target.bottomRl = null;
  }
}
