/*
 * Shows two list pages, whoViewedMeList then myViewsList, in a ViewPager under an XTabLayout
 * titled from tabTitles. onCreate binds the pager and tab views, builds both list views, fills
 * pageViews, and creates one tab per title. It then calls setupPager, which attaches the adapter,
 * the page-change listener and the starting page before linking the tabs to the pager.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.widget.VistorListView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class VisitorActivity extends BaseActivity {

    ViewPager pager;
    XTabLayout tabLayout;
    String[] tabTitles = new String[]{"谁看过我", "我看过谁"};
    /**
     * Starting page passed to setCurrentItem; as an int field it is 0, the first tab, unless
     * assigned.
     */
    int startTab;

    /**
     * Filled in tab order in onCreate: index 0 is whoViewedMeList and index 1 is myViewsList.
     */
    List<View> pageViews = new ArrayList<>();

    private VistorListView whoViewedMeList;

    private VistorListView myViewsList;

    private void setupPager() {

        VisitorPagerAdapter pagerAdapter = new VisitorPagerAdapter(this);
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new VisitorPageChangeListener(this));
        // setCurrentItem runs before setupWithViewPager, so the tab layout is linked while
        // startTab's page is already current.
        pager.setCurrentItem(startTab);
        tabLayout.setupWithViewPager(pager);

    }

    public void onClickFinish(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vistor);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ButterKnife.bind(this);

        myViewsList = new VistorListView(this, screenWidth, 2);
        whoViewedMeList = new VistorListView(this, screenWidth, 1);
        pageViews.add(whoViewedMeList);
        pageViews.add(myViewsList);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab());
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        setupPager();
        // This second pass runs after setupWithViewPager, so whatever the linking did to the tabs,
        // each ends with its tabTitles text.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

    }

}
