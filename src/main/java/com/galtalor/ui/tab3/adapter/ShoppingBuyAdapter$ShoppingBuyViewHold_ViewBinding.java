/*
 * Looks up each view field of a ShoppingBuyAdapter row holder in the row view by its resource id,
 * and clears those fields again on unbind. The constructor fills all thirteen fields at once and
 * keeps the holder. Unbind needs that holder to still be set and then drops it, so it can run only
 * after construction, and a second unbind throws.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class ShoppingBuyAdapter$ShoppingBuyViewHold_ViewBinding implements Unbinder {
   /**
    * The holder whose fields were filled. It is null once unbind has run, which is how a repeated
    * unbind is caught.
    */
   private ShoppingBuyAdapter.ShoppingBuyViewHold holder;

   @UiThread
   public ShoppingBuyAdapter$ShoppingBuyViewHold_ViewBinding(ShoppingBuyAdapter.ShoppingBuyViewHold target, View source) {
      this.holder = target;
      target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
      target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
      target.categoryNumberTv = Utils.findRequiredViewAsType(source, R.id.category_number_tv, "field 'categoryNumberTv'", TextView.class);
      target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
      target.doorTimeLl = Utils.findRequiredViewAsType(source, R.id.door_time_ll, "field 'doorTimeLl'", LinearLayout.class);
      target.moneyNameTv = Utils.findRequiredViewAsType(source, R.id.money_name_tv, "field 'moneyNameTv'", TextView.class);
      target.moneyNoTv = Utils.findRequiredViewAsType(source, R.id.money_no_tv, "field 'moneyNoTv'", TextView.class);
      target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
      target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
      target.discountLl = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
      target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", EditText.class);
      target.descriptionNumTv = Utils.findRequiredViewAsType(source, R.id.description_num_tv, "field 'descriptionNumTv'", TextView.class);
      target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The holder is read and nulled before its fields are cleared, so a second call finds null
      // and throws instead of clearing again.
      ShoppingBuyAdapter.ShoppingBuyViewHold target = this.holder;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.holder = null;
         // Every field set by the constructor is nulled here, so any later use of these views
         // through the holder sees null.
         target.orderNumTv = null;
         target.categoryTv = null;
         target.categoryNumberTv = null;
         target.timeTv = null;
         target.doorTimeLl = null;
         target.moneyNameTv = null;
         target.moneyNoTv = null;
         target.moneyTv = null;
         target.discountTv = null;
         target.discountLl = null;
         target.descriptionEt = null;
         target.descriptionNumTv = null;
         target.imageRv = null;
      }
   }
}
