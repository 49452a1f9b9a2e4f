package com.live.android.erliaorio.activity.me;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.PageScrolledUtils;
import com.live.android.erliaorio.widget.IncomeRecordTotalView;
import com.live.android.erliaorio.widget.WithdrawRecordTotalView;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细: the records of one income (type 0 call income, 1 gift income, 2 invite red packets)
 * on the first tab and the withdrawals of it on the second, with the total of the shown tab on
 * top. Each tab is a list view that loads its own records and reports its total back here.
 */
public class WithdrawRecordActivity extends ScreenShotBaseActivity {
    TextView titleTv;
    TextView typeTv;
    TextView withdrawTotalTv;
    TextView charmTabTv;
    TextView withdrawTabTv;
    View slideView;
    ViewPager viewPager;

    /**
     * The income shown, as WithdrawMainActivity passes it under "type".
     */
    int type;
    /**
     * Index of the shown tab, matching the pager page: 0 income, 1 withdrawals.
     */
    int tabIndex;
    double charmValue;
    double incomeMoney;
    double withdrawMoney;
    List<View> tabViews;
    PageScrolledUtils pageScroller;
    FrameLayout.LayoutParams slideLayoutParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ButterKnife.bind(this);
        adjustStatusBar(true);
        type = getIntent().getIntExtra("type", 0);
        onBaseReady();
    }

    @Override
    public void onBaseReady() {
        super.onBaseReady();
        switch (type) {
            case 0:
                titleTv.setText("通话收益明细");
                break;
            case 1:
                titleTv.setText("礼物收益明细");
                break;
            default:
                titleTv.setText("邀请红包明细");
                charmTabTv.setText("红包记录");
                break;
        }
        // The bill types of one income: 2 * type + 1 lists what came in, 2 * type what was
        // withdrawn of it (1/0 call income, 3/2 gifts, 5/4 red packets).
        tabViews = new ArrayList<>();
        tabViews.add(new IncomeRecordTotalView(this, type * 2 + 1));
        tabViews.add(new WithdrawRecordTotalView(this, type * 2));
        // The two tabs share the screen width, with the slider centred under the shown one.
        pageScroller = new PageScrolledUtils(screenWidth / 2, DisplayUtils.dip2px(this, 40f), slideView);
        slideLayoutParams = (FrameLayout.LayoutParams) slideView.getLayoutParams();
        viewPager.setAdapter(new RecordPagerAdapter(this));
        WithdrawPageChangeListener pageChangeListener = new WithdrawPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // The first page shows without a page change, so its tab, label and slider are set here.
        pageChangeListener.onPageSelected(0);
        pageScroller.onPageScrolled(tabIndex, 0, 0f, slideLayoutParams);
    }

    /**
     * Bolds the label of the shown tab.
     */
    final void onCreateExtra() {
        TextPaint p1 = charmTabTv.getPaint();
        TextPaint p2 = withdrawTabTv.getPaint();
        p1.setFakeBoldText(tabIndex == 0);
        p2.setFakeBoldText(tabIndex != 0);
    }

    /**
     * Total of the call or gift income; shown while the income tab is.
     */
    public void setCharmValue(double charmValue) {
        this.charmValue = charmValue;
        if (tabIndex == 0 && type != 2) {
            withdrawTotalTv.setText(charmValue + "");
        }
    }

    /**
     * Total of the red packets; shown while the income tab is.
     */
    public void setIncomeMoney(double incomeMoney) {
        this.incomeMoney = incomeMoney;
        if (tabIndex == 0 && type == 2) {
            withdrawTotalTv.setText("￥" + incomeMoney);
        }
    }

    /**
     * Total withdrawn; shown while the withdraw tab is.
     */
    public void setWithdrawMoney(double withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
        if (tabIndex == 1) {
            withdrawTotalTv.setText("￥" + withdrawMoney);
        }
    }

    /**
     * Tapping the tab that is already shown does nothing. left_img closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.charm_tab_tv:
                if (tabIndex != 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.withdraw_tab_tv:
                if (tabIndex != 1) {
                    viewPager.setCurrentItem(1);
                }
                break;
        }
    }
}
