/*
 * Base class for fragments that show a tabbed ViewPager from a shared layout. onCreateView looks
 * up the tab bar, pager, top container and right menu container. It optionally adds a subclass
 * header view and records the user's gender before calling the subclass's initView. The pager
 * adapter and the tab listeners are attached later, in onViewCreated. The fragment listens to its
 * own pager and tab bar and tracks the selected page index.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.live.android.erliaorio.db.UserInfoSharedPreference;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public abstract class TabFragment extends BaseFragment implements XTabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
   protected boolean isMale;
   protected RelativeLayout rightMenuContainer;
   protected int selectedPage;
   protected XTabLayout tabLayout;
   protected FrameLayout topContainer;
   protected final List<View> pageViews = new ArrayList();
   private ViewPager viewPager;

   /**
    * Reads the stored "gender" value. A missing value counts as 1, so a user without a stored
    * gender is treated as male.
    */
   private boolean isMaleUser() {
      return UserInfoSharedPreference.getUserInfoInt(this.getContext(), "gender", 1) == 1;
   }

   /**
    * The adapter must be set before setupWithViewPager, so the tab bar can take its tabs from the
    * pager.
    */
   private void setupViewPager() {
      TabPagerAdapter adapter = new TabPagerAdapter(this);
      this.viewPager.setAdapter(adapter);
      this.viewPager.addOnPageChangeListener(this);
      this.tabLayout.setupWithViewPager(this.viewPager);
   }

   protected abstract String[] getTabTitles();

   protected FrameLayout getTopContainer() {
      return this.topContainer;
   }

   /**
    * Subclasses override this to put a view into the right menu container. It is called twice in
    * onCreateView, and the view from the second call is the one added.
    */
   protected View getHeaderView() {
      return null;
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_tab;
   }

   protected void initView() {
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      this.tabLayout = (XTabLayout)view.findViewById(R.id.tablayout);
      this.viewPager = (ViewPager)view.findViewById(R.id.pager);
      this.rightMenuContainer = (RelativeLayout)view.findViewById(R.id.right_menu_container);
      this.topContainer = (FrameLayout)view.findViewById(R.id.fl_top_container);
      if (this.getHeaderView() != null) {
         View headerView = this.getHeaderView();
         headerView.setLayoutParams(new RelativeLayout.LayoutParams(-2, -2));
         this.rightMenuContainer.addView(headerView);
      }

      this.isMale = this.isMaleUser();
      this.initView();
      return view;
   }

   @Override
   public void onPageSelected(int position) {
      this.selectedPage = position;
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onTabSelected(XTabLayout.Tab tab) {
   }

   @Override
   public void onTabReselected(XTabLayout.Tab tab) {
   }

   @Override
   public void onTabUnselected(XTabLayout.Tab tab) {
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.setupViewPager();
      this.tabLayout.addOnTabSelectedListener(this);
   }

   @Override
   public void onPageScrollStateChanged(int state) {
   }

   @Override
   public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
   }
}
