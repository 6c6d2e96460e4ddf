/*
 * Fills the seven view fields of SkuCommentAdapter.SkuCommentViewHold from an inflated comment
 * item and clears them on unbind. Every view is required: a missing id or a view of the wrong type
 * makes the constructor throw. The layout must therefore keep all seven ids with matching types.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.StarBar;

public class SkuCommentAdapter$SkuCommentViewHold_ViewBinding implements Unbinder {
  private SkuCommentAdapter.SkuCommentViewHold target;

  @UiThread
  public SkuCommentAdapter$SkuCommentViewHold_ViewBinding(SkuCommentAdapter.SkuCommentViewHold target,
      View source) {
    this.target = target;

    // user_avatar_sdv is looked up as a plain ImageView, which is the type the holder field
    // declares.
    target.userAvatarSdv = Utils.findRequiredViewAsType(source, R.id.user_avatar_sdv, "field 'userAvatarSdv'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.typeBrb = Utils.findRequiredViewAsType(source, R.id.type_brb, "field 'typeBrb'", StarBar.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuCommentAdapter.SkuCommentViewHold target = this.target;
    // Reading target and clearing it first makes any later unbind fail with this exception rather
    // than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userAvatarSdv = null;
    target.userNameTv = null;
    target.typeBrb = null;
    target.typeTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.replyTv = null;
  }
}
