/*
 * Runs a two-step upload. upload() first asks the server for a token with request id 1204. When
 * that reply reaches handleResult, the token, user credentials and type-specific fields are packed
 * into params, and the target URL is posted to an UploadResultHandler on the main looper. The
 * file, callback, params and UploadManager are kept in package-visible fields. Errors pass
 * straight through to the caller's listener.
 */
package com.live.android.erliaorio.image;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.live.android.erliaorio.app.AppConstants;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.UploadRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;

public class ImageUploader implements ResultListener {
    String token;
    File uploadFile;
    Map<String,String> params = new HashMap<>();
    UploadManager uploader;
    UpCompletionHandler callback;
    private ImageType uploadType;
    private long uid;
    private String loginKey;
    private ResultListener listener;
    private Handler handler;
    private int voiceSeconds;
    private long toUid;

    /**
     * Reads uid and loginKey once from stored user info, falling back to 0 and an empty string. It
     * builds the UploadManager against a fixed zone, and the result handler runs on the main
     * looper.
     */
    public ImageUploader(Context mContext,final ResultListener listener,final ImageType  uploadType){
        this.listener=listener;
        this.uid= UserInfoSharedPreference.getUserInfoLong(mContext,"uid",0);
        this.loginKey= UserInfoSharedPreference.getUserInfoString(mContext,"loginKey","");
        this.uploadType=uploadType;
        Configuration.Builder builder = new Configuration.Builder();
        builder.zone(FixedZone.zone0);
        Configuration config = builder.build();
        uploader = new UploadManager(config);

        handler= new UploadResultHandler(this, Looper.getMainLooper());
    }

    @Override
    public void handleErrorInfo(String msg, Object o, int requestid, int errorKing, int arg3, int arg4) {
        listener.handleErrorInfo(msg,o,requestid,errorKing,arg3,arg4);
    }

    @Override
    public void handleResult(Object respone, Object arg, Object arg2, Object arg3, int requestid, int arg5, int arg6, int arg7) {
        // 1204: upload token request
        if(requestid== 1204){
             // For request 1204 the response is the token, arg is the file name and arg2 is the
             // URL prefix; prefix p/ and name a.jpg give p/a.jpg. Other request ids are ignored.
             this.token=(String)respone;
            String dirName=(String)arg;
            String urlPath=(String)arg2+dirName;
            // A fresh map replaces params on each reply, so fields from an earlier upload never
            // carry over.
            HashMap<String,String> tmpParams = new HashMap<>();

            tmpParams.put("x:loginKey",this.loginKey);
            tmpParams.put("x:uid",""+this.uid);
            tmpParams.put("x:fileName",dirName);
            tmpParams.put("x:token",this.token);
            tmpParams.put("x:type",getUploadTypeName());
            // Only sendPic adds x:toUid, and only the three voice types add x:second. So
            // setUploadType and setVoiceSeconds must be called before the token reply arrives.
            if(this.uploadType== ImageType.sendPic)
                tmpParams.put("x:toUid",""+toUid);
            else if(this.uploadType== ImageType.userVoice||this.uploadType==ImageType.sayHiVoice ||this.uploadType==ImageType.greetVoice)
                tmpParams.put("x:second",voiceSeconds+"");
            this.setParams(tmpParams);
            Message mesg = new Message();
            // The message reuses 1204 as its what code and carries the full URL string.
            mesg.what = requestid;
            mesg.obj = urlPath;
            handler.sendMessage(mesg);
        }

    }

    /**
     * A change made after upload() affects the params built in handleResult, but not the token
     * request already sent with the old type.
     */
    public void setUploadType(ImageType uploadType){
        this.uploadType=uploadType;
    }
    public void setVoiceSeconds(int seconds){
        this.voiceSeconds=seconds;
    }
    //上传文件
    private void startUpload(File uploadFile,UpCompletionHandler callback){
        // File and callback are stored before the token request, because the reply arrives later
        // in handleResult.
        this.uploadFile=uploadFile;
        this.callback=callback;
        // This object is the request's listener, so its result and errors come back through
        // handleResult and handleErrorInfo.
        UploadRequest tmpReques = new UploadRequest(this, 1204, ApiUrls.qiniuTokenUrl);
        tmpReques.buildRequest(this.uploadType,this.uid);
    }
    public void upload(File uploadFile,UpCompletionHandler callback){
        this.startUpload(uploadFile,callback);
    }
    public void setParams(HashMap<String,String> params){
        this.params=params;
    }

    /**
     * Maps uploadType to its AppConstants code as a string, which is used for x:type.
     */
    public String getUploadTypeName(){
        String result="";
        switch(uploadType){
            case userHead://头像
                result=AppConstants.userHeadType+"";
                break;
            case userVoice://声音
                result=AppConstants.userVoiceType+"";
                break;
            case greetVoice://问候声音
                result=AppConstants.greetVoiceType+"";
                break;
            case userBg://背景
                result=AppConstants.userBgType+"";
                break;
            case sendPic://发私信照片
                result=AppConstants.sendPicType+"";
                break;
            case sayHiVoice://招呼声音
                result=AppConstants.sayHiVoiceType+"";
                break;
            case feedback:
                result=AppConstants.feedbackType+"";
                break;
            case check:
                result=AppConstants.checkType+"";
                break;
            case zone://动态
                result=AppConstants.zoneType+"";
                break;
            case card://卡片
                result=AppConstants.cardType+"";
                break;
            case sendVoice://发语音
                result=AppConstants.sendVoiceType+"";
                break;
            // Any type not listed yields an empty string.
            default:
                break;
        }
        return result;
    }

    /**
     * True only for the token request id, so listeners can tell token failures apart from other
     * requests.
     */
    public boolean isUploadResult(int requestid){
        return requestid==1204;
    }
}
