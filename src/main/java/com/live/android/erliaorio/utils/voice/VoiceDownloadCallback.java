/*
 * Receives the result of an OkHttp download of a voice file for DownLoadVoiceUtils, writes the
 * body to a temporary file in its destFileDir, and reports back by posting a Message to its
 * handler. Every message carries the url in obj. After a complete write, what is 1 and arg1 holds
 * the content length. On failure, what is 2 and arg1 is 2. Failure messages are sent only while
 * taskMaps still has an entry for the url, but the success message is sent unconditionally.
 */
package com.live.android.erliaorio.utils.voice;

import android.os.Message;

import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.LogDataUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class VoiceDownloadCallback implements Callback {

    final DownLoadVoiceUtils downloadVoiceUtils;
    final String url;

    VoiceDownloadCallback(DownLoadVoiceUtils playHelper, String s) {
        downloadVoiceUtils = playHelper;
        url = s;
    }

    @Override
    public void onFailure(Call call, IOException ioexception) {
        if (downloadVoiceUtils.taskMaps.get(url) != null) {
            Message message = new Message();
            message.obj = url;
            message.arg1 = 2;
            message.what = 2;
            downloadVoiceUtils.handler.sendMessage(message);
        }
    }

    @Override
    public void onResponse(Call call, Response response)
            throws IOException {
        long l;
        byte abyte0[];
        FileOutputStream fileoutputstream = null;
        InputStream inputstream = null;
        abyte0 = new byte[1024 * 2];
        // The directory is created on demand so that the FileOutputStream below can open the
        // target file.
        File file = new File(downloadVoiceUtils.destFileDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file is named from the url's hashCode, which can be negative, giving for example
        // destFileDir/-1234_temp.
        File target = new File((new StringBuilder()).append(downloadVoiceUtils.destFileDir).append("/").append(url.hashCode()).append("_temp").toString());
        try {
            // For a non-2xx response the body is closed and an IOException is thrown; the catch
            // below turns it into a what 2 message.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("Unexpected code " + response.code());
            }
            inputstream = response.body().byteStream();
            // OkHttp reports -1 when the length is unknown, so arg1 can be -1 even after a
            // successful write.
            l = response.body().contentLength();
            int j;
            fileoutputstream = new FileOutputStream(target);
            while ((j = inputstream.read(abyte0)) != -1) {
                fileoutputstream.write(abyte0, 0, j);
            }
            fileoutputstream.flush();
            Message message = new Message();
            message.obj = url;
            message.arg1 = (int) l;
            message.what = 1;
            downloadVoiceUtils.handler.sendMessage(message);
        } catch (Exception exception) {
            if (downloadVoiceUtils.taskMaps.get(url) != null) {
                LogDataUtils.printlnData(CommTool.getErrorStack(exception, -1));
                Message message1 = new Message();
                message1.obj = url;
                message1.arg1 = 2;
                message1.what = 2;
                downloadVoiceUtils.handler.sendMessage(message1);
            }
        } finally {
            // The streams are closed in finally on both paths, and close errors are ignored.
            if (inputstream != null) {
                try {
                    inputstream.close();
                } catch (IOException ioexception10) {
                }
            }
            if (fileoutputstream != null) {
                try {
                    fileoutputstream.close();
                } catch (IOException ioexception11) {
                }
            }
        }
    }
}
