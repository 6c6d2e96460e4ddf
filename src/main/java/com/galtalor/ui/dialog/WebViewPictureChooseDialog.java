/*
 * Offers camera, gallery and cancel as a bottom sheet, and hands the first two to PictureHelper
 * with the stored activity and media list. Its cancel flags are false, so the cancel button is the
 * path that reports a cancel to the listener set through setCancelListener.
 */
package com.galtalor.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.dialog.BaseDialog;
import com.galtalor.utils.PictureHelper;

import java.util.List;

public class WebViewPictureChooseDialog extends BaseDialog {
    @BindView(R.id.camera_tv)
    TextView cameraTv;
    @BindView(R.id.photo_tv)
    TextView photoTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    protected Activity activity;
    protected String sourceTag;
    private CancelListener cancelListener;
    List<LocalMedia> mediaList;

    public WebViewPictureChooseDialog(@NonNull Context context) {
        super(context);
    }

    public WebViewPictureChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Only this constructor sets activity and mediaList; with the other two constructors both stay
     * null when the camera or photo action passes them on.
     */
    public WebViewPictureChooseDialog(@NonNull Context context, @StyleRes int themeResId, Activity activity
            , List<LocalMedia> mediaList) {
        super(context, themeResId);
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_picture_choose;
    }

    @Override
    public void initViews() {
        gravity = Gravity.BOTTOM;
        animated = true;
        animStyle = R.style.Custom_Dialog_Animation;
        cancelable = false;
        cancelOnTouchOutside = false;
    }

    @OnClick({R.id.camera_tv, R.id.photo_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Camera and photo both dismiss after starting the pick; they do not call the cancel
        // listener.
        switch (view.getId()) {
            case R.id.camera_tv:
                //照相机
                PictureHelper.takeCamera(activity, mediaList);
                dismiss();
                break;
            case R.id.photo_tv:
                PictureHelper.pickImage(activity, mediaList);
                dismiss();
                break;
            case R.id.cancel_tv:
                dismiss();
                // setCancelListener must have been called before cancel is tapped. The listener is
                // invoked directly, after dismiss.
                cancelListener.onCancel();
                break;
        }
    }

    public void setCancelListener(CancelListener cancellistener) {
        this.cancelListener = cancellistener;
    }

    public interface CancelListener {
        void onCancel();
    }
}
