/*
 * Bottom-anchored dialog that lets the user pick a diamond recharge tier and pay through either a
 * web pay page or a WeChat mini program. Showing it displays the cached jewel count and requests
 * the tier list. Every network reply comes in through handleResult or handleErrorInfo, is copied
 * into a Message and posted to MyHandler, and handleMessageInfo then switches on the request's
 * task code on the thread that built the dialog. The recharge button checks that the chosen pay
 * app is installed, then getOrder requests a pre-order for currentRecharge; the reply opens a web
 * pay view or launches the mini program. pageMode and currentRecharge are shared state read by the
 * button, the adapter and the order requests.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.PackageInfo;
import com.live.android.erliaorio.bean.RechargeInfo;
import com.live.android.erliaorio.bean.UserDetailInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.InstallUtil;
import com.live.android.erliaorio.utils.PayWebUtils;
import com.live.android.yy.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 通话充值
 */
@SuppressLint("InflateParams")
public class CallRechargeDialog extends Dialog implements
		android.view.View.OnClickListener, ResultListener {
	/**
	 * Inflated once with no parent; showRechargeDialogList sets it as the window content and sizes
	 * the window.
	 */
	private ViewGroup mViewGroup = null;
	private BaseActivity context;
	
	//支付页面（0支付宝，1微信）
	private int pageMode = 0;
	private ImageView wechat_pay_img;
	private ImageView ali_pay_img;
	private GridView grid_view;
	private TextView diamond_tv;
	private Button recharge_btn;
	//微信小程序
	private IWXAPI api;

	private PayWebUtils payWebUtils;
	/**
	 * Created in the constructor, so it delivers messages on the thread that constructed the
	 * dialog.
	 */
	private MyHandler handler;
	
	/**
	 * getOrder returns early while this is true; the error, 1022 and 1023 cases of
	 * handleMessageInfo set it back to false.
	 */
	private boolean loading;
	
	/**
	 * Replaced, not filled in place, when a 1021 reply arrives; the adapter receives the new
	 * reference through setRechargeInfos.
	 */
	List<RechargeInfo> rechargeInfoList_normal = new ArrayList<RechargeInfo>();
	/**
	 * Selected tier: the first entry after each list load, or null for an empty list, in which
	 * case the recharge button does nothing.
	 */
	RechargeInfo currentRecharge;
	RechargeAdapter rechargeAdapter;

	/**
	 * Taken from the data1 extra of a 1022 reply and passed to PayWebUtils just before the WeChat
	 * web page is shown.
	 */
	private String payReferer;

	public void logOutError(Object obj, Object output, Object input) {
	}
	
	public CallRechargeDialog(BaseActivity context) {
		super(context, R.style.TranDialogStyle);
		this.context = context;
		this.handler = new MyHandler(this);
		// Inflating without a parent drops the root's layout params, so width, height and gravity
		// are set on the window instead.
		mViewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.include_call_recharge_dialog, null);
		wechat_pay_img = (ImageView) mViewGroup.findViewById(R.id.wechat_pay_img);
		ali_pay_img = (ImageView) mViewGroup.findViewById(R.id.ali_pay_img);
		grid_view = (GridView) mViewGroup.findViewById(R.id.grid_view);
		diamond_tv = (TextView) mViewGroup.findViewById(R.id.diamond_tv);
		recharge_btn = (Button) mViewGroup.findViewById(R.id.recharge_btn);
		
		setCanceledOnTouchOutside(true);
		wechat_pay_img.setOnClickListener(this);
		ali_pay_img.setOnClickListener(this);
		recharge_btn.setOnClickListener(this);

		// The adapter starts on the same empty list, so the grid stays blank until the tier reply
		// arrives.
		rechargeAdapter = new RechargeAdapter(rechargeInfoList_normal, 1);
		grid_view.setAdapter(rechargeAdapter);
		grid_view.setOnItemClickListener(new RechargeItemClickListener(this));

	}

	/**
	 * Errors are routed as what 100000, with the message in obj, task code in arg1 and status code
	 * in arg2, so handleMessageInfo clears loading and shows the text as a toast.
	 */
	@Override
	public void handleErrorInfo(String errstr, Object output, int statuscode,
			int taskcode, int requestCode, int appErrorNo) {
		Message message = new Message();
		message.what = 100000;
		message.obj = errstr;
		message.arg1 = taskcode;
		message.arg2 = statuscode;
		handler.sendMessage(message);
	}

	/**
	 * Copies the callback into a Message so that view updates run in handleMessageInfo on the
	 * handler's thread; a non-null data must be Serializable or the cast throws.
	 */
	@Override
	public void handleResult(Object obj, Object data, Object output, Object input,
			int what, int arg1, int arg2, int requestCode) {
		Message message = new Message();
		message.what = what;
		message.obj = obj;
		message.arg1 = arg1;
		message.arg2 = arg2;
		if (data != null) {
			message.getData().putSerializable("data1", (Serializable) data);
		}
		handler.sendMessage(message);
	}

	/**加载充值档位数据*/
	private void getRechargeList() {
		// Task code 1021 sends the reply to the tier-list case of handleMessageInfo.
		BaseRequest request = new ResponseDispatcher(this, ApiUrls.chargeCatalogUrl, 1021);
		HashMap<String, Object> params = new HashMap<>();
		params.put("uid", context.getUserId2());
		params.put("loginKey", context.getLoginKey());
		params.put("isQuickPay", 1);
		request.send(params, 0, null);
	}
	
	/**网页支付页面*/
	public void showHtmlPayView(String url) {
		// Created on first use and reused afterwards; destroy releases it.
		if (payWebUtils == null) {
			payWebUtils = new PayWebUtils(context);
		}
		payWebUtils.showHtmlPayView(url);
	}

	/**微信支付页面*/
	public void showHtmlPayViewWX(String url) {
		if (payWebUtils == null) {
			payWebUtils = new PayWebUtils(context);
		}
		payWebUtils.setPayReferer(payReferer);
		payWebUtils.showHtmlPayViewWX(url);
	}
	
	/**根据code获取订单信息*/
	private void getOrder() {
		// Expects currentRecharge to be non-null, which onClick checks. pageMode 1 requests a
		// mini-program order with task 10223; any other value requests a web order with task 1023.
		if (pageMode == 1) {
			if (loading) {
				return;
			}
			StartWxMiniAppPay();
		}else {
			if (loading) {
				return;
			}
			BaseRequest request = new ResponseDispatcher(this, ApiUrls.preOrderH5Url, 1023);
			HashMap<String, Object> params = new HashMap<>();
			params.put("code", currentRecharge.getCode());
			params.put("uid", context.getUserId2());
			params.put("loginKey", context.getLoginKey());
			params.put("osType", 0);
			params.put("chargeType", 2);
			params.put("channel", CommTool.getChannel(context));
			request.send(params, 0, null);
		}
	}
	
	/**点击事件*/
	@Override
	public void onClick(View v) {
		// Tapping a pay tab only switches pageMode and its icons; no request is sent until the
		// recharge button is pressed.
		switch (v.getId()) {
		case R.id.wechat_pay_img:
			pageMode = 1;
			setPayMode();
			break;
		case R.id.ali_pay_img:
			pageMode = 0;
			setPayMode();
			break;
		case R.id.recharge_btn:
			// No tier is selected yet (list empty or still loading), so the tap is ignored without
			// feedback.
			if (currentRecharge == null) {
				return;
			}
			// The install check follows the current mode; a missing app shows a toast and no order
			// is requested.
			if (pageMode == 0&&!InstallUtil.checkIsInstallAliPay(context)) {
				ErliaoApplication.getInstance().showToast("请先安装支付宝");
				return;
			}
			if (pageMode == 1&&!InstallUtil.isWeixinAvilible(context)) {
				ErliaoApplication.getInstance().showToast("请先安装微信");
				return;
			}
			getOrder();
			break;
		default:
			break;
		}
	}

	/**获取用户信息*/
	public void refreshJewel(){
		// Task 1010 sends the reply to the case that stores the jewel balance and refreshes the
		// label; tid is the user's own id.
		BaseRequest request = new ResponseDispatcher(this, ApiUrls.selfUserUrl, 1010);
		HashMap<String, Object> params = new HashMap<>();
		params.put("uid", context.getUserId2());
		params.put("loginKey", context.getLoginKey());
		params.put("tid", context.getUserId2());
		request.send(params, 0, null);
	}

	/**钻石档位适配*/
	class RechargeAdapter extends BaseAdapter {
		private List<RechargeInfo> rechargeInfos = new ArrayList<>();
		private LayoutInflater inflater;
		private int itemWidth;

		/**
		 * Only swaps the reference; the caller must call notifyDataSetChanged for the grid to
		 * redraw.
		 */
		public void setRechargeInfos(List<RechargeInfo> rechargeInfos) {
			this.rechargeInfos = rechargeInfos;
		}
		
		public RechargeAdapter(List<RechargeInfo> rechargeInfos, int mode) {
			super();
			this.rechargeInfos = rechargeInfos;
			inflater = LayoutInflater.from(context);
			// Example: on a 1080px screen where dip2px gives 120px for 40dp, each cell is (1080 -
			// 120) / 3 = 320px wide. Uses the outer dialog's context, which the constructor sets
			// before it builds the adapter.
			itemWidth = (context.screenWidth - DisplayUtils.dip2px(context, 40.0F)) / 3;
		}

		@Override
		public int getCount() {
			return rechargeInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return rechargeInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				// Width is applied only to newly inflated cells; recycled cells keep it through
				// the ViewHolder stored as their tag.
				convertView = inflater.inflate(R.layout.list_item_recharge, parent, false);
				holder = new ViewHolder(convertView);
				// The cast assumes contentFm sits inside a LinearLayout in list_item_recharge; any
				// other parent throws ClassCastException.
				LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.contentFm.getLayoutParams();
				linearLayoutParams.width = itemWidth;
				holder.contentFm.setLayoutParams(linearLayoutParams);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			RechargeInfo rechargeInfo = rechargeInfos.get(position);
			holder.diamondTv.setText(rechargeInfo.getName() == null ? "" : rechargeInfo.getName());
			holder.priceTv.setText("￥" + rechargeInfo.getPrice());
			
			// A positive bonus shows, for example, "赠送50" for an awardExtra of 50; addTv is hidden
			// in both branches.
			if (rechargeInfo.getAwardExtra() > 0) {
				holder.giveTv.setVisibility(View.VISIBLE);
				holder.addTv.setVisibility(View.GONE);
				holder.giveTv.setText("赠送" + rechargeInfo.getAwardExtra());
			}else {
				holder.giveTv.setVisibility(View.GONE);
				holder.addTv.setVisibility(View.GONE);
			}

			// The background is set on every bind, so a recycled cell never keeps the highlight of
			// the tier it showed before.
			if (currentRecharge != null&&currentRecharge.getCode() == rechargeInfo.getCode()) {
				holder.contentFm.setBackgroundResource(R.drawable.bg_recharge_item_press);
			}else {
				holder.contentFm.setBackgroundResource(R.drawable.bg_recharge_item_normal);
			}
			return convertView;
		}

	}
	
	/**
	 * Its fields are filled by ButterKnife.bind through CallRechargeDialog$ViewHolder_ViewBinding,
	 * and each grid cell keeps its holder as its tag.
	 */
	public static class ViewHolder {
		@BindView(R.id.diamond_tv)
		TextView diamondTv;
		@BindView(R.id.price_tv)
		TextView priceTv;
		@BindView(R.id.give_tv)
		TextView giveTv;
		@BindView(R.id.add_tv)
		TextView addTv;
		@BindView(R.id.content_fm)
		FrameLayout contentFm;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}

	}

	/**
	 * Static and holding only a weak reference, so a queued message cannot keep the dialog alive;
	 * if the dialog is gone, the message is dropped.
	 */
	public static class MyHandler extends Handler {

		private WeakReference<CallRechargeDialog> callRechargeDialogWeakReference;

		private MyHandler(CallRechargeDialog dialog) {
			callRechargeDialogWeakReference = new WeakReference<>(dialog);
		}

		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			CallRechargeDialog shareDialog = callRechargeDialogWeakReference.get();
			if (shareDialog != null) {
				shareDialog.handleMessageInfo(msg);
			}
		}

	};

	@SuppressWarnings("unchecked")
	public void handleMessageInfo(Message msg) {
		// Replies that arrive after the activity starts finishing are discarded, so no views or
		// preferences are touched.
		if (context == null||context.isFinishing()) {
			return;
		}
		switch (msg.what) {
		case 1021:
			// The tier list arrives in the data1 extra; a missing extra becomes an empty list.
			if (msg.getData().get("data1") != null) {//充值档位
				rechargeInfoList_normal = (List<RechargeInfo>) msg.getData().get("data1");
			}else {
				rechargeInfoList_normal = new ArrayList<>();
			}
			rechargeAdapter.setRechargeInfos(rechargeInfoList_normal);
			rechargeAdapter.notifyDataSetChanged();
			if (rechargeInfoList_normal.size()>0) {
				currentRecharge = rechargeInfoList_normal.get(0);
			}else {
				currentRecharge = null;
			}
			// Notifies again after currentRecharge is chosen so that the first cell shows as
			// selected.
			rechargeAdapter.notifyDataSetChanged();
			// arg1 of the tier reply is taken as the current jewel balance, cached, and then
			// shown.
			UserInfoSharedPreference.saveUserInfoInt(context, "jewel", msg.arg1);
			setDiamond();
			break;
		case 1010:
			// The balance is saved only when the detail holds a user, but the label is refreshed
			// either way.
			if (msg.obj != null) {
				UserDetailInfo userDetailInfo = (UserDetailInfo) msg.obj;
				if (userDetailInfo.getUser() != null) {
					UserInfoSharedPreference.saveUserInfoInt(context, "jewel", userDetailInfo.getUser().getJewel());
				}
				setDiamond();
			}
			break;
		case 100000:
			loading = false;
			context.closeLoadingDelayed();
			ErliaoApplication.getInstance().showToast((String) msg.obj);
			break;
		// obj holds the WeChat page URL and data1 holds the referer, which must be stored before
		// showHtmlPayViewWX reads it.
		case 1022:
			loading = false;
			context.closeLoadingDelayed();
			payReferer = (String) msg.getData().get("data1");
			showHtmlPayViewWX((String) msg.obj);
			break;
		case 1023:
			loading = false;
			context.closeLoadingDelayed();
			showHtmlPayView((String) msg.obj);
			break;
		// obj carries the PackageInfo from the mini-program pre-order; this case leaves loading
		// unchanged.
		case 10223:
			startWxMiniAppPay((PackageInfo) msg.obj);
			break;
		default:
			break;
		}
	}
	/**
	 * Releases only the pay web helper; any exception from it is swallowed.
	 */
	public void destroy() {
		try {
			if (payWebUtils != null) {
				payWebUtils.destroy();
			}
		} catch (Exception e) {
		}
	}

	public void showRechargeDialogList(){
		// Shows the cached balance at once while the tier request is in flight.
		setDiamond();
		getRechargeList();
		Window window = getWindow();
		window.setContentView(mViewGroup);
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Full width, content height, anchored to the bottom, with the decor padding removed so
		// the sheet touches the screen edges.
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		layoutParams.gravity = Gravity.BOTTOM;
		layoutParams.windowAnimations = R.style.AnimationBottom;
		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setAttributes(layoutParams);
		show();
	}
	
	/**钻石显示*/
	private void setDiamond(){
		// Shows 0 when no balance has been cached.
		diamond_tv.setText(UserInfoSharedPreference.getUserInfoInt(context, "jewel", 0) + "");
	}
	/**设置支付类型*/
	private void setPayMode(){
		// Any pageMode other than 0 is drawn as the WeChat tab.
		if (pageMode == 0) {
			wechat_pay_img.setImageResource(R.drawable.tab_wechat_pay_off);
			ali_pay_img.setImageResource(R.drawable.tab_ali_pay_on);
		}else {
			wechat_pay_img.setImageResource(R.drawable.tab_wechat_pay_on);
			ali_pay_img.setImageResource(R.drawable.tab_ali_pay_off);
		}
	}
	
	/**请求支付订单信息*/
	private void StartWxMiniAppPay(){
		// Task 10223 sends the reply to startWxMiniAppPay through handleMessageInfo.
		BaseRequest request = new ResponseDispatcher(this, ApiUrls.preOrderMiniAppUrl, 10223);
		HashMap<String, Object> params = new HashMap<>();
		params.put("code", currentRecharge.getCode());
		params.put("uid", context.getUserId2());
		params.put("loginKey", context.getLoginKey());
		params.put("osType", 0);
		params.put("chargeType", 4);
		params.put("channel", CommTool.getChannel(context));
		request.send(params, 0, null);
	}
	
	/**唤起微信支付小程序*/
	private void gotoMiniProgram(String path,String userName, PackageInfo wxMiniProgramInfo){
		// Any exception while creating the API, registering or sending the request ends in a toast
		// instead of a crash.
		try {
			api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
			api.registerApp("YOUR_WX_APP_ID");
			WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
			req.userName = userName; // 填小程序原始id
			req.path = path;    //拉起小程序页面的可带参路径，不填默认拉起小程序首页
			req.miniprogramType = 0;// 正式版
			api.sendReq(req);
		} catch (Exception e) {
			Toast.makeText(context,"支付异常，请联系管理员",Toast.LENGTH_SHORT).show();
		}
	}
	
	private void startWxMiniAppPay(PackageInfo packageInfo){
		// The whole PackageInfo is serialized with fastjson into the rc_result query of the
		// mini-program path, and its original id is used as the mini program's userName.
		gotoMiniProgram("pages/payIndex/payIndex?rc_result="+ JSON.toJSON(packageInfo).toString(), packageInfo.getOriginal_id(),packageInfo);
	}
}
