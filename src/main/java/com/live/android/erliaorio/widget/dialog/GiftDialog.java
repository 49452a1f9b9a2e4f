/*
 * A bottom-anchored dialog with three tabs (gift, backpack, treasure box), paged by a ViewPager
 * and driven by a SlidingTabLayout. Each tab is a GiftFragment created with the same arguments
 * (context, 0, 0).
 */
package com.live.android.erliaorio.widget.dialog;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;

import com.flyco.tablayout.SlidingTabLayout;
import com.live.android.erliaorio.adapter.AFragmentPagerAdapter;
import com.live.android.erliaorio.fragment.GiftFragment;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

/**
 * 礼物列表
 */

public class GiftDialog extends BaseNiceDialog {

    private SlidingTabLayout tablayout;
    private ViewPager pager;

    private AFragmentPagerAdapter<GiftFragment> mAdapter;

    public static GiftDialog init() {
        return new GiftDialog();
    }


    @Override
    public int intLayoutId() {
        return R.layout.dialog_bottom_gift;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        tablayout = (SlidingTabLayout) holder.getView(R.id.tablayout);
        pager = (ViewPager) holder.getView(R.id.pager);

        // Uses the child fragment manager so the page fragments belong to this dialog fragment,
        // not to the host activity.
        mAdapter = new AFragmentPagerAdapter<>(getChildFragmentManager());
        mAdapter.addFragmentWithTitle(GiftFragment.newInstance(getContext(), 0, 0), "礼物");
        mAdapter.addFragmentWithTitle(GiftFragment.newInstance(getContext(), 0, 0), "背包");
        mAdapter.addFragmentWithTitle(GiftFragment.newInstance(getContext(), 0, 0), "宝箱");

        pager.setAdapter(mAdapter);
        // Must run after setAdapter, since the tab layout reads its tabs from the pager's adapter.
        tablayout.setViewPager(pager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置弹出的位置在底部
        setGravity(Gravity.BOTTOM);
    }
}
