/*
 * Edits the workstation base profile: request 1501 loads it, onHandleMessage stores it in baseInfo
 * and fillViews shows it. A new head goes through photoUtil with crop and upload and comes back as
 * reply JSON in onCroped. A selfie is confirmed in WorkStationPhotoSureActivity and returns as a
 * selfieUploaded EventBus event; the activity is registered for events from onCreate to onDestroy.
 * Next is enabled only when head, nickname and about text are all present; request 1502 sends
 * them, then the screen toasts and finishes.
 */
package com.live.android.erliaorio.activity.me.work;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.WorkStationUserBaseInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.image.ImageType;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.PhotoUtil;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommListViewDialog;
import com.live.android.yy.R;

import java.util.HashMap;

import org.json.JSONObject;

public class WorkStationBaseInfoActivity extends BaseActivity implements PhotoUtil.OnPhotoResult {

	TextView    titleTv;
	ImageView   headImg;
	EditText    nickEt;
	TextView    nickLimitTv;
	EditText    aboutEt;
	TextView    aboutLimitTv;
	ImageView   testImg;
	ImageView   myPhotoImg;
	TextView    takePhotoTv;
	FrameLayout myPhotoFl;
	Button      nextBtn;
	LinearLayout maskLl;
	TextView   mask_tv1;
	TextView   mask_tv2;
	View   mask_view;


	/**
	 * Stays null until a 1501 reply carries data; every click handler that needs it returns early
	 * while it is null, and updateNextButton keeps the button disabled.
	 */
	private WorkStationUserBaseInfo baseInfo;

	PhotoUtil photoUtil;	//头像处理工具类

	//拍照呼出
	CommListViewDialog listDialog;

	//拍照呼出
	private String[] photoOptions = {"拍照", "选择照片"};

	/**
	 * Built during field initialization; it reads listDialog and photoUtil only when an item is
	 * clicked, and both are set by then.
	 */
	AdapterView.OnItemClickListener itemClickListener =new HeadPickItemListener(this);


	private void onCreateExtra() {
		// The reply is handled as case 1501 in onHandleMessage; onCreate runs initHandler before
		// this call.
		BaseRequest request=new ResponseDispatcher(this, ApiUrls.anchorInfoUrl, 1501);
		HashMap<String, Object> params = new HashMap<>();
		params.put("uid", getUserId2());
		params.put("loginKey", getLoginKey());
		request.send(params,0,null);
	}

	final void updateNextButton(){
		if (baseInfo == null){
			nextBtn.setEnabled(false);
		} else{
			// Both text fields are trimmed before the blank check; the selfie is not required to
			// enable the button.
			nextBtn.setEnabled(!StringUtils.isBlank(baseInfo.getHead()) && !StringUtils.isBlank(aboutEt.getText().toString().trim()) && !StringUtils.isBlank(nickEt.getText().toString().trim()) );
		}
	}

	private void fillViews(){
		// Expects a non-null baseInfo; it is called only after a 1501 reply with a non-null
		// object. A null name or about is shown as empty text.
		ImageUtil.setCommonImage(baseInfo.getHead(), headImg, R.drawable.comm_head_general);
		nickEt.setText(baseInfo.getName() == null?"":baseInfo.getName());

		aboutEt.setText(baseInfo.getAbout() == null?"":baseInfo.getAbout());

		ImageUtil.setCommonImage(baseInfo.getExampleSelfie(), testImg, R.drawable.comm_head_general);

		String selfie = baseInfo.getSelfie();
		// mask_view is hidden first, so only the branch that has a selfie shows it again.
		mask_view.setVisibility(View.GONE);
		if (StringUtils.isBlank(selfie)){
			myPhotoImg.setImageResource(R.drawable.comm_head_squre);
			takePhotoTv.setVisibility(View.VISIBLE);
			takePhotoTv.setText("点击自拍");
		} else {
			ImageUtil.setCommonImage(baseInfo.getSelfie(), myPhotoImg, R.drawable.comm_head_squre);
			takePhotoTv.setVisibility(View.VISIBLE);
			takePhotoTv.setText("点击重拍");
			mask_view.setVisibility(View.VISIBLE);
		}

		// maskLl appears only for a nonzero mask value, with null titles shown as empty text.
		if (baseInfo.getMask() == 0){
			maskLl.setVisibility(View.GONE);
		} else {
			maskLl.setVisibility(View.VISIBLE);
			mask_tv1.setText(baseInfo.getMaskTitle() == null?"":baseInfo.getMaskTitle());
			mask_tv2.setText(baseInfo.getMaskTitle2()== null?"":baseInfo.getMaskTitle2());
		}

	}


	private void submitInfo(){
		// The loading dialog is cleared by resetLoadingState when the 1502 or 100000 message
		// arrives.
		showLoadingDialog(null, R.string.operationing);
		BaseRequest request=new ResponseDispatcher(this, ApiUrls.anchorUpdateUrl, 1502);
		HashMap<String, Object> params = new HashMap<>();
		params.put("uid", getUserId2());
		params.put("loginKey", getLoginKey());
		params.put("about", aboutEt.getText().toString().trim());
		params.put("head", baseInfo.getHead());
		params.put("name", nickEt.getText().toString().trim());
		params.put("selfie", baseInfo.getSelfie());
		params.put("exampleSelfie", baseInfo.getExampleSelfie());
		request.send(params,0,null);
	}

