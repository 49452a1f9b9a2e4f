/*
 * Builds a two-page home screen: a ViewPager with a hot list and a follow list, and two tab labels
 * whose selected state follows selectedTab. onCreateView inflates the view through the base class,
 * binds the view fields with ButterKnife and then runs initView. The bound fields must be set
 * before initView uses them. The tab clicks, the pager's starting page and updateTabSelection all
 * read selectedTab. onDestroyView releases the bindings.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.PageScrolledUtils;
import com.live.android.erliaorio.widget.HomeDanmuLayout;
import com.live.android.erliaorio.widget.HomeFollowListView;
import com.live.android.erliaorio.widget.HomeHotListView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    TextView tabHotTv;
    TextView tabFollowTv;
    View tabView;
    ViewPager contentViewpager;
    HomeDanmuLayout homeLayout;

    private HomeHotListView hotListView;
    private HomeFollowListView followListView;

    PageScrolledUtils pageScrolledUtils;
    FrameLayout.LayoutParams tabLayoutParams;
    List<View> pageViews;
    int selectedTab;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Both labels are cleared first so that exactly one ends up selected: 0 selects the hot tab
     * and any other value selects the follow tab.
     */
    final void updateTabSelection(){
        tabHotTv.setSelected(false);
        tabFollowTv.setSelected(false);
        if(selectedTab == 0){
            tabHotTv.setSelected(true);
        }else{
            tabFollowTv.setSelected(true);
        }
    }

    protected void initView() {
        initScreenSize();
        tabHotTv.setText("附近");
        homeLayout.setScreenWidth(showWidth);

        // The cast requires tabView's parent to be a FrameLayout; any other parent type throws
        // ClassCastException here.
        tabLayoutParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();
        // Both sizes are given in dp and converted to pixels for the current screen density before
        // they reach PageScrolledUtils.
        pageScrolledUtils = new PageScrolledUtils(DisplayUtils.dip2px(getActivity(), 52.0f),
                DisplayUtils.dip2px(getActivity(), 12.0f), tabView);

        pageViews = new ArrayList<>();
        hotListView = new HomeHotListView(getActivity(),showWidth);
        followListView = new HomeFollowListView(getActivity(),showWidth);
        // Insertion order fixes the page indexes: hot is page 0 and follow is page 1, which
        // matches the selectedTab values and the indexes used in onViewClicked.
        pageViews.add(hotListView);
        pageViews.add(followListView);

        HomePagerAdapter adapter = new HomePagerAdapter(this);
        contentViewpager.setAdapter(adapter);
        contentViewpager.addOnPageChangeListener(new HomePageChangeListener(this));

        // On first creation selectedTab is 0 (the int default), so the pager opens on the hot
        // page. The labels are then synced directly.
        contentViewpager.setCurrentItem(selectedTab);
        updateTabSelection();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every field that the binding set, so no view may be touched after this. A second
        // unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * A click on the tab that is already selected does nothing. Otherwise the pager moves to page
     * 0 (hot) or page 1 (follow).
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_hot_tv:
                if(selectedTab != 0){
                    contentViewpager.setCurrentItem(0);
                }
                break;
            case R.id.tab_follow_tv:
                if(selectedTab != 1){
                    contentViewpager.setCurrentItem(1);
                }
                break;
        }
    }


}
