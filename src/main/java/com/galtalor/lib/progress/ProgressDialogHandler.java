/*
 * Android Handler that shows and hides one loading dialog in response to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, running both on the handler's thread. The pd field is the
 * shared state: a show creates and displays a dialog only when none exists, and a dismiss hides it
 * and clears the field so the next show builds a new one. Cancelling the dialog, such as with the
 * back key, is forwarded to the ProgressCancelListener given at construction.
 */
package com.galtalor.lib.progress;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.galtalor.utils.LogUtils;
import com.galtalor.widget.CustomProgress;

public class ProgressDialogHandler extends Handler {
    private String TAG = "ProgressDialogHandler";
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private CustomProgress pd;

    private Context context;
    private boolean cancelable;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context,   ProgressCancelListener mProgressCancelListener ) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
    }

    private void initProgressDialog(){
        // A second show message while a dialog exists does nothing, because the show call sits
        // inside this block.
        if (pd == null) {
            pd = CustomProgress.newInstance(context,"加载中...",true,null);
              pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialog) {
                      LogUtils.logDebug(TAG+"——监听返回键——");
                      // The owner decides what cancelling means, for example stopping the request
                      // the dialog stands for.
                      mProgressCancelListener.onCancelProgress();
                  }
              });
            pd.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtils.logDebug(TAG+"——Dialog消失——");
                }
            });

            // The context is cast to Activity, so a non-Activity context throws ClassCastException
            // here; a dialog is not shown on a finishing Activity, whose window can no longer take
            // one.
            if (!pd.isShowing()&&pd!=null&&!((Activity)context).isFinishing()) {
                pd.show();
            }
        }
    }

    private void dismissProgressDialog(){
        if (pd != null) {
            if (pd.isShowing()) {
                LogUtils.logDebug(TAG+"——dismissProgressDialog（）——"+((Activity)context).getClass());
                pd.dismiss();
            }
            // Cleared even when the dialog was not showing, so a later show message always builds
            // a fresh dialog.
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
