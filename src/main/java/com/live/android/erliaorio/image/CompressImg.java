/*
 * Previews the photo named by the path extra and lets the user rotate it. On submit a
 * CompressThread scales and saves it, and the saved file is then either uploaded through
 * ImageUploader or returned as a path. Worker and upload callbacks post Messages to the inherited
 * handler, and onHandleMessage maps each code to an activity result and finishes. Several fields
 * are package-visible because CompressThread and CompressResultListener read them directly.
 */
package com.live.android.erliaorio.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.image.bitmap.BitmapProcessor;
import com.live.android.erliaorio.image.bitmap.BitmapProcessorFactory;
import com.live.android.yy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import com.qiniu.android.storage.UpCompletionHandler;

public class CompressImg extends BaseActivity implements View.OnClickListener {
    /**
     * Size in bytes (200 KiB) that loadBitmap uses to pick a sample size. Being public static and
     * not final, a change to it affects every later load.
     */
    public static int maxSize = 200 * 1024;

    ImageUploader uploader;
    private ImageView imageView;
    private ImageType imageType;

    private UpCompletionHandler imageTaskHelper;

    BitmapProcessor bitmapProcessor;
    private boolean needUpload;

    private Thread compressThread;

    Bitmap bitmap;
    Bitmap processedBitmap;

    /**
     * 发送错误消息
     */
    final void sendError() {
        // Called from CompressThread, so the error goes through the handler as code 100000 instead
        // of touching the UI.
        Message message = new Message();
        message.what = 100000;
        message.obj = "图片处理错误";
        handler.sendMessage(message);
    }

    /**
     * 从文件加载图片
     */
    private boolean loadBitmap() {

        // Reads path and needDelete from the extras. With no extras or no path nothing is decoded,
        // and the method returns whether bitmap was already set.
        Bundle bundle = this.getIntent().getExtras();
        String path = null;
        boolean needDelete = false;
        if (bundle != null) {
            path = bundle.getString("path");
            needDelete = bundle.getBoolean("needDelete", false);
        }

        if (path != null) {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(path);
                int fileSize = inputStream.available();
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                long memerySize = Runtime.getRuntime().freeMemory();
                // Only files over four times maxSize (819200 bytes) are subsampled. Example: a
                // 3000000-byte file gives 3000000/204800 = 14 by integer division, and sqrt gives
                // 3. Since (3000000/3)*5 = 5000000, the sample size rises to 4 when the heap's
                // free memory is below that.
                if (fileSize > maxSize * 4) {
                    int sampleSize = (int) Math.sqrt(fileSize / maxSize);
                    if (fileSize / sampleSize * 5 > memerySize) {
                        sampleSize++;
                    }
                    options.inSampleSize = sampleSize;
                }
                // A null decode is reported by a toast and a false return, so onCreate finishes
                // with result 1311.
                Bitmap bmp = BitmapFactory.decodeStream(inputStream, null, options);
                if (bmp == null) {
                    ErliaoApplication.getInstance().showToast("图片处理出错");
                    return false;
                }
                bitmap = bmp;
                // The source file is deleted only after a successful decode.
                if (needDelete) {
                    File file = new File(path);
                    if (file.exists()) {
                        file.delete();
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

        }
        return bitmap != null;
    }


    private void initUploader() {
        // Upload errors go to CompressResultListener and completion goes to CompressImgCallback.
        // imageType must already be read from the extras, which onCreate does before calling this.
        uploader = new ImageUploader(this, new CompressResultListener(this), imageType);
        imageTaskHelper = new CompressImgCallback(this);

    }

    private void initImageView() {
        imageView = (ImageView) findViewById(R.id.compress_img);
        imageView.setImageBitmap(bitmap);
    }

    private void initViews() {
        initImageView();
        ((TextView) findViewById(R.id.compress_tv_cancel)).setOnClickListener(this);
        ((TextView) findViewById(R.id.compress_tv_submit)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.compress_iv_turn)).setOnClickListener(this);
        bitmapProcessor = BitmapProcessorFactory.create();
        compressThread = new CompressThread(CompressImg.this);
    }

    private void startCompress() {
        showLoadingDialog("正在处理图片", R.string.loading_data);
        try {
            // A Thread can be started only once. A second submit tap makes start throw, and the
            // empty catch swallows it.
            compressThread.start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        Intent intentData = new Intent();
        switch (v.getId()) {
            case R.id.compress_tv_cancel:
                intentData.putExtra("info", 9);
                setResult(604, intentData);
                finish();
                break;
            case R.id.compress_tv_submit:
                startCompress();
                break;
            case R.id.compress_iv_turn:
                // Rotation replaces bitmap itself, so CompressThread later works from the rotated
                // image. Each tap turns it another 90 degrees.
                bitmap = rotateBitmap(bitmap, 90);
                imageView.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When loading fails, the activity finishes with code 1311 and a msg extra before any
        // layout, handler or uploader is created.
        if (!loadBitmap()) {
            Intent intentData = new Intent();
            intentData.putExtra("msg", "处理照片出错");
            setResult(1311, intentData);
            finish();
        } else {
            Bundle bundle = this.getIntent().getExtras();
            if (bundle != null) {
                // needUpload defaults to true when the extra is absent. type is null if the caller
                // passed none.
                needUpload = bundle.getBoolean("needUpload", true);
                imageType = (ImageType) bundle.get("type");
            }
            setContentView(R.layout.love_activity_compressimg);
            initHandler();
            initUploader();
            adjustStatusBar(false);
            initViews();


        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onHandleMessage(Message message) {
        super.onHandleMessage(message);
        Intent intentData = new Intent();
        switch (message.what) {
            // Code 100 comes from CompressThread with the saved file path. The path is uploaded
            // when needUpload is set; otherwise it is returned as info with result 1310.
            case 100:
                String img = (String) message.obj;
                if (needUpload) {
                    upload(new File(img));
                } else {
                    closeLoadingDelayed();
                    intentData.putExtra("info", img);
                    setResult(1310, intentData);
                    closeLoadingDelayed();
                    finish();
                }
                break;
            case 1:
                intentData = new Intent();
                Bundle bundle = message.getData();
                if (bundle != null) {
                    intentData.putExtra("json", bundle.getString("json"));
                }
                setResult(1310, intentData);
                closeLoadingDelayed();
                finish();

                break;
            // Code 100000 is the shared failure path for sendError and CompressResultListener: a
            // toast, a msg extra and result 1311.
            case 100000:
                ErliaoApplication.getInstance().showToast((String) message.obj);
                intentData = new Intent();
                intentData.putExtra("msg", (String) message.obj);
                setResult(1311, intentData);
                finish();
                break;
        }
    }

    private void upload(File file) {
        // The upload type is set from imageType before each upload. Then a loading dialog for the
        // upload is shown, and completion is reported to imageTaskHelper.
        uploader.setUploadType(imageType);
        if (file == null || !file.exists()) {
            closeLoadingDelayed();
            ErliaoApplication.getInstance().showToast("图片处理失败");
        }
        showLoadingDialog("图片上传中...", 0);
        uploader.upload(file, imageTaskHelper);
    }

    private Bitmap rotateBitmap(Bitmap b, int degrees) {
        return bitmapProcessor.rotate(b, degrees);
    }

}
