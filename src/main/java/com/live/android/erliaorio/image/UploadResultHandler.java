/*
 * Handler on a given Looper that starts an upload on message 1204. The message object is the key
 * passed to put, while the file, token, callback and params come from the ImageUploader's fields,
 * so those must be set before the message is sent.
 */
package com.live.android.erliaorio.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qiniu.android.storage.UploadOptions;

class UploadResultHandler extends Handler {

	final ImageUploader uploader;

	UploadResultHandler(ImageUploader imageuploader, Looper looper) {

		super(looper);
		this.uploader = imageuploader;
	}

	@Override
	public void handleMessage(Message message) {

		super.handleMessage(message);
		if (message.what == 1204) {
			String s = (String) message.obj;
			UploadOptions uploadrequest = new UploadOptions(this.uploader.params, null, false, null, null);
			uploader.uploader.put(uploader.uploadFile, s, this.uploader.token, this.uploader.callback, uploadrequest);
		}
	}
}