	@Override
	public void onBaseReady() {
		super.onBaseReady();
		titleTv.setText("基本资料设置");

		// Two equal square tiles share the width left after 48dp; for example, a 1080px screen at
		// density 3 loses 144px, giving 468px per side.
		int half = (screenWidth - DisplayUtils.dip2px(this, 48))/2;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) testImg.getLayoutParams();
		layoutParams.width = half;
		layoutParams.height = half;
		testImg.setLayoutParams(layoutParams);

		layoutParams = (LinearLayout.LayoutParams) myPhotoFl.getLayoutParams();
		layoutParams.width = half;
		layoutParams.height = half;
		myPhotoFl.setLayoutParams(layoutParams);

		nickEt.addTextChangedListener(new WorkStationNickWatcher(this));
		aboutEt.addTextChangedListener(new WorkStationAboutWatcher(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_work_station_base_info);
		ButterKnife.bind(this);
		adjustStatusBar(true);

		org.greenrobot.eventbus.EventBus.getDefault().register(this);

		// photoUtil must exist before any click, since the head listener and the selfie case call
		// it directly.
		photoUtil = new PhotoUtil(WorkStationBaseInfoActivity.this,this);
		onBaseReady();
		initHandler();
		onCreateExtra();
		// With baseInfo still null, this disables the next button until the profile arrives.
		updateNextButton();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
	}

	/**
	 * Handles the selfieUploaded event that WorkStationPhotoSureActivity posts with the uploaded
	 * URL; baseInfo is non-null here because the selfie flow only starts once it is loaded.
	 */
	@Override
	public void onEvent(MessageEvent messageEvent) {
	super.onEvent(messageEvent);
		if (messageEvent.getMessageEventCode() == EventCodes.selfieUploaded){
			baseInfo.setSelfie((String) messageEvent.getMessageEventObject());
			ImageUtil.setCommonImage(baseInfo.getSelfie(), myPhotoImg, R.drawable.comm_head_general);
			takePhotoTv.setText("点击重拍");
			mask_view.setVisibility(View.VISIBLE);
			updateNextButton();
		}
	}

	/**
	 * mask_ll is also routed here but has no case, so its clicks fall to default and do nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.left_img :
				finish();
				break;
			case R.id.content_ll:
				CommTool.closeKeyBord(this, nickEt);
				CommTool.closeKeyBord(this, aboutEt);
				break;
			case R.id.change_img_tv:
				if (baseInfo == null)
					return;

				// The dialog is created once and reused; the item listener is set again on every
				// show.
				if(listDialog == null){
					listDialog = new CommListViewDialog(this);
				}
				listDialog.showDialogList(photoOptions, null);
				listDialog.setOnitemClick(itemClickListener);
				break;
			case R.id.my_photo_fl:
			case R.id.take_photo_tv:
				if (baseInfo == null)
					return;
				// Unlike the head path, the selfie uses type check with no upload and no crop;
				// onCroped sends any non-userHead result to the confirm screen.
				photoUtil.setImageType(ImageType.check);
				photoUtil.setNeedUpload(false);
				photoUtil.setNeedCrop(false);
				photoUtil.getCameraPhotoFront();
				break;
			case R.id.next_btn:
				if (baseInfo == null)
					return;
				submitInfo();
				break;
			default:
				break;
		}
	}

	@Override
	public void onImageError(String errorMsg, int maxLength) {

	}

	@Override
	public boolean onPhotoResult(Uri uri, String photoPath) {

		return false;
	}

	/**
	 * For userHead, filePath holds the upload reply JSON, and its data.url becomes the new head,
	 * saved as both head and head_hd. Any parse failure is swallowed and leaves the head
	 * unchanged. Other types pass the local file and the example selfie URL to
	 * WorkStationPhotoSureActivity.
	 */
	@Override
	public void onCroped(String filePath) {
		if (photoUtil.getImageType() == ImageType.userHead){
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(filePath);
				jsonObject = jsonObject.optJSONObject("data");
				baseInfo.setHead(jsonObject.getString("url"));
				UserInfoSharedPreference.saveUserInfoString(this, "head", baseInfo.getHead());
				UserInfoSharedPreference.saveUserInfoString(this, "head_hd", baseInfo.getHead());
				ImageUtil.setCommonImage(baseInfo.getHead(), headImg, R.drawable.comm_head_general);
				updateNextButton();
			} catch (Exception e) {

			}
		} else {
			Intent intent = new Intent(this, WorkStationPhotoSureActivity.class);
			intent.putExtra("filePath", filePath);
			intent.putExtra("testUrl", baseInfo.getExampleSelfie());
			startActivity(intent);
		}
	}

	@Override
	public void onHandleMessage(final Message msg) {
		super.onHandleMessage(msg);
		if(isFinishing())
	        return;

		switch (msg.what) {
			case 1501:
				resetLoadingState();
				// A null payload keeps baseInfo null, so the screen stays unfilled and the button
				// stays disabled.
				if(msg.obj!=null){
					baseInfo = (WorkStationUserBaseInfo) msg.obj;
					fillViews();
				}
				break;
			case 1502:
				resetLoadingState();
				ErliaoApplication.getInstance().showToast("保存成功");
				finish();
				break;
			// Generic failure message; obj holds the text that is passed to showToast.
			case 100000:
				resetLoadingState();
				ErliaoApplication.getInstance().showToast((String)msg.obj);
				break;
			default:
				break;
		}
	}
}
