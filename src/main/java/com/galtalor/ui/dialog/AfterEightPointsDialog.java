/*
 * Shows a message with cancel and affirm buttons in the dialog_basic layout, and passes affirm
 * clicks to an optional OnAffirmListener. initViews turns off closing by back press and by outside
 * touch, so only the two buttons close the dialog. Callers set the text with setContent, may
 * remove cancel with hideCancel, and register the listener with setOnAffirmListener. Clicks on
 * either button arrive in onViewClicked.
 */
package com.galtalor.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;

public class AfterEightPointsDialog extends BaseDialog {

    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;

    /**
     * Null until setOnAffirmListener is called. A later call replaces the earlier listener, and
     * passing null makes affirm a plain close again.
     */
    private AfterEightPointsDialog.OnAffirmListener callback;

    public AfterEightPointsDialog(@NonNull Context context) {
        super(context);
    }

    public AfterEightPointsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_basic;
    }

    @Override
    public void initViews() {
        cancelable= false;
        cancelOnTouchOutside=false;

    }


    public void setContent(String content){
        contentTv.setText(content);
    }

    /**
     * Leaves affirm as the only way to close the dialog, because initViews turns off the other two
     * ways.
     */
    public void hideCancel(){
        cancelTv.setVisibility(View.GONE);
    }



    @OnClick({R.id.cancel_tv, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:

                dismiss();
                break;
            case R.id.affirm_tv:
                // dismiss runs before onAffirm, so the listener is called with the dialog already
                // closing. Without a listener, affirm only closes the dialog.
                dismiss();
                if (callback != null) {
                    callback.onAffirm();
                }

                break;

        }
    }


    public void setOnAffirmListener(AfterEightPointsDialog.OnAffirmListener callback) {
        this.callback = callback;
    }

    public interface OnAffirmListener {

        void onAffirm();
    }


}
