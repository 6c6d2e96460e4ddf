/*
 * Loads a network image into a SimpleDraweeView. Once the final image is set, it resizes the view
 * to the fixed width, with a height that keeps the image's aspect ratio.
 */
package com.galtalor.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoUtils {

    /**
     * 加载网络图片，宽度固定为width，高度按图片比例计算
     */
    public static void loadUriToWidth(final SimpleDraweeView draweeView, String url, final int width) {
        // Passing the view's previous controller lets Fresco reuse it where possible instead of
        // always building a fresh one.
        draweeView.setController(Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(url))
                .setOldController(draweeView.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // A zero width would divide by zero below, so the view's size is left
                        // unchanged.
                        if (imageInfo == null || imageInfo.getWidth() == 0) {
                            return;
                        }
                        ViewGroup.LayoutParams params = draweeView.getLayoutParams();
                        params.width = width;
                        // Multiplying before dividing keeps integer precision: width 300 with a
                        // 1200×800 image gives 300*800/1200 = 200.
                        params.height = width * imageInfo.getHeight() / imageInfo.getWidth();
                        draweeView.setLayoutParams(params);
                    }
                })
                .build());
    }
}
