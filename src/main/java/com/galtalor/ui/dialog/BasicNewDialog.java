/*
 * Shows a title, a message and two buttons in the dialog_two_basic layout, and reports button
 * clicks through EventBus as AllDialogEventBean objects tagged with the constructor's type. A type
 * of 0, the default in the shorter constructors, means neither button posts anything. Either
 * button dismisses the dialog first. Affirm then posts (type, 1) for any non-zero type, while
 * cancel posts (type, 2) only for type 5.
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
import com.galtalor.bean.event.AllDialogEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 带标题的双按钮对话框
 */
public class BasicNewDialog extends BaseDialog {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.affirm_tv)
    TextView affirmTv;
    /**
     * The event tag for both buttons. A value of 0 turns posting off.
     */
    private int type;

    public BasicNewDialog(@NonNull Context context) {
        super(context);
        this.type = 0;
    }

    public BasicNewDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.type = 0;
    }


    public BasicNewDialog(@NonNull Context context, @StyleRes int themeResId, int type) {
        super(context, themeResId);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_two_basic;
    }

    @Override
    public void initViews() {
        //点击空白处是否能消失
        cancelable = true;
        //点击边界外是否能够消失
        cancelOnTouchOutside = true;
    }

    public void setTitle(String title){
        titleTv.setText(title);
    }


    public void setContent(String content){
        contentTv.setText(content);
    }

    public void setCancelText(String content){
        cancelTv.setText(content);
    }
    public void setAffirmText(String content){
        affirmTv.setText(content);
    }

    public void hideCancel(){
        cancelTv.setVisibility(View.GONE);
        // Affirm also takes a different background drawable once it is the only button left.
        affirmTv.setBackgroundResource(R.drawable.shape_circular_orange_ban1);
    }

    /**
     * Unlike the fields set in initViews, this applies through the Dialog setters at call time.
     * Passing false leaves only the buttons to close the dialog.
     */
    public void setDismissible(boolean cancel) {
        setCancelable(cancel);
        setCanceledOnTouchOutside(cancel);
    }

    @OnClick({R.id.cancel_tv, R.id.affirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                if (type != 0) {
                    switch (type) {
                        // Only type 5 reports cancel. For any other non-zero type, such as 3,
                        // cancel just closes.
                        case 5:
                            EventBus.getDefault().post(new AllDialogEventBean(type, 2));
                            break;
                        default:

                            break;
                    }
                }
                break;
            case R.id.affirm_tv:
                dismiss();

                if (type != 0) {

                    // Every non-zero type reaches default, so affirm with type 7 posts
                    // AllDialogEventBean(7, 1).
                    switch (type) {

                        default:

                            EventBus.getDefault().post(new AllDialogEventBean(type, 1));
                            break;
                    }


                }
                break;
        }
    }


}
