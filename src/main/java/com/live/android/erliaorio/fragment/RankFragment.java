/*
 * Shows one income ranking list, chosen by a type code from the fragment arguments, inside a
 * pull-to-refresh recycler view. The first three entries go to a header view, and every entry goes
 * to the adapter. loadRanks sends a request whose reply comes back to handleMessage as message
 * code 2026. handleMessage then fills rankList, redraws the header through showTopThree and
 * bindTopRank, and swaps a white footer spacer in or out. onCreateView must finish its view
 * binding and initView before onViewCreated fires the first load.
 */
package com.live.android.erliaorio.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ab.lib.widget.recyclerview.LoadMoreRecyclerView;
import com.ab.lib.widget.recyclerview.layoutmanger.ALinearLayoutManager;
import com.live.android.erliaorio.adapter.RankAdapter;
import com.live.android.erliaorio.bean.Rank;
import com.live.android.erliaorio.net.callback.ApiUrls;
import com.live.android.erliaorio.net.response.BaseRequest;
import com.live.android.erliaorio.net.response.LoveTopResponseHandler;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;
import com.shehuan.statusview.StatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RankFragment extends BaseFragment {
   /**
    * Type code read from the "TYPE" argument and sent as the "topType" request parameter.
    */
   private int rankType;
   LoadMoreRecyclerView recyclerView;
   SwipeRefreshLayout refreshLayout;
   private RankAdapter rankAdapter;
   private View spacerView;
   StatusView statusView;
   /**
    * Holds at most the first three entries of the latest reply, which are the ones shown in the
    * header.
    */
   private List<Rank> rankList = new ArrayList();
   private View headerView;

   /**
    * Fills header slots 1 to 3 for as many entries as rankList holds. With two entries, slots 1
    * and 2 are made visible and bound, and slot 3 is not touched, so it keeps whatever visibility
    * it had before.
    */
   private void showTopThree() {
      if (this.headerView != null) {
         if (this.rankList.size() >= 1) {
            this.headerView.findViewById(R.id.ll_top_1).setVisibility(View.VISIBLE);
            this.bindTopRank(this.rankList.get(0), R.id.iv_top_1, R.id.tv_name_top_1, R.id.tv_income_1);
         }

         if (this.rankList.size() >= 2) {
            this.headerView.findViewById(R.id.ll_top_2).setVisibility(View.VISIBLE);
            this.bindTopRank(this.rankList.get(1), R.id.iv_top_2, R.id.tv_name_top_2, R.id.tv_income_2);
         }

         if (this.rankList.size() >= 3) {
            this.headerView.findViewById(R.id.ll_top_3).setVisibility(View.VISIBLE);
            this.bindTopRank(this.rankList.get(2), R.id.iv_top_3, R.id.tv_name_top_3, R.id.tv_income_3);
         }
      }

   }

   /**
    * Inflates the header against recyclerView without attaching it. The view is also stored in
    * headerView, because showTopThree and bindTopRank look up the slot views through that field.
    */
   private View createHeaderView() {
      this.headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.header_rank, this.recyclerView, false);
      return this.headerView;
   }

   /**
    * Code 2026 tags the reply so handleMessage can tell it apart. Page argument 0 and a null extra
    * are passed as they stand.
    */
   final void loadRanks() {
      BaseRequest request = new LoveTopResponseHandler(this, ApiUrls.incomeTopUrl, 2026);
      HashMap params = new HashMap();
      params.put("topType", this.rankType);
      request.send(params, 0, null);
   }

   /**
    * Public entry point for loading the ranking again; it sends the same request as the first
    * load.
    */
   public void reload() {
      this.loadRanks();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_rank;
   }

   /**
    * Needs recyclerView and refreshLayout to be bound already. The adapter must be set before the
    * header is added to the recycler.
    */
   protected void initView() {
      this.recyclerView.setLayoutManager(new ALinearLayoutManager(this.getContext()));
      RankAdapter adapter = new RankAdapter(this.getContext());
      this.rankAdapter = adapter;
      this.recyclerView.setAdapter(adapter);
      this.recyclerView.addHeaderView(this.createHeaderView());
      this.refreshLayout.setOnRefreshListener(new RankRefreshListener(this));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = super.onCreateView(inflater, container, savedInstanceState);
      ButterKnife.bind(this, view);
      this.initData();
      this.rankType = this.getArguments().getInt("TYPE", 0);
      this.initView();
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // The first load runs once the view exists, so the reply can safely touch refreshLayout and
      // statusView.
      this.loadRanks();
   }

   /**
    * The only shown way to create this fragment with its "TYPE" argument set. RankMainFragment
    * passes 1, 0 and 2.
    */
   public static RankFragment newInstance(int type) {
      Bundle args = new Bundle();
      args.putInt("TYPE", type);
      RankFragment fragment = new RankFragment();
      fragment.setArguments(args);
      return fragment;
   }

   @Override
   public void handleMessage(Message message) {
      super.handleMessage(message);
      // The refresh spinner is stopped for every message, including codes other than 2026.
      this.refreshLayout.setRefreshing(false);
      if (message.what == 2026) {
         List ranks = (List)message.obj;
         // A null or empty result shows the empty view. Any other result shows the content.
         if (ranks != null && ranks.size() != 0) {
            this.statusView.showContentView();
            // With three or fewer entries, all of them go to the header and the list body is left
            // empty. Any spacer footer from an earlier, longer result is removed and the field is
            // reset, so it can be added again later.
            if (ranks.size() <= 3) {
               this.rankList.clear();
               this.rankList.addAll(ranks);
               this.showTopThree();
               this.rankAdapter.clear();
               this.rankAdapter.notifyDataSetChanged();
               if (this.spacerView != null) {
                  this.recyclerView.removeFooterView(this.spacerView);
                  this.spacerView = null;
               }
            } else {
               this.rankList.clear();
               // Example with five entries: the header gets entries 0 to 2, and the adapter gets
               // all five, so the top three also appear in the list body.
               this.rankList.addAll(ranks.subList(0, 3));
               this.showTopThree();
               this.rankAdapter.clear();
               this.rankAdapter.addAll(ranks);
               // White filler below the list, added once while there are more than three entries
               if (this.spacerView == null) {
                  this.spacerView = new View(this.getContext());
                  this.spacerView.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.white));
                  this.spacerView.setMinimumHeight(DisplayUtils.dip2px(this.getContext(), 400.0F));
                  this.recyclerView.addFooterView(this.spacerView);
               }
            }
         } else {
            this.statusView.showEmptyView();
         }
      }

   }

   /**
    * A null rank or a missing header leaves the slot as it was. An empty name is shown as the
    * fixed placeholder text, and the income is formatted as an integer followed by a suffix.
    */
   private void bindTopRank(Rank rank, int avatarId, int nameId, int incomeId) {
      if (rank != null && this.headerView != null) {
         ImageUtil.setCircleImage(rank.head, (ImageView)this.headerView.findViewById(avatarId));
         ((TextView)this.headerView.findViewById(nameId)).setText(TextUtils.isEmpty(rank.name) ? "保密" : rank.name);
         ((TextView)this.headerView.findViewById(incomeId)).setText(String.format("%d魅力", rank.income));
      }

   }
}
