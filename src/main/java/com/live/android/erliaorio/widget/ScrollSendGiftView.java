/*
 * A gift-picker panel: it inflates a pager of eight-slot gift grids, loads the gift list and
 * diamond balance from the server, lets the user select one gift, and sends it after a server-side
 * reminder check. Each network callback (handleResult, handleErrorInfo) packs its result into a
 * Message and posts it to SafeHandler, which calls handleMessage with the request code as
 * msg.what. State shared across these paths is giftInfoList, giftAdapters, currentPage and the
 * selected giftInfo. Call setContent (via the 1700 response) before selection or send-success
 * messages arrive, since it creates the list and adapters they use.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.activity.me.RechargeMainActivity;
import com.live.android.erliaorio.adapter.GiftListAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.SpecialJsonCallback;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.ResponseDispatcher;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.SendGiftDialog;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces itself, so request dispatchers report results to handleResult
 * and handleErrorInfo, and grid adapters report taps to operation.
 */
public class ScrollSendGiftView extends LinearLayout implements PageControl.OnPageControlListener, View.OnClickListener,
        ResultListener, GiftListAdapter.GiftOperationListener {
    /**
     * Bundle key for the serializable extra object of a response: the pack-gift list for code
     * 1700, and the sent gift for code 2066.
     */
    public String CALLBACK_DATA1 = "call_back_data1";
    /**
     * Bundle key for the intimacy-rate float, which handleResult attaches only to 1700 responses.
     */
    public String CALLBACK_DATA2 = "call_back_data2";
    ViewPager viewPager = null;
    private PageControl pageControl;
    private LinearLayout pageControlView = null;
    private boolean init = false;
    private List<GiftInfo> giftInfoList;
    /**
     * Index of the page whose adapter holds the current selection; operation compares against it
     * to clear selections on the other pages.
     */
    private int currentPage;
    /**
     * Page count computed by setContent; onPageSelected uses it to recognise the last page.
     */
    private int size;
    private TextView diamond_tv;
    private ImageButton recharge_tv;
    private TextView send_tv;
    private View divider;
    private TextView tvGift;
    private TextView tvFreeGift;
    private TextView gift_dec_tv1;
    private TextView gift_dec_tv2;
    /**
     * Currently selected gift; while it is null the send button is disabled.
     */
    private GiftInfo giftInfo;
    FragmentActivity context;
    /**
     * Slots per grid page; setContent pads and slices giftInfoList by this value.
     */
    private final int pageSize = 8;
    private List<GiftListAdapter> giftAdapters;
    /**
     * -1 means no call context: the callId parameter is then omitted and sendGift posts to
     * giftSendUrl instead of callSendGiftUrl.
     */
    private long callId = -1;
    private SendGiftDialog.SendGiftListener sendGiftListener;
    CallRechargeListener callRechargeListener;

    private boolean isMale;

    private final SafeHandler handler = new SafeHandler(this);

    /**
     * Holds the view only through a WeakReference, so delayed messages such as the 5-second
     * description hide do not keep the view alive. It also drops messages once the host activity
     * is finishing.
     */
    private static class SafeHandler extends Handler {
        private WeakReference<ScrollSendGiftView> viewRef;

        public SafeHandler(ScrollSendGiftView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            ScrollSendGiftView view = viewRef.get();
            if (view == null) {
                return;
            }
            if (view.context == null || view.context.isFinishing()) {
                return;
            }

            view.handleMessage(msg);
        }
    }

    GiftPageAdapter adapter;
    /**
     * Set by setContent when pack gifts are appended; the shown code never clears it, so later
     * setContent calls also open on the last page.
     */
    private boolean hasPackGift;
    private String sendGiftRemind;
    /**
     * Multiplier applied to a gift price to show the intimacy gain. It comes from the 1700
     * response; 0 selects the generic hint.
     */
    private float intimacyRate;
    private TextView tvIntimacyValue;

    /**
     * context and toUid are assigned before isMale() and init() run, because both read the
     * activity context.
     */
    public ScrollSendGiftView(FragmentActivity context, long toUid, long callId) {
        super(context);
        this.context = context;
        this.toUid = toUid;
        this.callId = callId;
        layoutInflater = LayoutInflater.from(context);
        isMale = isMale();
        init();
    }

    /**
     * Only sets a black background and reads gender. It neither inflates the layout nor assigns
     * context, toUid or layoutInflater.
     */
    public ScrollSendGiftView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#000000"));
        isMale = isMale();
    }

    /**
     * Male users see price × intimacyRate to two decimals; for example, price 100 and rate 0.05
     * give "+5.00 °C". A null gift or zero rate falls back to a hint, and non-male users always
     * get the return-gift hint.
     */
    private void calculIntimacy(GiftInfo giftInfo) {
        if (isMale) {
            if (giftInfo == null || intimacyRate == 0) {
                tvIntimacyValue.setText("多送礼物能增加亲密度哦~~");
            } else {
                tvIntimacyValue.setText(String.format(Locale.getDefault(), "增加亲密度+%.2f °C", giftInfo.getPrice() * intimacyRate));
            }
        } else {
            tvIntimacyValue.setText("送免费礼物有利于对方回礼");
        }
    }

    /**
     * A stored gender of 1, or no stored value (default 1), counts as male.
     */
    private boolean isMale() {
        return UserInfoSharedPreference.getUserInfoInt(context, "gender", 1) == 1;
    }

    /**
     * A single description line goes to gift_dec_tv1; two lines are joined with a newline into
     * gift_dec_tv2. If the first description is blank, nothing is shown even when the second is
     * present.
     */
    private void showGiftDec() {
        String text1 = "";
        String text2 = "";
        if (giftInfo != null) {
            text1 = giftInfo.getGiftDesc1();
            text2 = giftInfo.getGiftDesc2();
        }
        gift_dec_tv1.setVisibility(View.GONE);
        gift_dec_tv2.setVisibility(View.GONE);
        // Cancels a pending hide from an earlier selection, so it cannot hide the new description
        // before its own 5 seconds have passed.
        handler.removeMessages(1);
        if (!StringUtils.isBlank(text1)) {
            if (StringUtils.isBlank(text2)) {
                gift_dec_tv2.setVisibility(View.GONE);
                gift_dec_tv1.setVisibility(View.VISIBLE);
                gift_dec_tv1.setText(text1);
            } else {
                gift_dec_tv1.setVisibility(View.GONE);
                gift_dec_tv2.setVisibility(View.VISIBLE);
                gift_dec_tv2.setText(text1 + "\n" + text2);
            }
            handler.sendEmptyMessageDelayed(1, 5000);
        }
    }

    public CallRechargeListener getCallRechargeListener() {
        return callRechargeListener;
    }

    public void setCallRechargeListener(CallRechargeListener callRechargeListener) {
        this.callRechargeListener = callRechargeListener;
    }

    public interface CallRechargeListener {
        void toToRecharge();
    }

    /**
     * The response comes back with code 1700, which handleMessage turns into the page content, the
     * intimacy rate and the balance.
     */
    public void getGiftList() {
        ResponseDispatcher
                responseDispatcher = new ResponseDispatcher(this, ApiUrls.giftListUrl,
                1700);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("loginKey",
                UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        if (callId != -1) {
            map.put("callId", callId);
        }
        map.put("uid",
                UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        map.put("tid", toUid);
        responseDispatcher.send(map, 0, null);
    }

    /**
     * Error results are re-posted as what=100000 with statusCode in arg2, so case 100000 can
     * choose between the recharge dialog and a toast.
     */
    @Override
    public void handleErrorInfo(String retMsg, Object data, int statusCode, int type, int handleResultAction,
                                int handleErrorAction) {
        Message message = new Message();
        message.what = 100000;
        message.obj = retMsg;
        message.arg1 = type;
        message.arg2 = statusCode;
        handler.sendMessage(message);
    }

    /**
     * Dispatches on the request code set by handleResult or handleErrorInfo, or on 1 for the
     * delayed description hide. It runs on the looper of the thread that constructed the view.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 隐藏礼物描述
                gift_dec_tv1.setVisibility(View.GONE);
                gift_dec_tv2.setVisibility(View.GONE);
                break;
            // Reply to the reminder check. A null obj means no reminder, so the gift is sent at
            // once. Price 0 marks a pack gift, because setContent zeroes pack-gift prices, and
            // such a gift is refused when its count is 0. A non-null obj only shows the warning
            // dialog and sends nothing.
            case 2075:
                Object object = msg.obj;
                if (object == null) {
                    if (giftInfo != null) {
                        if (giftInfo.getPrice() == 0) {
                            if (giftInfo.getNum() == 0) {
                                ErliaoApplication.getInstance().showToast("今日份免费礼物已经送完，明天再来领取哦~~");
                                return;
                            }
                            sendPackGift();
                        } else {
                            sendGift();
                        }
                    }
                } else {
                    try {
                        // If parsing fails, sendGiftRemind keeps its previous value, and the
                        // dialog shows that value.
                        sendGiftRemind = new JSONObject(object.toString()).getString("sendGiftRemind");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    NiceDialog.init()
                            .setLayoutId(R.layout.dialog_send_gift_warning)
                            .setConvertListener(new ViewConvertListener() {
                                @Override
                                protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                                    TextView tvTip = (TextView) holder.getView(R.id.tv_tip);
                                    tvTip.setText(sendGiftRemind);
                                    holder.getView(R.id.tv_choose_pic).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        dialog.dismiss();
                                        }
                                    });
                                }
                            })
                            .setWidth(320)
                            .show(context.getSupportFragmentManager());
                }
                break;
            // obj is the paid gift list, CALLBACK_DATA1 the pack gifts and arg1 the balance. Page
            // index 0 and position 0 preselect the first slot of the first page.
            case 1700:// 获取礼物列表
                if (msg.obj != null) {
                    setContent(((List<GiftInfo>) (msg.obj)), (List<GiftInfo>) msg.getData().getSerializable(CALLBACK_DATA1),
                            0, 0);
                }
                // Bundle.getFloat returns 0 when the key is absent, and calculIntimacy treats 0 as
                // having no rate.
                intimacyRate = msg.getData().getFloat(CALLBACK_DATA2);
                UserInfoSharedPreference.saveUserInfoInt(context, "jewel", msg.arg1);
                setBalance(msg.arg1);
                setSendButtonEnable();
                break;
            // Appends to giftInfoList, so setContent must already have run. Only the page adapter
            // is notified; each grid adapter keeps the sub-list it was built with.
            case 2064:
                giftInfoList.addAll((List<GiftInfo>) msg.obj);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            // Pack-gift send succeeded. Every entry with the sent gift code has its count reduced
            // by one, never below 0. The grid lists hold the same GiftInfo objects, so refreshing
            // the last page's adapter shows the new count.
            case 2066:
                ErliaoApplication.getInstance().showToast("赠送成功");
                // This local variable shadows the field, so the current selection is left
                // unchanged here.
                GiftInfo giftInfo = (GiftInfo) msg.getData().getSerializable(CALLBACK_DATA1);
                if (sendGiftListener != null) {
                    sendGiftListener.sendSuccess(giftInfo, msg.getData().getInt("intData"), msg.arg2);
                }
                for (int i = 0; i < giftInfoList.size(); i++) {
                    GiftInfo gift = giftInfoList.get(i);
                    if (gift.getGiftCode() == giftInfo.getGiftCode()) {
                        if (gift.getNum() > 0) {
                            int num = gift.getNum() - 1;
                            giftInfoList.get(i).setNum(num);
                        }
                    }
                }
                // Pack gifts are appended after the paid gifts, so only the last page's adapter is
                // refreshed.
                if (giftAdapters.get(giftAdapters.size() - 1) != null) {
                    giftAdapters.get(giftAdapters.size() - 1).notifyDataSetChanged();
                }
                break;
            // Paid send succeeded. arg1 is the new balance, which is stored and shown, and obj is
            // cast to GiftInfo and replaces the selected gift.
            case 1800:
                int balance = msg.arg1;
                UserInfoSharedPreference.saveUserInfoInt(context, "jewel", balance);
                setBalance(balance);
                int degreeIntimacy = msg.getData().getInt("intData");
                int groupPosition = msg.arg2;
                ErliaoApplication.getInstance().showToast("赠送成功");
                giftInfo = (GiftInfo) msg.obj;
                if (sendGiftListener != null) {
                    sendGiftListener.sendSuccess(giftInfo, degreeIntimacy, groupPosition);
                }
                break;
            case 100000:
                int statusCode = msg.arg2;
                // Status 600 or 601 opens the recharge dialog. Any other error text goes to
                // showToast.
                if (statusCode == 600 || statusCode == 601) {
                    // The dialog is created once and reused for later insufficient-balance errors.
                    if (commDialog == null) {
                        commDialog = new CommDialog(context);
                    }
                    commDialog.showDialogComm(rechargeClickListener, "余额不足是否前往充值", null,
                            "取消", "充值", null, false);
                } else {
                    ErliaoApplication.getInstance().showToast(String.valueOf(msg.obj));
                }
                break;
        }
    }

    CommDialog commDialog;

    public void logOutError(Object retMsg, Object data, Object objLogMsg) {
    }

    @Override
    public void onPageControl(Object o) {
    }

    /**
     * 通过 handler 转发请求结果
     */
    @Override
    public void handleResult(Object retMsg, Object object, Object subRetCode, Object objLogMsg, int type, int subCode,
                             int statusCode, int handleResultAction) {
        // Mapping: type becomes what, retMsg becomes obj, subCode becomes arg1, statusCode becomes
        // arg2, and handleResultAction is stored as "intData". A non-null object must be
        // Serializable, or the cast throws.
        Message message = Message.obtain();
        message.what = type;
        message.obj = retMsg;
        message.arg2 = statusCode;
        message.arg1 = subCode;
        message.getData().putInt("intData", handleResultAction);

        if (object != null) {
            message.getData().putSerializable(CALLBACK_DATA1, (Serializable) object);
        }
        // The float in subRetCode is read only for the gift-list request.
        if (message.what == 1700) {
            if (subRetCode != null) {
                message.getData().putFloat(CALLBACK_DATA2, (Float) subRetCode);
            }
        }
        handler.sendMessage(message);
    }

    /**
     * Needs layoutInflater and context, so only the FragmentActivity constructor prepares it.
     */
    public void init() {
        layoutInflater.inflate(R.layout.include_view_sendgift_pop, this);
        this.findViewById(R.id.ll).setOnClickListener(new GiftViewClickListener(this));
        tvIntimacyValue = (TextView) findViewById(R.id.tv_intimacy);
        gift_dec_tv1 = (TextView) findViewById(R.id.gift_dec_tv1);
        gift_dec_tv2 = (TextView) findViewById(R.id.gift_dec_tv2);
        viewPager = (ViewPager) findViewById(R.id.view_paper);
        pageControlView = (LinearLayout) findViewById(R.id.myPageControlView);
        tvGift = (TextView) findViewById(R.id.tv_gift);
        tvFreeGift = (TextView) findViewById(R.id.tv_free_gift);
        divider = findViewById(com.live.android.yy.R.id.divider);
        diamond_tv = (TextView) findViewById(R.id.diamond_tv);
        recharge_tv = (ImageButton) findViewById(R.id.recharge_tv);
        send_tv = (TextView) findViewById(R.id.send_tv);
        PageChangeListener onPageChangeListener = new PageChangeListener();
        viewPager.setOnPageChangeListener(onPageChangeListener);
        recharge_tv.setOnClickListener(this);
        send_tv.setOnClickListener(this);
        init = true;
        // The free-gift tab and divider are shown only to non-male users, the only ones for whom
        // setContent appends pack gifts.
        if (isMale) {
            tvFreeGift.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        } else {
            tvFreeGift.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        }
        tvFreeGift.setOnClickListener(new LastPageClickListener(this));
        tvGift.setOnClickListener(new ResetToFirstPageListener(this));
    }

    public boolean isInit() {
        return init;
    }

    /**
     * 如果List为空或者listSize为0,则重新获取礼物列表
     */
    public void judgeGiftList() {
        // After setContent the list includes padding slots, so this only refetches before the
        // first load or after an empty result.
        if (giftInfoList == null || giftInfoList.size() == 0) {
            getGiftList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_tv:
                if (callRechargeListener != null) {
                    callRechargeListener.toToRecharge();
                } else {
                    Intent intent = new Intent(context, RechargeMainActivity.class);
                    context.startActivity(intent);
                }
                break;
            case R.id.send_tv:
                // Sending always starts with the reminder request; the actual send happens in case
                // 2075.
                getGiftTips();
                break;

            default:
                break;
        }
    }

    /**
     * Reads the login data through the application context rather than the activity.
     */
    private void getGiftTips() {
        ResponseDispatcher
                responseDispatcher = new ResponseDispatcher(this, ApiUrls.sendGiftRemindUrl,
                2075);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("loginKey",
                UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(),
                        "loginKey", ""));
        map.put("uid",
                UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(),
                        "uid", 0));
        map.put("tid", toUid);
        responseDispatcher.send(map, 0, null);
    }

    /**
     * Called by a GiftListAdapter with the slot position, the gift and the page index. When the
     * tap lands on a different page, every other page's selection is cleared, so only one slot
     * stays highlighted across pages.
     */
    @Override
    public void operation(int pos, Object o, int groupPo) {
        giftInfo = (GiftInfo) o;
        setSendButtonEnable();
        showGiftDec();
        calculIntimacy(giftInfo);
        if (currentPage != groupPo) {
            for (int i = 0; i < giftAdapters.size(); i++) {
                if (i != groupPo) {
                    giftAdapters.get(i).setSelectedPosition(-1);
                    giftAdapters.get(i).notifyDataSetChanged();
                }
            }
            currentPage = groupPo;
        }
    }

    /**
     * Shows the balance as plain text; the value comes from the server or a send result.
     */
    public void setBalance(int diamond) {
        diamond_tv.setText(diamond + "");
    }

    /**
     * Pads the list in place with empty GiftInfo entries to a multiple of pageSize, so appended
     * pack gifts start on a fresh page. For example, 13 gifts get 3 padding entries, making 16
     * entries and 2 pages. Three more pack gifts for a non-male user give 19 entries and 3 pages,
     * with the pack gifts on the last page.
     */
    public void setContent(List<GiftInfo> gifts, List<GiftInfo> packGifts, int pageIndex, int pos) {
        if (gifts == null) {
            return;
        }
        this.giftInfoList = gifts;
        this.currentPage = pageIndex;
        int modSize = giftInfoList.size() % pageSize;
        if (modSize != 0) {
            for (int i = 0; i < pageSize - modSize; i++) {
                giftInfoList.add(new GiftInfo());
            }
        }

        if (!isMale && packGifts != null && packGifts.size() > 0) {
            hasPackGift = true;
            for (GiftInfo info : packGifts) {
                // A zero price is what routes these gifts to sendPackGift in case 2075.
                info.setPriceStr("");
                info.setPrice(0);
            }

            giftInfoList.addAll(packGifts);
        }
        List<View> pageViews = new ArrayList<View>();
        // The local variable shadows the field and holds the page count, which is entries ÷ 8
        // rounded up.
        int pageSize = this.giftInfoList.size() % this.pageSize == 0 ? this.giftInfoList.size() / this.pageSize : this.giftInfoList
                .size() / this.pageSize + 1;
        this.size = pageSize;
        pageControlView.removeAllViews();
        giftAdapters = new ArrayList<GiftListAdapter>();
        // The page indicator is added only when there is more than one page.
        if (pageSize > 1) {
            pageControl = new PageControl(context, pageSize, Color.WHITE, 3);
            pageControl.setOnPageControlListener(this);
            pageControlView.addView(pageControl);
        }
        for (int slot = 0; slot < pageSize; slot++) {
            List<GiftInfo> list = new ArrayList<GiftInfo>();
            int end = (slot + 1) * this.pageSize;
            if (end > this.giftInfoList.size()) {
                end = this.giftInfoList.size();
            }
            for (int j = slot * this.pageSize; j < end; j++) {
                list.add(this.giftInfoList.get(j));
            }
            View view = LayoutInflater.from(context).inflate(R.layout.include_gift_gridview, null);
            GridView gridView = (MyGridView) view.findViewById(R.id.mygridview);
            GiftListAdapter adapter = new GiftListAdapter(context, list, this, slot);
            // pos must index a real slot in that page's list, or list.get throws.
            if (pageIndex == slot) {
                adapter.setSelectedPosition(pos);
                giftInfo = list.get(pos);
                showGiftDec();
            }
            giftAdapters.add(adapter);
            gridView.setAdapter(adapter);
            pageViews.add(view);
        }
        adapter = new GiftPageAdapter(pageViews);
        viewPager.setAdapter(adapter);
        // When pack gifts exist the pager opens on the last page, ignoring pageIndex.
        if (hasPackGift) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        } else {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * Serves pages built in advance: instantiateItem attaches the stored view and destroyItem
     * detaches it, so no page is inflated twice.
     */
    class GiftPageAdapter extends PagerAdapter {
        private List<View> views = null;

        public GiftPageAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) views.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are returned as their own key objects, so identity comparison is enough.
            return view == object;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved; the pages are rebuilt by setContent.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    /**
     * Moves the indicator and, for non-male users, highlights the free-gift tab while the last
     * page is showing and the gift tab otherwise.
     */
    private final class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageSelected(int pos) {
            pageControl.moveToPosition(pos);
            if (!isMale) {
                if (pos >= size - 1) {
                    tvFreeGift.setTextColor(Color.parseColor("#FF4956"));
                    tvGift.setTextColor(Color.parseColor("#555555"));
                } else {
                    tvFreeGift.setTextColor(Color.parseColor("#555555"));
                    tvGift.setTextColor(Color.parseColor("#FF4956"));
                }
            }
        }
    }

    /**
     * Changes the existing layout params in place, so the view must already have them, for example
     * after being added to a parent.
     */
    public void setHeight(int height) {
        getLayoutParams().height = height;
        viewPager.getLayoutParams().height = height;
    }

    public void setWidth(int width) {
        getLayoutParams().width = width;
        viewPager.getLayoutParams().width = width;
    }

    /**
     * 设置赠送按钮的状态
     */
    public void setSendButtonEnable() {
        // Ties the send button to whether a gift is selected; operation and the 1700 path call it
        // after the selection changes.
        if (giftInfo != null) {
            send_tv.setEnabled(true);
        } else {
            send_tv.setEnabled(false);
        }
    }

    public void setInit(boolean init) {
        this.init = init;
    }

    public void setSendGiftListener(SendGiftDialog.SendGiftListener giftListener) {
        this.sendGiftListener = giftListener;
    }

    /** 赠送礼物
     *
     */
    private void sendGift() {
        // Paid gifts go to the call endpoint only when a callId was given; the reply code 1800
        // leads to the balance update in handleMessage.
        ResponseDispatcher responseDispatcher = new ResponseDispatcher(this, callId == -1 ? ApiUrls.giftSendUrl
                : ApiUrls.callSendGiftUrl, 1800);
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("fromUid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        map.put("loginKey",
                UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
        map.put("giftCode", giftInfo.getGiftCode());
        // One gift per send.
        map.put("giftNum", 1);
        map.put("uid",
                UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        map.put("toUid", toUid);
        if (callId != -1) {
            map.put("callId", callId);
        }
        responseDispatcher.send(map, 1, giftInfo);
    }

    private long toUid;
    /**
     * Attached to the insufficient-balance dialog shown for status 600 or 601.
     */
    private View.OnClickListener rechargeClickListener = new RechargeClickListener(this);
    private LayoutInflater layoutInflater;

    /**
     * Sends a free or pack gift with reply code 2066. The gift set as extra is what case 2066
     * reads back from CALLBACK_DATA1 to reduce the local count.
     */
    private void sendPackGift() {
        SpecialJsonCallback applyRequest = new SpecialJsonCallback(this, ApiUrls.backpackSendUrl,
                2066);
        applyRequest.putParam("fromUid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
        applyRequest.putParam("toUid", toUid);
        applyRequest.putParam("giftCode", giftInfo.getGiftCode());
        applyRequest.putParam("giftNum", 1);
        if (callId != -1) {
            applyRequest.putParam("callId", callId);
        }
        applyRequest.setExtra(giftInfo);
        applyRequest.setFlag(1);
        applyRequest.send();
    }

}
