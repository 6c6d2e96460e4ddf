/*
 * Dialog that announces an app update. setUpdateInfo fills in the title and message and, based on
 * the type, decides whether the user can close the dialog. The update button and the close icon
 * both dismiss it. Each then posts a NewVersionEventBean, true for update and false for close, and
 * a subscriber decides what happens next.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.bean.event.NewVersionEventBean;

import org.greenrobot.eventbus.EventBus;

public class NewVersionDialog extends BaseDialog {
  @BindView(R.id.goods_sdv)
  SimpleDraweeView goodsSdv;
  @BindView(R.id.update_title_tv)
  TextView updateTitleTv;
  @BindView(R.id.update_message_tv)
  TextView updateMessageTv;
  /**
   * The field is spelled updatTv, unlike its id, and the binding uses that spelling.
   */
  @BindView(R.id.update_tv)
  TextView updatTv;
  @BindView(R.id.close_iv)
  ImageView closeIv;

  public NewVersionDialog(@NonNull Context context) {
    super(context);
  }

  public NewVersionDialog(@NonNull Context context, @StyleRes int themeResId) {
    super(context, themeResId);
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_new_version;
  }

  /**
   * Left empty because setUpdateInfo sets the close flags and the icon, so it must run after the
   * views are bound.
   */
  @Override
  public void initViews() {
  }

  public void setUpdateInfo(String title, String msg, int type) {
    updateTitleTv.setText(title);
    // Turns each literal backslash-n pair into a real line break, so the text "A\nB" written with
    // those two characters shows as two lines.
    updateMessageTv.setText(msg.replace("\\n", "\n"));

    // type 2: the update cannot be skipped
    if (type == 2) {
      cancelable = false;
      cancelOnTouchOutside = false;
      closeIv.setVisibility(View.GONE);
    } else {
      // Other types keep the back-key flag on but still turn outside touches off, and they show
      // the close icon.
      cancelable = true;
      cancelOnTouchOutside = false;
      closeIv.setVisibility(View.VISIBLE);
    }
  }

  @OnClick({R.id.close_iv, R.id.update_tv})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.update_tv:
        // In both branches dismiss runs before the event is posted, so subscribers receive it
        // after the dialog has started closing.
        dismiss();
        EventBus.getDefault().post(new NewVersionEventBean(true));
        break;
      case R.id.close_iv:
        dismiss();
        EventBus.getDefault().post(new NewVersionEventBean(false));
        break;
    }
  }
}
