/*
 * Launches the PictureSelector picker in one of five preset modes: camera with or without crop,
 * single gallery image with or without crop, or a gallery multi-select of up to three. Each method
 * takes the calling Activity and the list of already chosen media, builds a full option chain and
 * starts the picker with forResult. The picked media then come back to that activity's result
 * callback under PictureConfig.CHOOSE_REQUEST, so the activity must handle that request code. No
 * state is kept here; each call builds a fresh selector.
 */
package com.galtalor.utils;

import android.app.Activity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;

import java.util.List;

public class PictureHelper {

    /**
     * Opens the camera for a single image and then the crop screen; with a 1:1 ratio, a circular
     * dimmed layer and a visible frame but no grid. Passing the current list through
     * selectionMedia keeps earlier picks marked.
     */
    public static void takeCameraCrop(Activity activity, List<LocalMedia> images) {//拍照获取图片
        // The log text is the same in all five methods, so it shows which screen called but not
        // which picker was opened.
        LogUtils.logDebug(activity.getClass().getSimpleName() + "——点击添加图片图标事件——onAddPicClick()");
        // Results are compressed PNGs; the 160 by 160 override only sizes the previews Glide loads
        // in the picker.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(200)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .previewEggs(false)
                .showCropGrid(false)
                .selectionMedia(images)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Same camera setup as takeCameraCrop except enableCrop is false, so the photo comes back
     * without the crop step.
     */
    public static void takeCamera(Activity activity, List<LocalMedia> images) { //拍照获取图片
        LogUtils.logDebug(activity.getClass().getSimpleName() + "——点击添加图片图标事件——onAddPicClick()");
        // The option chain matches takeCameraCrop line for line apart from enableCrop, so changes
        // to shared options must be made in both.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(200)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .previewEggs(false)
                .showCropGrid(false)
                .selectionMedia(images)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the gallery instead of the camera, with isCamera(false) so the grid shows no capture
     * tile; one image is picked and then cropped 1:1.
     */
    public static void pickImageCrop(Activity activity, List<LocalMedia> images) {  //选择单张裁剪后图片
        LogUtils.logDebug(activity.getClass().getSimpleName() + "——点击添加图片图标事件——onAddPicClick()");
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(200)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .selectionMedia(images)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Gallery pick of one image with cropping turned off; otherwise the same options as
     * pickImageCrop.
     */
    public static void pickImage(Activity activity, List<LocalMedia> images) {  //选择单张不裁剪图片
        LogUtils.logDebug(activity.getClass().getSimpleName() + "——点击添加图片图标事件——onAddPicClick()");
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(false)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(200)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(true)
                .showCropGrid(false)
                .selectionMedia(images)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Multi-select variant: selectionMode(2) with at most three and at least one image, and
     * isCamera(true) adds a capture tile to the gallery grid. No crop options are set, and
     * enableCrop is false.
     */
    public static void pickMultipleImages(Activity activity, List<LocalMedia> images) {  //多选图片
        LogUtils.logDebug(activity.getClass().getSimpleName() + "——点击添加图片图标事件——onAddPicClick()");
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(200)
                .glideOverride(160, 160)
                .isGif(false)
                .selectionMedia(images)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
