/*
 * Fills the seven view fields of an address row holder, six text views and one check box, by
 * looking each id up in the row view, and nulls them in unbind. unbind works once; a second call
 * throws because the target reference was cleared on the first.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class MyAddressAdapter$MyAddressViewHold_ViewBinding implements Unbinder {
  private MyAddressAdapter.MyAddressViewHold target;

  @UiThread
  public MyAddressAdapter$MyAddressViewHold_ViewBinding(MyAddressAdapter.MyAddressViewHold target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    target.telTv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'telTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // selectCb is the only lookup cast to CheckBox; if the view under select_cb in the layout is
    // of another type, the lookup fails instead of returning it.
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressAdapter.MyAddressViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.sexTv = null;
    target.telTv = null;
    target.addressTv = null;
    target.selectCb = null;
    target.editTv = null;
    target.deleteTv = null;
  }
}
