package com.live.android.erliaorio.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.image.CropAndSendImg;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.image.ImageUploader;
import com.live.android.erliaorio.impl.ActivityResultListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;

import org.json.JSONObject;

/**
 * Picks a picture from the system gallery or takes one with the camera, then, as set, crops it
 * (CropAndSendImg) and/or uploads it. The chosen picture goes first to onPhotoResult(uri, path),
 * which may take it over by returning true; the cropped or uploaded result (the upload reply, or
 * the local path when nothing is uploaded) then comes to onCroped. Results of the screens it
 * starts reach it through the BaseActivity given to the constructor.
 */
public class PhotoUtil implements ActivityResultListener {
    public static final int REQUEST_LIBRARY = 1001;
    public static final int REQUEST_CAMERA = 1002;
    public static final int REQUEST_CROP = 1309;

    public interface OnPhotoResult {
        /**
         * True when the receiver has dealt with the picture itself.
         */
        boolean onPhotoResult(Uri uri, String path);

        void onCroped(String result);

        void onImageError(String message, int errorCode);
    }

    Activity context;
    OnPhotoResult callback;
    private ImageType imageType = ImageType.userHead;
    private boolean needUpload = true;
    private boolean needCrop = true;
    private File cameraFile;

    public PhotoUtil() {
    }

    public PhotoUtil(BaseActivity activity, OnPhotoResult callback) {
        this.context = activity;
        this.callback = callback;
        activity.addActivityListener(this);
    }

    public void setImageType(ImageType imageType) {
        this.imageType = imageType;
    }

    public ImageType getImageType() {
        return imageType;
    }

    public void setNeedUpload(boolean needUpload) {
        this.needUpload = needUpload;
    }

    public void setNeedCrop(boolean needCrop) {
        this.needCrop = needCrop;
    }

    /**
     * Opens the system gallery from activity; the choice comes back as REQUEST_LIBRARY.
     */
    public void getLibraryPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_LIBRARY);
    }

    public void getCameraPhoto() {
        context.startActivityForResult(buildCameraIntent(), REQUEST_CAMERA);
    }

    /**
     * Takes the picture with the front camera, e.g. for a selfie check.
     */
    public void getCameraPhotoFront() {
        Intent intent = buildCameraIntent();
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1);
        intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true);
        context.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private Intent buildCameraIntent() {
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + File.separator
                + AppConstants.defaultFilePath + File.separator + "camera");
        dir.mkdirs();
        cameraFile = new File(dir, StringUtils.getRanUUID() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        return intent;
    }

    /**
     * With needCrop the picture goes to the crop screen (which uploads it when needUpload);
     * otherwise it is uploaded at once when needUpload, or handed back as it is.
     */
    public void cropPhotoOrUpload(Uri uri, Activity activity) {
        cropPhotoOrUpload(getPath(activity, uri), activity);
    }

    private void cropPhotoOrUpload(String path, Activity activity) {
        if (StringUtils.isBlank(path)) {
            if (callback != null) {
                callback.onImageError("图片读取失败", 0);
            }
            return;
        }
        if (needCrop) {
            Intent intent = new Intent(activity, CropAndSendImg.class);
            intent.putExtra("path", path);
            intent.putExtra("type", imageType);
            intent.putExtra("needUpload", needUpload);
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else if (needUpload) {
            new ImageUploader(activity, new UploadErrorCallback(this), imageType)
                    .upload(new File(path), new CropResultHandler());
        } else if (callback != null) {
            callback.onCroped(path);
        }
    }

    /**
     * Uploads the file at filePath; the server's reply comes to onPhotoResult(null, reply).
     */
    public void uploadPic(String filePath) {
        new ImageUploader(context, new UploadErrorCallback(this), imageType)
                .upload(new File(filePath), new UploadResultHandler(this));
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LIBRARY:
                if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                    onPicture(data.getData());
                }
                return true;
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK && cameraFile != null && cameraFile.exists()) {
                    onPicture(Uri.fromFile(cameraFile));
                }
                return true;
            case REQUEST_CROP:
                if (callback == null || data == null) {
                    return true;
                }
                if (resultCode == 1310) {
                    callback.onCroped(needUpload ? data.getStringExtra("json") : data.getStringExtra("info"));
                } else if (resultCode == 1311) {
                    callback.onImageError(data.getStringExtra("msg"), 0);
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return false;
    }

    private void onPicture(Uri uri) {
        String path = getPath(context, uri);
        if (callback != null && callback.onPhotoResult(uri, path)) {
            return;
        }
        cropPhotoOrUpload(path, context);
    }

    /**
     * The file path of a file:// or media content:// uri; null when it has none.
     */
    private static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Hands an upload made without cropping to onCroped, as the crop screen does.
     */
    class CropResultHandler implements UpCompletionHandler {
        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (callback == null) {
                return;
            }
            if (info.isOK()) {
                callback.onCroped(response.toString());
            } else {
                callback.onImageError(info.error == null ? "" : info.error, 0);
            }
        }
    }
}
