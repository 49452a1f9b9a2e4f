/*
 * A bottom sheet with three tabbed pages (two gift-sending pages and a treasure box page) shown in
 * a ViewPager. Callers chain the setters on the instance from get() before showing it. convertView
 * copies the activity, target uid, call id and listeners into each page at the moment the pages
 * are built. It also rebuilds the page list, links the pager to the tab layout and hooks the rule
 * panel, which showBoxRuleView and hideBoxRuleView slide in and out. The ResultListener callbacks
 * have empty bodies here.
 */
package com.live.android.erliaorio.widget.dialog;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidkun.xtablayout.XTabLayout;
import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.bean.GiftInfo;
import com.live.android.erliaorio.net.callback.ResultListener;
import com.live.android.erliaorio.widget.ScrollSendGiftView;
import com.live.android.erliaorio.widget.TreasureBoxView;
import com.live.android.yy.R;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GiftBottomSheetDialog extends BaseNiceDialog implements ResultListener {

    /**
     * Holds the page views in tab order: gift, backpack, treasure box. The adapter serves these
     * same objects, so indexes here match tab indexes and titles.
     */
    private List<View> mViews = new ArrayList();
    private ViewPager pager;
    private BaseActivity activity;
    private long toUid;
    /**
     * -1 is the value each page receives when setCallId is never called.
     */
    private long callId = -1;
    private SendGiftDialog.SendGiftListener sendGiftListener;
    private ScrollSendGiftView.CallRechargeListener callRechargeListener;
    private String[] titles = new String[]{"礼物", "背包", "宝箱"};
    private TreasureBoxView mTreasureBoxView;
    DialogListener mDialogListener;

    public static GiftBottomSheetDialog get() {
        return new GiftBottomSheetDialog();
    }

    /**
     * Each page copies the listeners set at this moment, so setters called after convertView do
     * not reach pages already built.
     */
    private ScrollSendGiftView createItemView() {
        ScrollSendGiftView view = new ScrollSendGiftView(activity, toUid, callId);
        view.setSendGiftListener(sendGiftListener);
        view.setCallRechargeListener(callRechargeListener);
        view.setOnClickListener(new GiftBottomSheetDismissClickListener(this));
        return view;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_gift_bottom_sheet;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        setGravity(Gravity.BOTTOM);

        tabLayout = (XTabLayout) holder.getView(R.id.tablayout);
        pager = (ViewPager) holder.getView(R.id.pager);
        ivBg = (ImageView) holder.getView(R.id.iv_bg);
        llRule = (LinearLayout) holder.getView(R.id.ll_rule);

        // Cleared first because convertView can run again on the same instance; without it, pages
        // would pile up past the three titles.
        mViews.clear();
        View giftView = createItemView();
        mViews.add(giftView);
        View backPack = createItemView();
        mViews.add(backPack);
        mTreasureBoxView = new TreasureBoxView(getContext());
        mTreasureBoxView.setOnRuleListener(new GiftBottomSheetRuleListener(this));
        mViews.add(mTreasureBoxView);
        pager.setAdapter(new GiftPagerAdapter());

        // N is 3, one tab per entry in titles.
        final int N = titles.length;
        for (int i = 0; i < N; i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        pager.setAdapter(new GiftPagerAdapter());
        pager.addOnPageChangeListener(new GiftTabPageChangeListener(this));
        tabLayout.addOnTabSelectedListener(new GiftBottomSheetTabSelectedListener(this));
        // currentIndex starts at 0, so the sheet opens on the first page unless the field changes
        // before convertView.
        pager.setCurrentItem(currentIndex);
        tabLayout.setupWithViewPager(pager);
        // Titles are applied after setupWithViewPager, matched by index into titles. getTabAt must
        // return a tab for each of the N indexes or the setText call throws a
        // NullPointerException.
        for (int i = 0; i < N; i++) {
            tabLayout.getTabAt(i).setText(titles[i]);
        }

        holder.getView(R.id.iv_hide_rule).setOnClickListener(new GiftBottomSheetBuyKeyClickListener(this));
    }

    XTabLayout tabLayout;
    ImageView ivBg;
    LinearLayout llRule;
    int currentIndex = 0;

    /**
     * The animation is loaded fresh on each call, and RuleHideAnimationListener receives the end
     * of the slide-down.
     */
    void hideBoxRuleView() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        llRule.startAnimation(animation);
        animation.setAnimationListener(new RuleHideAnimationListener(this));
    }

    void showBoxRuleView() {
        // The panel is made visible before the slide-up starts so the animation is drawn.
        llRule.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        llRule.startAnimation(animation);
    }

    /**
     * Setters return this so calls can be chained after get().
     */
    public GiftBottomSheetDialog setActivity(BaseActivity activity) {
        this.activity = activity;
        return this;
    }

    public GiftBottomSheetDialog setCallId(long callId) {
        this.callId = callId;
        return this;
    }

    public GiftBottomSheetDialog setCallRechargeListener(ScrollSendGiftView.CallRechargeListener callRechargeListener) {
        this.callRechargeListener = callRechargeListener;
        return this;
    }

    public GiftBottomSheetDialog setDialogListener(DialogListener listener) {
        this.mDialogListener = listener;
        return this;
    }

    public GiftBottomSheetDialog setSendGiftListener(SendGiftDialog.SendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
        return this;
    }

    public GiftBottomSheetDialog setToUid(long toUid) {
        this.toUid = toUid;
        return this;
    }

    public void logOutError(Object o, Object o1, Object o2) {

    }

    @Override
    public void handleErrorInfo(String error, Object data, int arg2, int arg1, int i, int i1) {

    }

    @Override
    public void handleResult(Object result, Object data, Object o1, Object o2, int what, int arg1, int arg2, int i) {


    }

    /**
     * Serves the prebuilt views from mViews instead of creating new ones, so a page keeps its
     * state when the pager drops and re-adds it.
     */
    class GiftPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ViewPager pager = (ViewPager) container;
            // The same object is added and returned, which lets isViewFromObject match pages by
            // identity.
            pager.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ViewPager pager = (ViewPager) container;
            pager.removeView(mViews.get(position));

        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the same array as the tab labels, so position must stay below titles.length
            // (3).
            return titles[position];
        }
    }

    public static interface DialogListener {

        void onShowBuyKeyDialog();

        void onShowBuySecretKeyDialog();
    }

    public interface SendGiftListener {
        void sendSuccess(GiftInfo giftInfo, int i, int i1);
    }
}
