/*
 * Hosts three RankFragment pages in a ViewPager and drives them from a segmented tab bar. The tab
 * and page change listeners are registered here, and their classes are not defined in this file.
 * Page order, tab title order and the type code given to each page line up by index.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.flyco.tablayout.SegmentTabLayout;
import com.live.android.erliaorio.adapter.AFragmentPagerAdapter;
import com.live.android.yy.R;

public class RankMainFragment extends BaseFragment {
   AFragmentPagerAdapter<Fragment> pagerAdapter;
   ViewPager pager;
   SegmentTabLayout tabLayout;
   /**
    * Titles are in the same order as the pages added in initView; index i labels page i.
    */
   private final String[] tabTitles = new String[]{"日榜", "周榜", "月榜"};

   @Override
   protected int getLayoutId() {
      return R.layout.activity_rank;
   }

   /**
    * Pages 0, 1 and 2 get type codes 1, 0 and 2. An offscreen limit of 3 keeps all three pages
    * alive, so each page loads its ranking only once. setCurrentItem(2) opens the third page
    * first.
    */
   protected void initView() {
      AFragmentPagerAdapter adapter = new AFragmentPagerAdapter(this);
      this.pagerAdapter = adapter;
      adapter.addFragmentWithTitle(RankFragment.newInstance(1), "日榜");
      this.pagerAdapter.addFragmentWithTitle(RankFragment.newInstance(0), "周榜");
      this.pagerAdapter.addFragmentWithTitle(RankFragment.newInstance(2), "月榜");
      this.pager.setAdapter(this.pagerAdapter);
      this.tabLayout.setTabData(this.tabTitles);
      this.tabLayout.setOnTabSelectListener(new RankTabSelectListener(this));
      this.pager.addOnPageChangeListener(new RankPageChangeListener(this));
      this.pager.setOffscreenPageLimit(3);
      this.pager.setCurrentItem(2);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this, view);
      this.initView();
      return view;
   }
}
