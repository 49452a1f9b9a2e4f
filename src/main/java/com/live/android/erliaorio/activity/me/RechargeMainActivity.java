/*
 * Shows the account balance and two grids of recharge packages, lets the user pick one package and
 * a pay mode, and starts a payment. Every network call goes through ResponseDispatcher with a
 * request code. Each result comes back to onHandleMessage, keyed by msg.what, which fills the
 * lists, updates the balance or continues the chosen payment flow. The field selectedInfo is
 * shared by both grid adapters, the item click listeners and the pay button, and is re-checked
 * after each reload. The catalog is reloaded on every resume and whenever a MessageEvent with code
 * 34 arrives, and code 41 is posted on back navigation.
 */
package com.live.android.erliaorio.activity.me;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.PackageInfo;
import com.live.android.erliaorio.bean.RechargeInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.InstallUtil;
import com.live.android.erliaorio.utils.PayWebUtils;
import com.live.android.erliaorio.widget.MyGridView;
import com.live.android.erliaorio.wxapi.WXPayEntryActivity;
import com.live.android.yy.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeMainActivity extends BaseActivity {

    TextView titleTv;
    TextView diamondTv;
    MyGridView privilegeGridView;
    LinearLayout privilegeLl;
    MyGridView normalGridView;
    LinearLayout normalLl;
    ImageButton payModAliImg;
    ImageButton payModWxImg;

    SwipeRefreshLayout swipeRefreshLayout;
    TextView titleRightTv;
    private PayWebUtils payWebUtils;

    /**
     * Each catalog response replaces these fields with new list instances and passes them to the
     * adapters through setItems, so onHandleMessage is what keeps the fields and the adapters'
     * lists in step.
     */
    List<RechargeInfo> privilegeList = new ArrayList<>();
    List<RechargeInfo> normalList = new ArrayList<>();
    RechargeAdapter privilegeAdapter;
    RechargeAdapter normalAdapter;

    /**
     * The package the pay button will charge. It is matched against list items by code rather than
     * by identity, because each reload yields new objects. It is null before the first load or
     * when both lists are empty, and then the pay button does nothing.
     */
    RechargeInfo selectedInfo;

    private IWXAPI wxApi;
    private int payMode = 0;   //0：支付宝 1：微信
    /**
     * Read from the 1022 response bundle and handed to PayWebUtils before the WeChat HTML page is
     * shown.
     */
    private String payReferer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Binding must run before onBaseReady, which dereferences the bound views;
        // updatePayModeView then marks the default mode 0 button as selected.
        ButterKnife.bind(this);

        adjustStatusBar(true);
        onBaseReady();
        initHandler();

        updatePayModeView();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the catalog and balance each time the screen returns to the foreground, for
        // example after an external payment page or app closes.
        loadRechargeList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, then releases the payment web view if one was
        // created; any exception from destroy is swallowed so teardown still completes.
        EventBus.getDefault().unregister(this);
        try {
            if (payWebUtils != null) {
                payWebUtils.destroy();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Only code 34 triggers work here; every other code gets the base class handling alone.
        if (event.getCode() == 34) {    //刷新充值目录和余额
            loadRechargeList();
        }
    }


    @Override
    public void onBaseReady() {
        super.onBaseReady();

        titleTv.setText("账户余额");
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText("账单");

        // Item type 0 is the privilege grid and type 1 the normal grid; the type controls the name
        // colour and how the bonus amount is shown.
        privilegeAdapter = new RechargeAdapter(privilegeList, 0);
        normalAdapter = new RechargeAdapter(normalList, 1);
        privilegeGridView.setAdapter(privilegeAdapter);
        normalGridView.setAdapter(normalAdapter);

        normalGridView.setOnItemClickListener(new RechargeMainNormalItemClickListener(this));
        privilegeGridView.setOnItemClickListener(new RechargeMainPrivilegeItemClickListener(this));

        swipeRefreshLayout.setOnRefreshListener(new RechargeMainRefreshListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        MessageEvent event = new MessageEvent();
        // Posted after the base back handling; this is the same code the left title button posts
        // before it calls finish.
        event.setMessageEventCode(41);
        EventBus.getDefault().post(event);
    }

    final void loadRechargeList() {
        // The 1021 reply reaches onHandleMessage with the privilege list in msg.obj, the normal
        // list in the bundle under callbackData1Key and the balance in msg.arg1.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.chargeCatalogUrl, 1021);
        HashMap<String, Object> params = new HashMap();
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("isQuickPay", 0);
        request.send(params, 0, null);
    }


    /**
     * Mode 1 goes to the mini program order request, answered with code 10223. Any other mode
     * requests an HTML order with chargeType 2, whose 1023 reply opens the HTML pay page. Both
     * branches read selectedInfo, which the pay button has already checked for null.
     */
    private void requestPayment() {
        if (payMode == 1) {
            // While the blocking loader is up, repeated taps are ignored; onHandleMessage clears
            // the loading state when any reply arrives.
            if (loadingVisible) return;
            showBlockingLoading(R.string.loading_data, null);
            onCreateExtra();
        } else {
            if (loadingVisible) return;
            showBlockingLoading(R.string.loading_data, null);
            BaseRequest request = new ResponseDispatcher(this, ApiUrls.preOrderH5Url, 1023);
            HashMap<String, Object> params = new HashMap();
            params.put("code", selectedInfo.getCode());
            params.put("uid", getUserId2());
            params.put("loginKey", getLoginKey());
            params.put("osType", 0);
            params.put("chargeType", 2);
            params.put("channel", CommTool.getChannel(this));
            request.send(params, 0, null);
        }
    }

    /**
     * Builds a native WeChat SDK PayReq from the server's order JSON and sends it to the WeChat
     * app. Every listed key is required: a missing one throws JSONException, which shows a toast
     * and sends nothing.
     */
    private void handleWxPayParams(String s) {


        try {
            JSONObject jsonObject = new JSONObject(s);

            // The app id is also stored in a static field of WXPayEntryActivity before the request
            // goes out.
            WXPayEntryActivity.appId = jsonObject.getString("appid");

            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appid");
            req.partnerId = jsonObject.getString("partnerid");
            req.prepayId = jsonObject.getString("prepayid");
            req.nonceStr = jsonObject.getString("noncestr");
            req.timeStamp = jsonObject.getString("timestamp");
            req.packageValue = jsonObject.getString("package");
            req.sign = jsonObject.getString("sign");
            wxApi = WXAPIFactory.createWXAPI(this, null, true);
            wxApi.sendReq(req);
        } catch (JSONException e) {
            ErliaoApplication.getInstance().showToast("服务器数据异常，请重新尝试!");
            e.printStackTrace();
        }
    }

    //显示HTML微信支付
    public void showWxHtmlPay(String html) {
        // Created on first use and reused for later payments; onDestroy releases it.
        if (payWebUtils == null) {
            payWebUtils = new PayWebUtils(this);
        }
        payWebUtils.setPayReferer(payReferer);
        payWebUtils.showHtmlPayViewWX(html);
    }

    //显示HTML支付宝支付
    public void showHtmlPay(String html) {
        if (payWebUtils == null) {
            payWebUtils = new PayWebUtils(this);
        }

        payWebUtils.showHtmlPayView(html);
    }


    @Override
    public void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // Replies that arrive while the activity is finishing are dropped, so no views are
        // touched.
        if (isFinishing()) return;
        // Any reply, success or error, stops the pull-to-refresh spinner and clears the blocking
        // loader, which lets requestPayment run again.
        swipeRefreshLayout.setRefreshing(false);
        resetLoadingState();

        Bundle data = msg.getData();

        switch (msg.what) {
            case 1022:    //预支付h5后(微信)
                payReferer = (String) data.get(callbackData1Key);
                showWxHtmlPay((String) msg.obj);

                break;

            case 1023:    //预支付h5后(支付宝)
                showHtmlPay((String) msg.obj);
                break;

            case 10222:    //预支付后跳原生页面
                handleWxPayParams((String) msg.obj);
                break;

            case 1021:    //获取充值目录
                // A null payload becomes an empty list, so the adapters and size checks below
                // never see null.
                if (msg.obj != null) {
                    privilegeList = (List<RechargeInfo>) msg.obj;
                } else {
                    privilegeList = new ArrayList<RechargeInfo>();
                }

                if (msg.getData().get(callbackData1Key) != null) {
                    normalList = (List<RechargeInfo>) msg.getData().get(callbackData1Key);
                } else {
                    normalList = new ArrayList<RechargeInfo>();
                }

                privilegeAdapter.setItems(privilegeList);
                privilegeAdapter.notifyDataSetChanged();
                normalAdapter.setItems(normalList);
                // Keeps the previous choice when its code still exists in either list. Otherwise
                // it falls back to the first normal item, then the first privilege item, then
                // null. Example: the selected code is 7, the normal codes are 3 and 5, and the
                // privilege codes are 7 and 9. Code 7 is found in the privilege list, so the
                // selection stays. Had neither list held 7, the item with code 3 would be
                // selected.
                if (selectedInfo == null && normalList.size() > 0) {
                    selectedInfo = normalList.get(0);
                } else {
                    boolean hasChecked = false;
                    for (int i = 0; i < normalList.size(); i++) {
                        if (selectedInfo != null && normalList.get(i).getCode() == selectedInfo.getCode()) {
                            hasChecked = true;
                        }
                    }
                    if (!hasChecked) {
                        for (int i = 0; i < privilegeList.size(); i++) {
                            if (selectedInfo != null && privilegeList.get(i).getCode() == selectedInfo.getCode()) {
                                hasChecked = true;
                            }
                        }
                        if (!hasChecked) {
                            if (normalList.size() > 0) {
                                selectedInfo = normalList.get(0);
                            } else if (privilegeList.size() > 0) {
                                selectedInfo = privilegeList.get(0);
                            } else {
                                selectedInfo = null;
                            }
                        }
                    }
                }
                normalAdapter.notifyDataSetChanged();

                // msg.arg1 carries the balance; it is cached in preferences under "jewel" and
                // shown in the header.
                UserInfoSharedPreference.saveUserInfoInt(context, "jewel", msg.arg1);
                diamondTv.setText(msg.arg1 + "");
                // The whole privilege section is hidden when its list is empty.
                privilegeLl.setVisibility(privilegeList.size() > 0 ? View.VISIBLE : View.GONE);

                break;

            case 100000:    //错误信息
                resetLoadingState();
                ErliaoApplication.getInstance().showToast((String) msg.obj);
                break;

            case 10223:    //小程序支付
                launchWxMiniProgramPay((PackageInfo) msg.obj);
                break;

        }
    }


    /**
     * Grid adapter used by both sections. The item type decides the name colour (red for type 0)
     * and whether a bonus shows as a gift label or a plus label. The highlighted cell is the item
     * whose code equals selectedInfo's, so notifyDataSetChanged must follow any change of
     * selection.
     */
    class RechargeAdapter extends BaseAdapter {
        private List<RechargeInfo> items = new ArrayList<>();
        private int itemType = 0;    //0:特权充值  1:普通充值

        private LayoutInflater inflater = LayoutInflater.from(RechargeMainActivity.this);
        private Resources resources;
        private int itemWidth;

        public RechargeAdapter(List<RechargeInfo> items, int itemType) {
            this.items = items;
            this.itemType = itemType;
            resources = getResources();
            // Three columns share the screen width minus 40dp. For example, on a 1080px screen
            // where 40dp is 120px, each cell is (1080 - 120) / 3 = 320px, with integer division.
            itemWidth = (screenWidth - DisplayUtils.dip2px(RechargeMainActivity.this, 40.0F)) / 3;
        }

        /**
         * Only swaps the reference; the grid does not redraw until notifyDataSetChanged is called.
         */
        public void setItems(List<RechargeInfo> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Colour and width depend only on the adapter, not on the item, so they are set once
            // when a cell is inflated and kept when the view is recycled.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_item_recharge, parent, false);
                holder = new ViewHolder(convertView);
                holder.diamondTv.setTextColor(this.itemType == 0 ? resources.getColor(R.color.red) : resources.getColor(R.color.main_text_color));

                // The cast assumes the content frame's parent in list_item_recharge is a
                // LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.contentFm.getLayoutParams();
                params.width = itemWidth;
                holder.contentFm.setLayoutParams(params);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RechargeInfo item = items.get(position);
            holder.diamondTv.setText(item.getName() == null ? "" : item.getName());
            holder.priceTv.setText("￥" + item.getPrice());

            // Both bonus labels have their visibility set on every bind, because a recycled view
            // may still show the previous item's label.
            if (item.getAwardExtra() > 0) {
                if (this.itemType == 0) {
                    holder.giveTv.setVisibility(View.VISIBLE);
                    holder.addTv.setVisibility(View.GONE);
                    holder.giveTv.setText("赠送" + item.getAwardExtra());
                } else {
                    holder.giveTv.setVisibility(View.GONE);
                    holder.addTv.setVisibility(View.VISIBLE);
                    holder.addTv.setText("+" + item.getAwardExtra());
                }
            } else {
                holder.giveTv.setVisibility(View.GONE);
                holder.addTv.setVisibility(View.GONE);
            }


            // Matching by code keeps the highlight on the same package after a reload creates new
            // item objects.
            if (selectedInfo != null && selectedInfo.getCode() == item.getCode()) {
                holder.contentFm.setBackgroundResource(R.drawable.bg_recharge_item_press);
            } else {
                holder.contentFm.setBackgroundResource(R.drawable.bg_recharge_item_normal);
            }

            return convertView;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_mod_ali_img:
                payMode = 0;
                updatePayModeView();
                break;

            case R.id.pay_mod_wx_img:
                payMode = 1;
                updatePayModeView();
                break;
            case R.id.left_img:
                MessageEvent event = new MessageEvent();
                event.setMessageEventCode(41);
                EventBus.getDefault().post(event);
                finish();
                break;
            case R.id.pay_btn:

                // Nothing happens until a package is selected, and the install check for the
                // chosen mode runs before any request is sent.
                if (selectedInfo == null) return;

                if (payMode == 0 && !InstallUtil.checkIsInstallAliPay(this)) {
                    ErliaoApplication.getInstance().showToast("请先安装支付宝");
                    return;
                }
                if (payMode == 1 && !InstallUtil.isWeixinAvilible(this)) {
                    ErliaoApplication.getInstance().showToast("请先安装微信");
                    return;
                }


                requestPayment();
                break;
            case R.id.title_right_tv:  //账单列表
                startActivity(new Intent(this, BillListActivity.class));
                break;

        }
    }

    /**
     * Exactly one mode button is selected at a time; any payMode other than 0 shows WeChat as
     * selected.
     */
    private void updatePayModeView() {
        if (payMode == 0) {
            payModAliImg.setSelected(true);
            payModWxImg.setSelected(false);
        } else {
            payModAliImg.setSelected(false);
            payModWxImg.setSelected(true);
        }
    }

    /**
     * Holds one grid cell's views, filled by ButterKnife.bind and stored as the cell view's tag so
     * recycled cells skip the lookup.
     */
    public static class ViewHolder {
        TextView diamondTv;
        TextView priceTv;
        TextView giveTv;
        TextView addTv;
        FrameLayout contentFm;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void onCreateExtra() {
        // Requests a mini program order with chargeType 4 for selectedInfo; the 10223 reply
        // carries a PackageInfo that launchWxMiniProgramPay turns into a mini program launch.
        BaseRequest request = new ResponseDispatcher(this, ApiUrls.preOrderMiniAppUrl, 10223);
        HashMap<String, Object> params = new HashMap<>();
        params.put("code", selectedInfo.getCode());
        params.put("uid", getUserId2());
        params.put("loginKey", getLoginKey());
        params.put("osType", 0);
        params.put("chargeType", 4);
        params.put("channel", CommTool.getChannel(this));
        request.send(params, 0, null);
    }

    //拉起小程序
    private void launchWxMiniProgramPay(PackageInfo packageInfo) {
        // The whole PackageInfo is serialized with fastjson and appended to the page path as the
        // rc_result value; the mini program's original id comes from the same object.
        String path = "pages/payIndex/payIndex?rc_result=" + JSON.toJSON(packageInfo)
                .toString();
        sendMiniProgramRequest(path, packageInfo.getOriginal_id(), packageInfo);
    }

    private void sendMiniProgramRequest(String path, String miniUserName, PackageInfo packageInfo) {
        // Any exception while creating the API or sending the request shows a toast instead of
        // crashing.
        try {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
            wxApi.registerApp("YOUR_WX_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniUserName; // 填小程序原始id
            req.path = path;
            // Targets the released build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            wxApi.sendReq(req);
        } catch (Exception e) {
            Toast.makeText(this, "支付异常，请联系管理员", Toast.LENGTH_SHORT).show();
        }
    }
}
