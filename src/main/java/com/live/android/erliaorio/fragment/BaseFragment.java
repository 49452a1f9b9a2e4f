package com.live.android.erliaorio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.app.GlobalMessageHandler;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.net.callback.MarkerInterface;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.widget.dialog.CommLoadingDialog;
import com.live.android.yy.R;

import java.io.Serializable;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类: inflates getLayoutId() and turns request results into messages for
 * handleMessage, as BaseActivity does for activities (errors arrive as what 100000 with the
 * request code in arg2; the request's extra data sits in the message data under dataKey).
 */
public abstract class BaseFragment extends Fragment implements ResultListener, MarkerInterface {
    public FragmentActivity activity;
    public Context context;
    public String dataKey = "call_back_data";
    public String callbackIntKey = "call_back_data_int";
    /**
     * Null until initHandler runs; handleResult and handleErrorInfo send through it.
     */
    public WeakFragmentHandler handler;
    public CommLoadingDialog loadingDialog;
    /**
     * Screen width in pixels, set by initScreenSize.
     */
    public int showWidth;

    protected abstract int getLayoutId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        this.activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void initHandler() {
        handler = new WeakFragmentHandler(this);
    }

    /**
     * Receives the messages sent through handler while the fragment is attached.
     */
    public void handleMessage(Message msg) {
    }

    protected void handleStringMessage(Message msg) {
        showMessage((String) msg.obj);
    }

    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
    }

    /**
     * Run by subclasses while building their views: makes the handler their request results
     * reach, unless initHandler already made one.
     */
    protected void initData() {
        if (handler == null) {
            initHandler();
        }
    }

    /**
     * Hook run by subclasses while building their views; nothing by default.
     */
    protected void initListeners() {
    }

    /**
     * Hook run by subclasses while building their views; nothing by default.
     */
    protected void initCommonView() {
    }

    /**
     * Hook run by subclasses once their views are bound; nothing by default.
     */
    protected void onViewsBound() {
    }

    /**
     * Hook run by subclasses to read their arguments; nothing by default.
     */
    protected void initArguments() {
    }

    protected void initScreenSize() {
        showWidth = DisplayUtils.getScreenWidth(getActivity());
    }

    public long getUid() {
        return UserInfoSharedPreference.getUserInfoLong(ErliaoApplication.getInstance(), "uid", 0);
    }

    public long getUserId() {
        return getUid();
    }

    public String getLoginKey() {
        return UserInfoSharedPreference.getUserInfoString(ErliaoApplication.getInstance(), "loginKey", "");
    }

    public void showLoadingDialog() {
        showLoadingDialog(null, R.string.loading_data);
    }

    public void showLoadingDialog(String tip, int messageId) {
        if (loadingDialog == null) {
            loadingDialog = new CommLoadingDialog(getActivity());
        }
        loadingDialog.showDialog(tip, messageId);
    }

    /**
     * Closes the loading dialog at once.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.closeDialog();
        }
    }

    /**
     * Closes the loading dialog 500 ms later.
     */
    public void closeLoadingDialog() {
        GlobalMessageHandler.getInstance().postDelayed(new CloseLoadingDialogTask(this), 500);
    }

    public void showMessage(String message) {
        ErliaoApplication.getInstance().showToast(message);
    }

    public void showToast(String message) {
        ErliaoApplication.getInstance().showToast(message);
    }

    @Override
    public void handleErrorInfo(String info, Object userData2, int finishID,
                                int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        msg.what = 100000;
        msg.obj = info;
        msg.arg1 = resultCode;
        msg.arg2 = finishID;
        msg.getData().putInt(callbackIntKey, errorCode);
        if (userData2 != null) {
            msg.getData().putSerializable(dataKey, (Serializable) userData2);
        }
        handler.sendMessage(msg);
    }

    @Override
    public void handleResult(Object result, Object userData2, Object userData3,
                             Object userData4, int finishID, int resultCode, int resultType, int errorCode) {
        Message msg = new Message();
        msg.what = finishID;
        msg.obj = result;
        msg.arg1 = resultCode;
        msg.arg2 = resultType;
        msg.getData().putInt(callbackIntKey, errorCode);
        if (userData2 != null) {
            msg.getData().putSerializable(dataKey, (Serializable) userData2);
        }
        handler.sendMessage(msg);
    }

    /**
     * Holds the fragment weakly; messages for a detached or collected fragment are dropped.
     */
    public static class WeakFragmentHandler extends Handler {
        private WeakReference<BaseFragment> fragmentRef;

        public WeakFragmentHandler(BaseFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BaseFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                fragment.handleMessage(msg);
            }
        }
    }
}
