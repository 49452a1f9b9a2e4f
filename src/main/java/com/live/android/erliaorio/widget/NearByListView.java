/*
 * Grid list for the hot or discover feed, with pull to refresh, a banner row and a greet button.
 * Network replies arrive through handleResult and handleErrorInfo, which only wrap them in
 * Messages for MyHandler. handleMessage then switches on the request code, so adapter data and
 * fields such as page and loading change only on the handler's thread. The constructor requests
 * the banner first, and both its reply and its failure lead to loading page 1, so the banner can
 * sit at the top of the list.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ab.lib.widget.recyclerview.itemdecoration.AGridSpaceDecoration;
import com.ab.lib.widget.recyclerview.layoutmanger.AGridLayoutManager;
import com.live.android.erliaorio.adapter.NearByAdapter;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.bean.HomeBanner;
import com.live.android.erliaorio.bean.HomeHotInfo;
import com.live.android.erliaorio.bean.IMultiType;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.OnlineUserDao;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.FindResponseHandler;
import com.live.android.erliaorio.net.response.HomeDataCallback;
import com.live.android.erliaorio.share.SystemConfigManager;
import com.live.android.erliaorio.utils.CommTool;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.dialog.CommDialog;
import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NearByListView extends FrameLayout implements ResultListener {
  NearByAdapter mAdapter;
  RecyclerView recyclerView;
  Context context;
  SwipeRefreshLayout refreshLayout;
  /**
   * True from getData until a list reply or an error for this list's code clears it.
   */
  boolean loading;
  /**
   * Last requested page, counted from 1; a failed list request steps it back while it is above 1.
   */
  int page;
  boolean hasMore;
  int firstVisible;
  onEventListener listener;
  public CommLoadingDialog commLoadingDialog;
  CommDialog commDialog;
  /**
   * 0 means not read yet; getMyUid fills it from preferences.
   */
  private long myUid = 0;
  private MyHandler handler;
  private OnlineUserDao onlineUserDao;
  private int code;
  private String loginKey;
  private String url;
  private List<IMultiType> homeHotInfoList = new ArrayList<>();
  /**
   * 目前点击了打招呼
   */
  private int greetItemPosition;
  private HomeBanner banner;
  private HomeHotInfo mGreetHomeHotInfo;
  private MoveFrameLayout mfGreet;
  private AGridLayoutManager manager;

  public interface onEventListener {
    void showGreetDialog();
  }

  public void setOnEventListener(onEventListener listener) {
    this.listener = listener;
  }

  /**
   * Holds the view weakly so queued messages keep no detached view reachable; messages that arrive
   * after it is collected are dropped.
   */
  public static class MyHandler extends Handler {
    private WeakReference<NearByListView> nearByListViewWeakReference;

    private MyHandler(NearByListView view) {
      nearByListViewWeakReference = new WeakReference<NearByListView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      NearByListView mView = nearByListViewWeakReference.get();
      if (mView != null) {
        mView.handleMessage(msg);
      }
    }
  }

  public NearByListView(Context context, boolean isHotList) {
    super(context);
    this.context = context;
    // configListener is a field initializer, which runs before this constructor body, so it is
    // already set here.
    SystemConfigManager.addListener(this.configListener);
    mAdapter = new NearByAdapter(context);
    onlineUserDao = new OnlineUserDao(ErliaoApplication.getInstance().getDatabase());
    View view = LayoutInflater.from(context).inflate(R.layout.view_near_by, null);
    recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
    refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
    mfGreet = (MoveFrameLayout) view.findViewById(R.id.mf_greet);
    recyclerView.setAdapter(mAdapter);
    mAdapter.setListener(new NearByListClickAdapter(this));
    recyclerView.setItemAnimator(null);
    manager = new AGridLayoutManager(context, 3);
    recyclerView.setLayoutManager(manager);
    manager.setSpanSizeLookup(new BannerSpanSizeLookup(this));
    recyclerView.addItemDecoration(new AGridSpaceDecoration(1,true, DisplayUtils.dip2px(context, 10)));
    recyclerView.addOnScrollListener(new LoadMoreScrollListener(this));
    refreshLayout.setOnRefreshListener(new NearByRefreshListener(this));
    addView(view);
    // A Handler made without a Looper binds to the constructing thread's Looper, so callbacks
    // reach handleMessage on that thread whatever thread delivers them.
    handler = new MyHandler(this);
    url = isHotList ? ApiUrls.hotListUrl : ApiUrls.discoverUrl;
    // URL and code are paired, 2040 for the hot list and 2041 for discover; handleMessage compares
    // error codes with code to spot this list's own failures.
    code = isHotList ? 2040 : 2041;
    // Only the banner is fetched now; page 1 follows from its reply or its failure.
    getBanner();
    mfGreet.setOnClickListener(new GreetClickListener(this));
  }

  private void freshData() {
    page = 1;
    getData(page);
  }

  final void getBanner() {
    BaseRequest homeDataCallback = new HomeDataCallback(this, ApiUrls.bannerListUrl, 1300);
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("channel", CommTool.getChannel(context));
    params.put("version", CommTool.getVersionCode(context));
    params.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
    params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
    homeDataCallback.send(params, 0,null);
  }

  final void getData(int p) {
    loading = true;
    BaseRequest homeDataCallback = new HomeDataCallback(this, url, code);
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("page", p);
    params.put("pageSize", 10);
    params.put("uid", UserInfoSharedPreference.getUserInfoLong(context, "uid", 0));
    params.put("loginKey", UserInfoSharedPreference.getUserInfoString(context, "loginKey", ""));
    homeDataCallback.send(params, p,null);
  }

  private void greetOperation(HomeHotInfo info, int position) {
    showLoadingDialog();
    BaseRequest request = new FindResponseHandler(this, ApiUrls.findGreetUrl, 2001);
    HashMap<String, Object> params = new HashMap<String, Object>();
    params.put("uid", getMyUid());
    params.put("tid", info.getUid());
    params.put("loginKey", getLoginKey());
    request.send(params, position, info);
  }

  /**
   * Bottom when extent plus offset reaches the range: extent 800 and offset 1200 against range
   * 2000 counts as bottom. A null view is never at the bottom.
   */
  final boolean isBottom(RecyclerView recyclerView) {
    if (recyclerView == null) return false;
    return recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView
        .computeVerticalScrollRange();
  }

  private void showTipDialog() {
    if (commDialog == null) {
      commDialog = new CommDialog(context);
    }
    commDialog.showDialogComm(new SayHiClickListener(this), "你还没有设置打招呼内容，设置后即可打招呼", null, "取消"
        , "去设置", "温馨提示", false);
  }

  /**
   * The close is posted 500 ms later on the app-wide handler through CloseDialogTask.
   */
  public void closeLoadingDialog() {
    // 延时关闭进度条
    GlobalMessageHandler.getInstance().postDelayed(new CloseDialogTask(this), 500);
  }

  public String getLoginKey() {
    // The key is re-read from preferences while the cached one is blank, so a blank stored key is
    // read again on every call.
    if (StringUtils.isBlank(loginKey)) {
      loginKey = UserInfoSharedPreference.getUserInfoString(context, "loginKey", "");
    }
    return loginKey;
  }

  public long getMyUid() {
    if (myUid == 0) {
      myUid = UserInfoSharedPreference.getUserInfoLong(context, "uid", 0);
    }
    return myUid;
  }

  @Override
  public void handleErrorInfo(String error, Object extra1, int resultCode, int what, int arg1, int arg2) {
    // Failures become message 100000, with the failed request code in arg1 and the server result
    // code in arg2, which handleMessage uses to pick its reaction.
    Message message = new Message();
    message.what = 100000;
    message.obj = error;
    message.arg1 = what;
    message.arg2 = resultCode;
    handler.sendMessage(message);
  }

  public void handleMessage(Message msg) {
    if (context == null) {
      return;
    }
    switch (msg.what) {
      case 2040:
      case 2041:
        refreshLayout.setRefreshing(false);
        loading = false;
        List<IMultiType> result = (List<IMultiType>) msg.obj;
        // Any non-empty page counts as more to come.
        hasMore = result.size() > 0;
        // Page 1 replaces the data and re-inserts the cached banner first; later pages append, and
        // an empty one shows a no-more toast.
        if (page == 1) {
          mAdapter.getData().clear();
          if (banner != null) mAdapter.getData().add(banner);
          mAdapter.getData().addAll(result);
          mAdapter.notifyDataSetChanged();
        } else {
          mAdapter.getData().addAll(result);
          mAdapter.notifyDataSetChanged();
          if (result.size() == 0) {
            ErliaoApplication.getInstance().showToast("没有更多内容了");
          }
        }
        recyclerView.setLayoutFrozen(false);
        mAdapter.notifyDataSetChanged();
        break;
      case 100000:
        closeLoadingDialog();
        refreshLayout.setRefreshing(false);
        // Only this list's own failures clear loading and roll page back; a banner failure (1300)
        // still loads page 1, without a banner.
        if (msg.arg1 == code) {
          loading = false;
          if (page > 1) page--;
        } else if (msg.arg1 == 1300) {
          page = 1;
          getData(page);
        }
        String error = (String) msg.obj;

        // Result code 620 opens the dialog asking the user to set greeting text, instead of the
        // error toast.
        if (msg.arg2 == 620) {
          showTipDialog();
        } else {
          ErliaoApplication.getInstance().showToast(error);
        }
        break;
      case 2001:
        closeLoadingDialog();
        ErliaoApplication.getInstance().showToast("打招呼成功");
        // Position 0, the banner slot once page 1 has a banner, and positions past the data size
        // end here without marking the item.
        if (greetItemPosition == 0 || greetItemPosition > mAdapter.getData().size()) return;
        ((HomeHotInfo) mAdapter.getItem(greetItemPosition)).setGreet(1);
        mAdapter.notifyItemChanged(greetItemPosition);
        // Only with a stored greeted user is MessageEvent(38) posted on EventBus and the greet
        // saved for that uid in the online-user table.
        if (mGreetHomeHotInfo != null) {
          EventBus.getDefault().post(new MessageEvent(38));
          onlineUserDao.updateGreet(mGreetHomeHotInfo.getUid());
        }
        break;
      case 1300:
        // The banner list is wrapped in one HomeBanner item and page 1 is reloaded, and
        // handleMessage puts the banner first.
        mAdapter.clear();
        List bannerList = (List) msg.obj;
        banner = new HomeBanner();
        banner.setBannerInfoList(bannerList);
        page = 1;
        getData(page);
        break;
    }
  }

  public void refresh(int currentItem) {
    // For item 0 it reloads only when firstVisible is 0, so refresh(0) with firstVisible 4 does
    // nothing, while refresh(1) always reloads page 1.
    if (currentItem == 0) {
      if (firstVisible == 0) {
        freshData();
      }
    } else {
      freshData();
    }
  }

  public void logOutError(Object extra1, Object extra2, Object extra3) {

  }

  private final SystemConfigManager.ConfigListener configListener = new AdapterRefreshListener(this);

  public void showLoadingDialog(String msg, int resId) {
    // The dialog is built on first use and reused after that.
    if (commLoadingDialog == null) {
      commLoadingDialog = new CommLoadingDialog(context);
    }
    commLoadingDialog.showDialog(msg, resId);
  }
  public void showLoadingDialog() {
    this.showLoadingDialog(null, R.string.loading_data);
  }

  @Override
  public void handleResult(Object data1, Object data2, Object extra1, Object extra2, final int what, int resultCode, int arg2, int extra3) {
    // Replies become messages whose what is the request code and whose obj is the payload, with
    // resultCode in arg1. A non-null data2 goes into the bundle under data1 and has to be
    // Serializable or the cast throws.
    Message message = new Message();
    message.what = what;
    message.obj = data1;
    message.arg1 = resultCode;
    message.arg2 = arg2;
    if (data2 != null) {
      message.getData().putSerializable("data1", (Serializable) data2);
    }
    handler.sendMessage(message);
  }

}
