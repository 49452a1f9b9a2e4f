/*
 * Shows a three-page swipeable introduction and then hands off to LoginGuideActivity. initView
 * inflates the same item layout three times, sets a different guide drawable on each, stores the
 * views in pageViews, and gives that list to GuidePagerAdapter, which adds and removes those same
 * View objects by position. Listener objects built with this activity are attached to the pass
 * button, the enter image, page changes and pager touches. A PageControl built here goes into its
 * container. Pressing back runs skipToLogin, which opens the login guide and closes this screen.
 */
package com.live.android.erliaorio.activity.unlogin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.widget.PageControl;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class IntroduceActivity extends BaseActivity implements PageControl
        .OnPageControlListener {

    private LayoutInflater        inflater;
    PageControl                   pageControl;
    // 装PageControl的容器
    private LinearLayout          pageControlContainer;
    // 要显示的页面View集合
    private List<View>            pageViews      = new ArrayList<>();
    ImageView                     enterImage;
    ImageView                     passButton;

    float slideOffset;
    int   currentPosition;


    /**
     * PageControl callback; this activity registers for it but does nothing when it fires.
     */
    @Override
    public void onPageControl(Object object) {

    }



    // 页面适配器
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Follows pageViews, which is empty until initView runs and holds three views
            // afterwards.
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page View itself as the key, so an identity comparison
            // is enough.
            return arg0 == arg1;
        }

        /**
         * Only detaches the view from the pager; it stays in pageViews, so instantiateItem can add
         * the same object back when the page returns.
         */
        @Override
        public void destroyItem(View v, int position, Object arg2) {
            ((ViewPager) v).removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(View v, int position) {
            ((ViewPager) v).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        /**
         * Together with the empty restoreState, the adapter keeps no state of its own; initView
         * rebuilds the pages on each create.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }

    }

    /**
     * Shared exit path: opens the login guide and finishes this activity so it does not stay in
     * the back stack.
     */
    void skipToLogin() {
        startActivity(new Intent(IntroduceActivity.this, LoginGuideActivity.class));
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down back event is intercepted; returning false without calling super keeps
        // that event from the default back handling, while all other keys go to super.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                skipToLogin();
                return false;

            default:
                break;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduce);
        adjustStatusBar(true);
        initView();
    }

    private void initView() {
        // The pager is local, so after initView only the adapter and listeners set on it refer to
        // it.
        ViewPager pager = findViewById(R.id.viewpager);
        pageControlContainer = findViewById(R.id.myPageControlView);
        inflater = LayoutInflater.from(this);

        passButton = findViewById(R.id.btn_guide_pass);
        enterImage = findViewById(R.id.enter_img);

        // With a null root, the item's root layout attributes are not resolved against a parent
        // when it is inflated.
        View view1 = inflater.inflate(R.layout.introduce_item, null);
        View view2 = inflater.inflate(R.layout.introduce_item, null);
        View view3 = inflater.inflate(R.layout.introduce_item, null);

        ImageView introduceImg1 = view1.findViewById(R.id.introduce_img);
        introduceImg1.setImageResource(R.drawable.ic_page_guide_1);
        ImageView introduceImg2 = view2.findViewById(R.id.introduce_img);
        introduceImg2.setImageResource(R.drawable.ic_page_guide_2);
        ImageView introduceImg3 = view3.findViewById(R.id.introduce_img);
        introduceImg3.setImageResource(R.drawable.ic_page_guide_3);

        passButton.setOnClickListener(new IntroduceButtonClickListener(IntroduceActivity.this));
        enterImage.setOnClickListener(new IntroduceOtherButtonClickListener(
                IntroduceActivity.this));

        // Insertion order is page order: position 0 shows guide image 1, position 2 shows guide
        // image 3.
        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);

        // 设置适配器
        pager.setAdapter(new GuidePagerAdapter());
        // Both listeners receive this activity, so classes in this package can reach its
        // package-private fields such as pageControl, slideOffset and currentPosition.
        pager.addOnPageChangeListener(new IntroducePageChangeListener(IntroduceActivity.this));
        pager.setOnTouchListener(new IntroduceSwipeTouchListener(IntroduceActivity.this));

        // The indicator is created in code rather than declared in the layout, and is added to
        // pageControlContainer below.
        pageControl = new PageControl(IntroduceActivity.this, 3, -1, 5);
        pageControl.setOnPageControlListener(IntroduceActivity.this);

        pageControlContainer.addView(pageControl);
    }

}
