/*
 * Fills a tabbed main screen whose first page depends on isMale: a hot list for male users and a
 * nearby list for everyone else, always followed by a follow list. The pages are appended to
 * pageViews and shown in the top container, both inherited from TabFragment. onCreate sets up the
 * handler and registers with EventBus, and onDestroy unregisters. The location tip, float messages
 * and event 40 all write to the top container, and each clears it first.
 */
package com.live.android.erliaorio.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.live.android.erliaorio.activity.call.CallMainActivity;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.FloatMessageInfo;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.permission.PermissionRequester;
import com.live.android.erliaorio.utils.GsonTools;
import com.live.android.erliaorio.utils.StringUtils;
import com.live.android.erliaorio.widget.HomeDanmuLayout;
import com.live.android.erliaorio.widget.HomeFollowListView;
import com.live.android.erliaorio.widget.HomeHotListView;
import com.live.android.erliaorio.widget.NearByListView;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;
import com.live.android.yy.R;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MainFragment extends TabFragment {
    /**
     * The title order matches the page order: the gender-specific list comes first and the follow
     * list second.
     */
    private static final String[] TAB_TITLES = new String[]{"推荐", "关注"};
    private UserBaseInfo userBaseInfo;
    private HomeHotListView hotListView;
    private HomeFollowListView followListView;
    private NearByListView nearByListView;
    private HomeDanmuLayout danmuLayout;
    MatchingDialog matchingDialog;


    @Override
    public String[] getTabTitles() {
        return TAB_TITLES;
    }

    /**
     * Starts CallMainActivity with the user parsed from the last 2036 reply. Before any such reply
     * arrives, that extra is null.
     */
    public void isMaleUser(){
        Intent intent = new Intent(getContext(), CallMainActivity.class);
        intent.putExtra("fromAsk", true);
        intent.putExtra("userBaseInfo", userBaseInfo);
        startActivity(intent);
    }


    @Override
    protected void initView() {
        // The follow list is created in both branches and added last, so it is always the second
        // page.
        followListView = new HomeFollowListView(getActivity(), showWidth);
        if (isMale) {
            hotListView = new HomeHotListView(getActivity(), showWidth);
            pageViews.add(hotListView);
        } else {
            nearByListView = new NearByListView(getActivity(), isMale);
            pageViews.add(nearByListView);
            // Only the nearby list gets an event listener.
            nearByListView.setOnEventListener(new MainNearByEventListener(this));
        }
        pageViews.add(followListView);
    }

    /**
     * For male users hotListView is used without a null check, so initView must have run first.
     * For other users a missing nearby list is skipped.
     */
    public void setupViewPager() {
        if (isMale) {
            hotListView.freshData(0);
        } else {
            if (nearByListView != null) {
                nearByListView.refresh(0);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        switch (event.getCode()) {
            // Event 37 refreshes the nearby list with argument 1, and only for users who are not
            // male.
            case 37:
                if (!isMale) {
                    if (nearByListView != null) {
                        nearByListView.refresh(1);
                    }
                }
                break;
            // Event 40 empties and hides the top container.
            case 40:
                getTopContainer().removeAllViews();
                getTopContainer().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Saves nothing and does not call the superclass implementation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // show a location tip while location permissions are missing
        if (!PermissionRequester.hasAllPermissions(getContext(), Arrays.asList(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))) {
            // The tip is inflated with attachToRoot false and added by hand after the container is
            // cleared.
            RelativeLayout hint = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.view_loc_tip, getTopContainer(), false);
            hint.findViewById(R.id.iv_repair).setOnClickListener(new MainLocationRepairListener(this));

            hint.findViewById(R.id.iv_close).setOnClickListener(v -> {
                getTopContainer().setVisibility(View.GONE);
                topContainer.removeAllViews();
            });
            // This check runs on every resume, so the tip comes back each time while a location
            // permission is missing. Clearing the container first keeps it from stacking copies.
            getTopContainer().setVisibility(View.VISIBLE);
            getTopContainer().removeAllViews();
            getTopContainer().addView(hint);
        }
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // The 2036 reply is parsed from its "user" key, and MainDismissRunnable is posted one
            // second later. A missing key throws JSONException, which is caught and shown as a
            // match-failure toast.
            case 2036:
                JSONObject json = (JSONObject) msg.obj;
                try {
                    userBaseInfo = GsonTools.fromJson(json.get("user").toString(), UserBaseInfo.class);
                    handler.postDelayed(new MainDismissRunnable(this), 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErliaoApplication.getInstance().showToast("匹配失败，请重新尝试");
                }
                break;
        }
    }

    /**
     * Blank html hides the container. Otherwise one HomeDanmuLayout, created on first use, gets
     * the item appended and is placed back in the container.
     */
    public void showFloatMessage(FloatMessageInfo info){
        if (StringUtils.isBlank(info.getHtml())) {
            topContainer.removeAllViews();
            topContainer.setVisibility(View.GONE);
        } else {
            if (danmuLayout == null){
                danmuLayout = new HomeDanmuLayout(getContext());
            }
            danmuLayout.addItem(info);
            FrameLayout frameLayout = getTopContainer();
            // Clearing the container first detaches danmuLayout if it is already there, because
            // addView throws for a view that still has a parent.
            frameLayout.removeAllViews();
            frameLayout.addView(danmuLayout);
            frameLayout.setVisibility(View.VISIBLE);
        }
    }
}
