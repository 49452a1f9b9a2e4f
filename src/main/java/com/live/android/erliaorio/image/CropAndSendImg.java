/*
 * Shows the image at the path extra in a square crop view. On send it crops, then either saves the
 * crop to the SD card, compresses it with a 960-pixel limit and uploads it, or writes it through
 * ImgCacheUtil keyed by the stored user id and returns that path. Upload outcomes arrive as
 * handler messages. Code 100000 finishes with result 1311; code 1 finishes with result 1310 and
 * the json, first deleting the source when needDelete is set.
 */
package com.live.android.erliaorio.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crop.view.GestureCropImageView;
import com.crop.view.OverlayView;
import com.crop.view.TransformImageView;
import com.crop.view.UCropView;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.FileUtil;
import com.live.android.erliaorio.utils.ImgCacheUtil;
import com.live.android.erliaorio.utils.LogDataUtils;
import com.live.android.yy.R;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

import compress.image.core.ImageCompressor;
import com.qiniu.android.storage.UpCompletionHandler;

public class CropAndSendImg extends BaseActivity implements View.OnClickListener {

    private TextView cancelButton;
    private TextView sendButton;
    UCropView cropView;
    GestureCropImageView cropImageView;
    private OverlayView overlayView;

    private UpCompletionHandler imageSaver;
    ImageUploader uploader;
    private ImageType imageType;

    /**
     * Starts true, and onCreate overwrites it from the intent extra, which also defaults to true.
     */
    private boolean needUpload = true;
    private String imagePath = null;
    private boolean needDelete = false;
    /**
     * Read in initData and stays 0 when no uid is stored. It is passed as text to ImgCacheUtil in
     * saveBitmap.
     */
    private long userId;
    /**
     * Created at field initialization; CropImageListener fades cropView in from onLoadComplete.
     */
    private TransformImageView.TransformImageListener transformListener = new CropImageListener(this);

    private void initData() {
        userId = UserInfoSharedPreference.getUserInfoLong(CropAndSendImg.this, "uid", 0);
        // The uploader is built with userHead, but uploadFile sets the type to imageType from the
        // extras before each upload.
        uploader = new ImageUploader(this, new CropAndSendErrorCallback(this), ImageType.userHead);
        imageSaver = new CropAndSendSuccessCallback(this);
    }

    private void initViews() {
        cancelButton = (TextView) findViewById(R.id.cropimg_btn_cancel);
        sendButton = (TextView) findViewById(R.id.cropimg_btn_send);

        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        ((ImageView) findViewById(R.id.img_iv_rotation)).setOnClickListener(this);

        cropView = (UCropView) findViewById(R.id.crop_image);

        cropImageView = cropView.getCropImageView();
        overlayView = cropView.getOverlayView();

        cropImageView.setPadding(0, 0, 0, 0);
        overlayView.setPadding(0, 0, 0, 0);
        cropImageView.setScaleEnabled(true);


        cropImageView.setRotateEnabled(true);
        // The overlay dims the area outside a rectangular frame and draws no grid. With aspect
        // ratio 1, the crop area is square.
        overlayView.setDimmedColor(Color.parseColor("#AA000000"));
        overlayView.setOvalDimmedLayer(false);
        overlayView.setShowCropFrame(true);
        overlayView.setShowCropGrid(false);
        cropImageView.setTransformImageListener(transformListener);
        cropImageView.setTargetAspectRatio(1f);
        try {
            // Errors here are only printed, and the activity stays open.
            Uri mÄSourceUri = Uri.parse("file://" + imagePath);
            cropImageView.setImageUri(mÄSourceUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        Intent intentData = new Intent();
        switch (v.getId()) {
            case R.id.cropimg_btn_send:
                Bitmap bitmap = cropImageView.cropImage();
                if (needUpload) {
                    File file = FileUtil.saveBitmapToSdCard(bitmap);
                    if (file == null) {
                        showMessage("图片保存失败，请重新尝试");
                        return;
                    }
                    // compressFile deletes the original only on success, so when it returns null
                    // the uncompressed SD-card file is still there to upload.
                    File zipfile = compressFile(file);
                    if (zipfile != null) {
                        uploadFile(zipfile);
                    } else {
                        uploadFile(file);
                    }
                } else {
                    // Flag 3 is passed to ImgCacheUtil unchanged, as CompressThread also does.
                    String rt = saveBitmap(3, bitmap);
                    intentData.putExtra("info", rt);
                    setResult(1310, intentData);
                    closeLoadingDelayed();
                    finish();
                }
                break;
            case R.id.cropimg_btn_cancel:
                // Cancel sets no result, so the caller receives RESULT_CANCELED with no data.
                closeLoadingDelayed();
                finish();
                break;
            case R.id.img_iv_rotation:
                // Rotation is applied to the crop view's image, not to a separate bitmap.
                cropImageView.postRotate(90);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            imagePath = bundle.getString("path");
            needDelete = bundle.getBoolean("needDelete", false);
            // type may be absent, which leaves imageType null when uploadFile sets it on the
            // uploader.
            imageType = (ImageType) bundle.get("type");
        }
        setContentView(R.layout.love_activity_crop_send_img);
        adjustStatusBar(false);
        needUpload = getIntent().getBooleanExtra("needUpload", true);

        // initViews relies on imagePath read above. initData creates the uploader and callbacks
        // that the send button uses.
        initViews();
        initHandler();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    private void uploadFile(File file) {
        uploader.setUploadType(imageType);
        // A null or missing file ends with a toast and no upload.
        if (file == null || !file.exists()) {
            closeLoadingDelayed();
            ErliaoApplication.getInstance().showToast("图片处理失败");
            return;
        }
        showLoadingDialog("图片上传中...", 0);
        uploader.upload(file, imageSaver);
    }


    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        // The loading dialog is closed for every message code before the code is handled.
        closeLoadingDelayed();
        switch (message.what) {
            case 100000:
                ErliaoApplication.getInstance().showToast((String) message.obj);
                Intent intentData = new Intent();
                intentData.putExtra("msg", (String) message.obj);
                setResult(1311, intentData);
                finish();
                break;
            case 1:
                intentData = new Intent();
                Bundle bundle = message.getData();
                if (bundle != null) {
                    intentData.putExtra("json", bundle.getString("json"));
                }
                setResult(1310, intentData);
                closeLoadingDelayed();
                // The source image is deleted only after a code-1 result, so a failed upload
                // leaves it in place.
                if (needDelete) {
                    File file = new File(imagePath);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                finish();
                break;
        }
    }

    private File compressFile(File file) {

        try {
            // Limits the output to 960 pixels on each side. The input file is deleted only after
            // compressToFile returns, and any exception yields null.
            ImageCompressor compressor = new ImageCompressor(this);
            compressor.setMaxWidth(960);
            compressor.setMaxHeight(960);
            File targetFile = compressor.compressToFile(file);
            file.delete();
            return targetFile;
        } catch (Exception e) {
            return null;
        }
    }

    private String saveBitmap(int flag, Bitmap bitmap) {
        // A null crop yields an empty string, which onClick returns as info.
        if (bitmap == null) {
            return "";
        }
        ImgCacheUtil util = new ImgCacheUtil(userId + "");
        String rt = util.writeBitmapToFile(flag, bitmap);
        LogDataUtils.printlnData("rt" + rt);
        return rt;
    }

}
