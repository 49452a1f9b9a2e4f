/*
 * Shows a two-page pager of fan and follow lists for the user id passed in the intent. onCreate
 * binds views, reads uid and a stored new-fan count, then calls onBaseReady. onBaseReady builds
 * both FansFollowListView pages, attaches the adapter and page listener, picks the start page from
 * the index extra and places the tab indicator; onCreateExtra then marks the matching tab
 * selected. Throughout, page 0 pairs with tabFollowTv and page 1 with tabFansTv.
 */
package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.PageScrolledUtils;
import com.live.android.erliaorio.widget.FansFollowListView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class FansFollowActivity extends BaseActivity {
  TextView tabFansTv;
  TextView tabFollowTv;
  TextView addFansTv;
  View tabView;
  ViewPager contentViewpager;

  /**
   * Read from the uid extra in onCreate, defaulting to 0, and handed to both list pages, so it
   * must be set before onBaseReady runs.
   */
  private long uid;

  int currentIndex;
  PageScrolledUtils pageScrollUtils;
  List<FansFollowListView> fansFollowListViews;
  FrameLayout.LayoutParams tabViewLayoutParams;

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.left_img:
        finish();
        break;
      case R.id.tab_fans_tv:
        // The page changes only when it differs, so tapping the tab already shown does nothing.
        if (currentIndex != 1) contentViewpager.setCurrentItem(1);
        break;
      case R.id.tab_follow_tv:
        if (currentIndex != 0) contentViewpager.setCurrentItem(0);
        break;
      default:
        break;
    }
  }

  @Override
  public void onBaseReady() {
    super.onBaseReady();

    tabViewLayoutParams = (FrameLayout.LayoutParams) tabView.getLayoutParams();

    fansFollowListViews = new ArrayList<>();
    fansFollowListViews.add(new FansFollowListView(this, 0, uid));
    fansFollowListViews.add(new FansFollowListView(this, 1, uid));

    FansFollowPagerAdapter fansFollowPagerAdapter = new FansFollowPagerAdapter(this);
    contentViewpager.setAdapter(fansFollowPagerAdapter);
    contentViewpager.addOnPageChangeListener(
        new FansFollowPageListener(this));

    currentIndex = getIntent().getIntExtra("index", 0);
    // Any index outside 0..1, for example 5 or -1, falls back to page 0.
    if (currentIndex < 0 || currentIndex > 1) currentIndex = 0;
    // Only the page-0 list is asked for data here, with getData(1).
    if (currentIndex == 0) fansFollowListViews.get(0).getData(1);

    contentViewpager.setCurrentItem(currentIndex);

    // For page 0 the indicator keeps its layout position; for page 1 its left margin becomes 143
    // dp converted to pixels.
    if (currentIndex == 1) {
      tabViewLayoutParams.leftMargin = DisplayUtils.dip2px(context, 143);
      tabView.setLayoutParams(tabViewLayoutParams);
    }

    onCreateExtra();
  }

  final void onCreateExtra() {
    tabFansTv.setSelected(false);
    tabFollowTv.setSelected(false);
    if (currentIndex == 0) tabFollowTv.setSelected(true);
    else {
      tabFansTv.setSelected(true);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_comm_fans_follow);
    ButterKnife.bind(this);
    adjustStatusBar(true);

    uid = getIntent().getLongExtra("uid", 0);

    pageScrollUtils = new PageScrolledUtils(DisplayUtils.dip2px(this, 100), DisplayUtils.dip2px(this, 43), tabView);

    int num = UserInfoSharedPreference.getUserInfoInt(context, "new_fan_num", 0);
    // A positive count shows as, for example, "+3"; zero or a negative count clears the text.
    if (num > 0) addFansTv.setText("+"+num);
    else addFansTv.setText("");

    // onBaseReady relies on the bound views and uid set above, so it must come after them.
    onBaseReady();

    initHandler();
  }

  @Override
  public void onHandleMessage(Message msg) {
    super.onHandleMessage(msg);
  }
}
