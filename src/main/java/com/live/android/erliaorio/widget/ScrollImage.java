/*
 * Shows banners as a looping, swipeable pager with a dot indicator and optional timed
 * auto-advance. setImageList builds one image page per banner. When there is more than one banner,
 * it pads the list with a copy of the last banner in front and a copy of the first banner at the
 * end. BannerPageChangeListener jumps silently from either copy to the matching real page, so
 * swiping never reaches an end. start and stopCount manage the single CountDownTimer, which is
 * restarted when a swipe settles while isScrolling is set.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.BannerInfo;
import com.live.android.erliaorio.utils.DisplayUtils;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.JumpActivityUtils;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义ViewPager
 */
public class ScrollImage extends RelativeLayout implements
        PageControl.OnPageControlListener {
    /**
     * Already set by the constructor, so a ViewPager always exists here.
     */
    ViewPager viewPager = null;
    private LinearLayout pageControlView = null;
    /** 是否继续滑动 */
    boolean isContinue = true;
    /**
     * The padded banner list; when there are two or more banners, it is two longer than the
     * caller's list.
     */
    private List<BannerInfo> list = new ArrayList<BannerInfo>();
    /**
     * Holds the last real pager index chosen in onPageSelected.
     */
    AtomicInteger what = new AtomicInteger(0);
    /**
     * Page views built by setImageList; the adapter keeps this same list, so it is cleared and
     * refilled in place.
     */
    private List<View> advPics = new ArrayList<View>();
    private BannerPagerAdapter adapter;
    private PageControl pageControl;
    Context context;
    int size;
    CountDownTimer mTimer;
    boolean isScrolling;
    int height;
    private boolean fromCall;
    JumpActivityUtils jumpActivityUtils;

    public List<BannerInfo> getList() {
        return list;
    }

    /**
     * Also decides the corner radius, 4 when set and 8 otherwise, but only for images built by a
     * later setImageList.
     */
    public void setFromCall(boolean position) {
        this.fromCall = position;
        if (pageControlView != null) pageControlView.setPadding(0, 0, 0, DisplayUtils.dip2px(context, 4f));
    }

    public ScrollImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater localLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        localLayoutInflater.inflate(R.layout.scroll_image, this);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        pageControlView = (LinearLayout) findViewById(R.id.myPageControlView);
        viewPager.setOnPageChangeListener(new BannerPageChangeListener());
    }

    @Override
    public void onPageControl(Object paramObject) {
    }

    /**
     * 滑动监听
     */
    private final class BannerPageChangeListener implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int position) {
            // The values match ViewPager's scroll states: 1 dragging, 2 settling, 0 idle.
            switch (position) {
            // 手势滑动中
            case 1:
                // Marks the user's drag so that auto-advance can pause while isContinue is false.
                isContinue = false;
                break;
            // 界面切换中
            case 2:
                isContinue = true;
                if (isScrolling) {
                    if (null != mTimer) {
                        // Cancel followed by start restarts the countdown from its full length
                        // after a manual swipe.
                        mTimer.cancel();
                        mTimer.start();
                    }
                }
                break;
            // 滑动结束，即切换完毕或者加载完毕
            case 0:
                isContinue = true;
                break;
            }
        }

        /**
         * Example with banners A, B and C: list is C, A, B, C, A, so size 5.
         */
        @Override
        public void onPageSelected(int arg0) {
            if (list.size() > 1) {
                // Index 0 is the copy of C, so the pager jumps to 3, the real C, without
                // animation.
                if (arg0 < 1) {
                    int size = list.size() - 2;
                    viewPager.setCurrentItem(size, false);
                } else if (arg0 > list.size() - 2) {
                    viewPager.setCurrentItem(1, false);
                } else {
                    what.getAndSet(arg0);
                    // Subtracts one so the dots count real banners only: index 1 lights dot 0.
                    pageControl.moveToPosition(arg0 - 1);
                }
            } else {
                what.getAndSet(arg0);
                pageControl.moveToPosition(arg0);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

    class BannerPagerAdapter extends android.support.v4.view.PagerAdapter {
        private List<View> bannerViews;

        public BannerPagerAdapter(List<View> bannerViews) {
            this.bannerViews = bannerViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return bannerViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = bannerViews.get(position);
            container.addView(view);
            return bannerViews.get(position);
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, which is needed
         * because advPics is refilled with new views in place.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    private View.OnClickListener getLinkClickListener(BannerInfo info) {
        return new BannerClickListener(this, info);
    }

    /**
     * An empty list hides the banner but still clears the old dots and pages.
     */
    public void setImageList(List<BannerInfo> resList) {
        if (resList.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        pageControlView.removeAllViews();
        list.clear();
        list.removeAll(list);
        // Only multi-banner lists get the wrap-around copies and a dot indicator; a single banner
        // is shown as it is.
        if (resList.size() > 1) {
            list.add(resList.get(resList.size() - 1));
            list.addAll(resList);
            list.add(resList.get(0));
            pageControl = new PageControl(context, resList.size(), -1, 0);
            pageControl.setOnPageControlListener(this);
            pageControlView.addView(pageControl);
        } else {
            list.addAll(resList);
        }
        // For example, 3 banners give size 5, and 1 banner gives size 1.
        size = list.size();

        advPics.clear();
        advPics.removeAll(advPics);
        for (int i = 0; i < size; i++) {
            final BannerInfo bannerInfo = list.get(i);
            RelativeLayout layout = new RelativeLayout(getContext());

            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(getLinkClickListener(bannerInfo));
            layout.addView(imageView);

            advPics.add(layout);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
            ImageUtil.setImageWithRadiusNoDefault(ErliaoApplication
                    .getInstance(), list.get(i).getImgUrl(), imageView,
                    fromCall ? 4 : 8, R.drawable.comm_head_squre);
        }
        // The adapter is created once over advPics; later calls only notify it, because the list
        // it holds was refilled in place.
        if (adapter == null) {
            adapter = new BannerPagerAdapter(advPics);
            viewPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if (size > 1) {
            // Skips the leading copy so the pager opens on the first real banner.
            viewPager.setCurrentItem(1);
        }
    }

    public void setList(List<BannerInfo> list) {
        this.list = list;
    }

    public void setWidth(int width) {

    }

    public void setHeight(int height) {

    }

    public void addStartView(View view) {
        viewPager.addView(view);
    }

    /**
     * Cancels any running timer before creating the new one, so only one timer ticks at a time.
     */
    public void start(int length) {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        mTimer = new AutoScrollTimer(this, length, 1000L);
        mTimer.start();
    }

    /**
     * Nulling the timer also stops the settle handler from restarting it after a swipe.
     */
    public void stopCount() {
        try {
            if (null != mTimer) {
                mTimer.cancel();
                mTimer = null;
            }
        } catch (Exception e) {

        }
    }
}
