// Stand-in for PictureSelector 2.x's PictureSelector: picks go through the system's gallery and
// camera, and results are copied to the app's cache as files.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the pick in static state rather than in the result Intent. obtainMultipleResult rebuilds
 * the result from the URIs in the Intent and the last model that called forResult, not from the
 * LocalMedia list the library puts in the result. It copies content URIs into the cache and
 * shrinks large images with its own scaling, so duration stays 0 and nothing is cropped. The
 * preview shows only the one image at position in a full-screen dialog, and audio plays through a
 * VideoView, where the library opens its own preview and player screens.
 */
public class PictureSelector {

    /**
     * The options of the last pick started, read back when its result arrives.
     */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * Reads the files chosen in the gallery (getData or getClipData) or the photo just taken,
     * up to maxSelectNum in all.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel model = pending;
        if (model == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (model.cameraUri != null) {
            uris.add(model.cameraUri);
        }
        if (model.selectionMode == PictureConfig.MULTIPLE) {
            result.addAll(model.selectionMedia);
        }
        for (int i = 0; i < uris.size() && result.size() < model.maxSelectNum; i++) {
            try {
                result.add(toLocalMedia(model, uris.get(i), i));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private static LocalMedia toLocalMedia(PictureSelectionModel model, Uri uri, int index) throws IOException {
        ContentResolver resolver = appContext.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = "image/jpeg";
        }
        String path;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            File file = new File(appContext.getCacheDir(), "picture_" + System.currentTimeMillis() + "_" + index);
            InputStream in = resolver.openInputStream(uri);
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            out.close();
            path = file.getPath();
        }
        LocalMedia media = new LocalMedia(path, 0, PictureMimeType.isPictureType(type), type);
        if (model.compress && PictureMimeType.isPictureType(type) == PictureConfig.TYPE_IMAGE) {
            media.setCompressPath(compress(path, model.minimumCompressSize));
            media.setCompressed(true);
        }
        return media;
    }

    /**
     * Files above minimumSizeKb are scaled to at most 1280 px on the long side and saved as JPEG.
     */
    private static String compress(String path, int minimumSizeKb) throws IOException {
        File source = new File(path);
        if (source.length() <= minimumSizeKb * 1024L) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File target = new File(appContext.getCacheDir(), "compress_" + source.getName() + ".jpg");
        OutputStream out = new FileOutputStream(target);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        out.close();
        bitmap.recycle();
        return target.getPath();
    }

    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(BitmapFactory.decodeFile(media.isCompressed() ? media.getCompressPath() : media.getPath()));
        showFullScreen(imageView);
    }

    public void externalPictureVideo(String path) {
        playInDialog(path);
    }

    public void externalPictureAudio(String path) {
        playInDialog(path);
    }

    private void playInDialog(String path) {
        VideoView videoView = new VideoView(activity);
        videoView.setVideoPath(path);
        showFullScreen(videoView).setOnDismissListener(d -> videoView.stopPlayback());
        videoView.start();
    }

    private Dialog showFullScreen(View content) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(content);
        content.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }
}
