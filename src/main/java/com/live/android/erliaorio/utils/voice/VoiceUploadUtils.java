/*
 * Uploads a recorded voice file through an ImageUploader and reports the outcome to an
 * UploadListener. The constructor wires UploadMediaListener and UploadResultCallback to call back
 * into uploadFailed and uploadSuccess, which clear isUploading. Only one upload runs at a time:
 * upLoadFile refuses with a toast while the flag is set.
 */
package com.live.android.erliaorio.utils.voice;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.image.ImageUploader;

import java.io.File;

import com.qiniu.android.storage.UpCompletionHandler;

public class VoiceUploadUtils {

    private int second;
    private String filePath;
    private boolean isUploading;
    private ImageType mType;
    private UpCompletionHandler jsonObjectRet;
    /**
     * This field is package-private because UploadMediaListener reads it to filter error codes.
     */
    ImageUploader uploadMultiMedia;
    private UploadListener uploadListener;

    public  VoiceUploadUtils(ImageType type, UploadListener listener) {
        this.mType = type;
        uploadListener = listener;
        initUpCompletionHandler();
    }

    private void initUpCompletionHandler() {
        uploadMultiMedia =  new ImageUploader(ErliaoApplication.getInstance(), new UploadMediaListener(this), mType);
        jsonObjectRet = new UploadResultCallback(this);
    }

    final void uploadFailed(String resultDesc) {
        isUploading = false;
        uploadListener.uploadFailed(resultDesc);
    }

    final void uploadSuccess(String url) {
        isUploading = false;
        // The second value passed back is the one stored by the most recent upLoadFile call.
        uploadListener.uploadSuccess(url, second);
    }

    public boolean isUploading() {
        return isUploading;
    }


    public void upLoadFile( String filePath, int second){
        // A call made during an upload is dropped, and its path and seconds are not stored.
        if (isUploading) {
            ErliaoApplication.getInstance().showToast("正在上保存，请稍后再试");
            return;
        }

        this.filePath = filePath;
        this.second = second;
        isUploading = true;
        // The type and seconds are set on the shared uploader before every upload, because it is
        // reused across calls.
        uploadMultiMedia.setUploadType(mType);
        uploadMultiMedia.setVoiceSeconds(second);
        File file = new File(filePath);
        uploadMultiMedia.upload(file, jsonObjectRet);
    }


    public interface UploadListener {
        void uploadSuccess(String data, int second);

        void uploadFailed(String result);
    }

}
