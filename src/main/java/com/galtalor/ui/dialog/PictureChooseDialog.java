/*
 * Offers a bottom dialog with camera, gallery and cancel options for picking an image. Camera and
 * gallery pass the activity and the current selection list to PictureHelper's crop calls and then
 * close the dialog; cancel only closes it.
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

public class PictureChooseDialog extends BaseDialog {


    @BindView(R.id.camera_tv)
    TextView cameraTv;
    @BindView(R.id.photo_tv)
    TextView photoTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    /**
     * Both are set only by the four-argument constructor; the other constructors leave them null,
     * and they are passed on as they are.
     */
    List<LocalMedia> selectedMedia;
    protected Activity activity;
    protected String hint;

    public PictureChooseDialog(@NonNull Context context) {
        super(context);
    }

    public PictureChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public PictureChooseDialog(@NonNull Context context, @StyleRes int themeResId, Activity activity, List<LocalMedia> selectedMedia) {
        super(context, themeResId);
        this.activity = activity;
        this.selectedMedia = selectedMedia;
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

        // Back presses and outside taps may close the sheet, the same as cancel.
        cancelable = true;
        cancelOnTouchOutside = true;
    }

    @OnClick({R.id.camera_tv, R.id.photo_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.camera_tv:
                // The stored activity, not the dialog's context, is passed on, and PictureHelper
                // gets it before the dialog is dismissed.
                PictureHelper.takeCameraCrop(activity, selectedMedia);
                dismiss();
                break;
            case R.id.photo_tv:
                PictureHelper.pickImageCrop(activity,selectedMedia);
                dismiss();
                break;
        }
    }
}
