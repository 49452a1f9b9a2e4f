/*
 * Confirms a front-camera selfie before upload: the local file is shown beside an example image,
 * retaking replaces the file through onCroped, and the sure button uploads it with
 * photoUtil.uploadPic. onPhotoResult turns the upload reply into message 1 carrying the URL, or
 * into message 100000 carrying error text. onHandleMessage closes the loading dialog; on message 1
 * it posts a selfieUploaded event, which WorkStationBaseInfoActivity.onEvent consumes, and
 * finishes.
 */
package com.live.android.erliaorio.activity.me.work;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.yy.R;

import org.json.JSONObject;

public class WorkStationPhotoSureActivity extends BaseActivity implements PhotoUtil.OnPhotoResult{

	TextView    titleTv;
	ImageView   testImg;
	ImageView   myPhotoImg;


	private PhotoUtil photoUtil;	//头像处理工具类
	private String filePath;
	private String testUrl;


	@Override
	public void onBaseReady() {
		super.onBaseReady();

		titleTv.setText("真人认证");

		int half = (screenWidth - DisplayUtils.dip2px(this, 48))/2;
		// Both images are half the width left after 48dp and taller by 218/163; for example, half
		// = 468 gives height 468 * 218 / 163 = 625 after integer division.
		int height = half * 218 / 163;

		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) testImg.getLayoutParams();
		layoutParams.width = half;
		layoutParams.height = height;
		testImg.setLayoutParams(layoutParams);

		layoutParams = (LinearLayout.LayoutParams) myPhotoImg.getLayoutParams();
		layoutParams.width = half;
		layoutParams.height = height;
		myPhotoImg.setLayoutParams(layoutParams);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_station_photo_sure);
		ButterKnife.bind(this);
		adjustStatusBar(true);

		// Both extras come from WorkStationBaseInfoActivity.onCroped: a local file path and the
		// example selfie URL.
		filePath = getIntent().getStringExtra("filePath");
		testUrl = getIntent().getStringExtra("testUrl");
		photoUtil = new PhotoUtil(WorkStationPhotoSureActivity.this,this);
		// No upload and no crop, so a retake only replaces the local file; the upload runs only on
		// the sure button.
		photoUtil.setNeedUpload(false);
		photoUtil.setNeedCrop(false);
		photoUtil.setImageType(ImageType.check);
		onBaseReady();
		initHandler();
		ImageUtil.setFileImage(filePath, myPhotoImg);
		ImageUtil.setCommonImage(testUrl, testImg, R.drawable.comm_head_general);
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_img:
				finish();
				break;
			case R.id.re_take_btn:
				photoUtil.getCameraPhotoFront();
				break;
			case R.id.sure_btn:
				showLoadingDialog(null, R.string.operationing);
				photoUtil.uploadPic(filePath);
				break;
		}
	}

	@Override
	public boolean onPhotoResult(Uri uri, String photoPath) {
		// photoPath holds the upload reply JSON; a missing data object throws on optString and is
		// caught, producing the error message instead.
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(photoPath);
			jsonObject = jsonObject.optJSONObject("data");
			Message message = new Message();
			message.what = 1;
			message.obj = jsonObject.optString("url");
			// Results go through handler, so the toast, the event and finish all run in
			// onHandleMessage.
			handler.sendMessage(message);
		} catch (Exception e) {
			Message message = new Message();
			message.what = 100000;
			message.obj = "数据返回错误";
			handler.sendMessage(message);
		}
		return false;
	}

	@Override
	public void onCroped(String filePath) {
		this.filePath = filePath;
		ImageUtil.setFileImage(filePath, myPhotoImg);
	}

	@Override
	public void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);
		// The loading dialog from the sure button is closed for every message, before the
		// finishing check.
		closeLoadingDelayed();
		if(isFinishing())
			return;
		switch (msg.what) {
			case 100000:
				ErliaoApplication.getInstance().showToast((String)msg.obj);
				break;
			case 1:
				//图片上传成功
				MessageEvent messageEvent = new MessageEvent();
				messageEvent.setMessageEventCode(EventCodes.selfieUploaded);
				messageEvent.setMessageEventObject((String) msg.obj);
				org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);
				finish();
				break;
		}
	}

	@Override
	public void onImageError(String errorMsg, int maxLength) {
		Message message = new Message();
		message.what = 100000;
		message.obj = errorMsg;
		handler.sendMessage(message);
	}
}
