/*
 * Shows two circle feed pages, titled 全部 and 关注, in a ViewPager driven by a tab strip. When the
 * view is created, the views are bound, the fragment registers on the default EventBus and
 * initView builds both pages. A CIRCLE_REFRESH event then refreshes the page at index selectedTab.
 * The EventBus registration made in onCreateView is undone in onDestroyView.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.live.android.erliaorio.app.EventCodes;
import com.live.android.erliaorio.bean.MessageEvent;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.widget.CircleListView;
import com.live.android.yy.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CircleMainFragment extends BaseFragment {
    XTabLayout tabLayout;
    ViewPager pager;

    String[] tabTitles = {"全部", "关注"};


    List<View> pageViews = new ArrayList<>();
    int selectedTab;
    /**
     * Handed to CircleListView, which does not use it.
     */
    int dataSource;

    /**
     * Reads the stored gender with 1 as the default, so a missing value counts as 1 and gives
     * true; initView turns the result into 1 or 2 for both pages.
     */
    private boolean isFemale() {
        int gender = UserInfoSharedPreference.getUserInfoInt(getContext(), "gender", 1);
        return gender == 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_circle;
    }

    private void setupViewPager() {
        CircleMainPagerAdapter adapter = new CircleMainPagerAdapter(this);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new CircleMainPageChangeListener(this));
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabMode(0);
    }


    /**
     * Both pages get the same arguments except the fourth, 1 for the first page and 2 for the
     * second. Their order in pageViews must follow tabTitles because onEvent picks a page by
     * selectedTab.
     */
    protected void initView() {
        CircleListView circleListView = new CircleListView(getContext(), this,
                dataSource,
                1,
                getUid(), isFemale() ? 1 : 2);

        CircleListView circleFollows = new CircleListView(getContext(), this,
                dataSource,
                2,
                getUid(),
                isFemale() ? 1 : 2
        );

        // Clearing first keeps pageViews at exactly two entries when the view is created again for
        // the same fragment.
        pageViews.clear();
        pageViews.add(circleListView);
        pageViews.add(circleFollows);

        setupViewPager();


        tabLayout.addOnTabSelectedListener(new CircleTabSelectedListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding must run before initView, because initView uses tabLayout and pager, which
        // the binding sets.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(MessageEvent event) {
        if (event.getCode() == EventCodes.CIRCLE_REFRESH) {
            // selectedTab starts at 0, so if nothing has changed it, the first page is the one
            // refreshed.
            CircleListView fragment = (CircleListView) pageViews.get(selectedTab);
            if (fragment != null) {
                fragment.refresh();
            }
        }
    }
}
