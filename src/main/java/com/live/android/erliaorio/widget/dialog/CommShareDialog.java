/*
 * Presents a bottom sheet of share targets and, on a tap, closes itself and hands the stored share
 * details to CommShareActivity as intent extras. showDialog stores the content, image, link,
 * title, code and room id given by the caller before showing. showDialogRequest stores only the
 * code and sends a share request, passing this dialog to CommShareInfoListener, then shows right
 * away without waiting for a reply. share reads the fields these methods set.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.TextView;

import com.live.android.erliaorio.activity.CommShareActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.share.ShareApiClient;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.yy.R;

public class CommShareDialog extends Dialog implements View.OnClickListener{
	
	private Context context;
	private ViewGroup mViewGroup = null;
	private TextView title_tv;
	private String shareCode = "";
	private long roomId = 0;
	
	public CommShareDialog(Context context, int themeResId) {
		super(context, R.style.MyDialogStyle);
		this.context = context;
		
		mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_share_pop_white, null);
		mViewGroup.findViewById(R.id.weixin_tv).setOnClickListener(this);
		mViewGroup.findViewById(R.id.pyq_tv).setOnClickListener(this);
		mViewGroup.findViewById(R.id.qq_tv).setOnClickListener(this);
		mViewGroup.findViewById(R.id.qzone_tv).setOnClickListener(this);
		mViewGroup.findViewById(R.id.cancel_tv).setOnClickListener(this);

		title_tv = (TextView) mViewGroup.findViewById(R.id.title_tv);
		setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Dismisses first, then starts the activity with the current field values; share_type is the
	 * code picked in onClick.
	 */
	private void share(int shareType){
		dismiss();
		Intent intent = new Intent(context, CommShareActivity.class);
		intent.putExtra("share_type", shareType);
		intent.putExtra("share_content", share_content);
		intent.putExtra("share_image", share_image);
		intent.putExtra("share_link", share_link);
		intent.putExtra("share_title", share_title);
		intent.putExtra("shareCode", shareCode);
		intent.putExtra("roomId", roomId);
		context.startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// Each target button maps to its own share_type code, 1, 2, 4 or 5; cancel just dismisses.
		switch (v.getId()) {
		case R.id.weixin_tv:
			share(1);
			break;
		case R.id.pyq_tv:
			share(2);
			break;
		case R.id.qq_tv:
			share(4);
			break;
		case R.id.qzone_tv:
			share(5);
			break;
		case R.id.cancel_tv:
			dismiss();
			break;
		}
		
	}
	
	/**
	 * Set by showDialog; showDialogRequest leaves them as they were.
	 */
	String share_content, share_image, share_link, share_title;
	
	public void showDialog(String share_content, String share_image, String share_link, String share_title, String tit, String shareCode, long roomId) {
		this.shareCode = shareCode;
		this.roomId = roomId;
		// A blank title hides the header row instead of showing empty text.
		if(!StringUtils.isBlank(tit)){
			title_tv.setVisibility(View.VISIBLE);
			title_tv.setText(tit);
		}else{
			title_tv.setVisibility(View.GONE);
		}
		
		this.share_content = share_content;
		this.share_image = share_image;
		this.share_link = share_link;
		this.share_title = share_title;
		
		Window dialogWindow = this.getWindow();
		dialogWindow.setContentView(mViewGroup);

		LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

		dialogWindow.setAttributes(lp);

		this.show();
	}
	
	public void showDialogRequest(String shareCode) {
		this.shareCode = shareCode;
		title_tv.setVisibility(View.GONE);
		// The user id and login key are read from stored user info, with defaults when absent.
		new ShareApiClient(new CommShareInfoListener(this)).requestShare(UserInfoSharedPreference.getUserInfoLong(context, "uid", 0), 0,
				UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""), shareCode);

		// The sheet is shown while the request is still pending.
		Window dialogWindow = this.getWindow();
		dialogWindow.setContentView(mViewGroup);

		LayoutParams lp = dialogWindow.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;
		lp.windowAnimations = R.style.AnimationBottom;
		dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

		dialogWindow.setAttributes(lp);

		this.show();
	}

}
