/*
 * Modal dialog that shows a swipeable pager of guide images loaded from URLs, with a page
 * indicator, an action button, an exit button, a close button and an optional gender-change entry.
 * The constructor inflates the layout once and attaches the default click handlers. showDialogComm
 * rebuilds the pages and the indicator from a URL list, applies the window settings and shows the
 * dialog. showDialogCommFromCall first swaps in caller-supplied close and action handlers. Because
 * viewList is the same list the adapter holds, refilling it and notifying the adapter updates the
 * pager.
 */
package com.live.android.erliaorio.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.bean.UserBaseInfo;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.erliaorio.utils.MJBUtil;
import com.live.android.erliaorio.widget.PageControl;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

public class AuthGuideDialog extends Dialog implements PageControl.OnPageControlListener {

    /**
     * The adapter holds this same instance, so the list is cleared and refilled in place, never
     * replaced.
     */
    private List<View> viewList = new ArrayList<>();
    private ImagePagerAdapter adapter;
    private LayoutInflater layoutInflater;
    PageControl pageControl;
    private LinearLayout pageControlView;
    private Button operation_btn;
    private Button btnExit;
    private TextView llChangeGender;
    /**
     * Default close handler. showDialogCommFromCall replaces it on close_img, and nothing restores
     * it afterwards.
     */
    View.OnClickListener dismissClickListener = new AuthGuideCloseListener(this);
    Context context;
    private ViewPager viewPager;
    private ImageButton close_img;
    private ViewGroup mViewGroup;
    UserBaseInfo userBaseInfo;

    public AuthGuideDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        mViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.include_auth_guide_dialog, null);
        viewPager = (ViewPager)mViewGroup.findViewById(R.id.viewPager);
        close_img = (ImageButton) mViewGroup.findViewById(R.id.close_img);
        pageControlView = (LinearLayout) mViewGroup.findViewById(R.id.myPageControlView);
        operation_btn = (Button) mViewGroup.findViewById(R.id.operation_btn);
        btnExit = mViewGroup.findViewById(R.id.btn_exit);
        llChangeGender = mViewGroup.findViewById(R.id.ll_change_gender);
        close_img.setOnClickListener(dismissClickListener);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        operation_btn.setOnClickListener(new AuthGuideAuthClickListener(this));
        btnExit.setOnClickListener(new LogoutClickListener(this, context));
        viewPager.setOnPageChangeListener(new AuthGuidePageChangeListener(this));
        // When isYYApp() is true, the gender entry is hidden and gets no click handler.
        if (MJBUtil.isYYApp()) {
            llChangeGender.setVisibility(View.GONE);
        } else {
            llChangeGender.setVisibility(View.VISIBLE);
            llChangeGender.setOnClickListener(new SelectGenderClickListener( this,  context));
        }
    }

    public void setUserBaseInfo(UserBaseInfo userBaseInfo) {
        this.userBaseInfo = userBaseInfo;
    }

    public void showDialogComm(List<String> sourceList){
        // An empty list gives zero pages. The check below then sees size 0, not 1, so the
        // indicator stays visible.
        int page = sourceList.size();
        pageControlView.removeAllViews();
        // A new indicator sized to the list is created on every call, replacing the one removed
        // just above.
        pageControl = new PageControl(context, sourceList.size(), Color.WHITE, 0);
        pageControl.setOnPageControlListener(this);
        pageControlView.addView(pageControl);
        viewList.clear();
        viewList.removeAll(viewList);
        for (int x = 0; x < page; x++) {
            // Each page is inflated fresh and its image loaded with no placeholder, so no page
            // view from an earlier call is reused.
            final View viewItem = View.inflate(context, R.layout.auth_guide_item, null);
            ImageView imageView = viewItem.findViewById(R.id.img);
            ImageUtil.setImageNoPlaceholder(ErliaoApplication.getInstance(), sourceList.get(x), imageView);
            viewList.add(viewItem);
        }
        // A single image gets no page indicator.
        if(viewList.size() == 1){
            pageControlView.setVisibility(View.GONE);
        } else {
            pageControlView.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter over viewList. Later calls only notify it, and that
        // works because getItemPosition returns POSITION_NONE, which forces every page to be
        // rebuilt.
        if(adapter==null){
            adapter = new ImagePagerAdapter(viewList);
            viewPager.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        // Every showing starts at the first image, even when the dialog is shown again.
        viewPager.setCurrentItem(0);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(mViewGroup);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.windowAnimations = R.style.animation_fade;
            window.getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(params);
            show();
        }
    }

    /**
     * The new close and action handlers stay attached for later showDialogComm calls too, not only
     * for this showing.
     */
    public void showDialogCommFromCall(List<String> sourceList, View.OnClickListener authListener, View.OnClickListener closeListener){
        close_img.setOnClickListener(closeListener);
        operation_btn.setOnClickListener(authListener);
        showDialogComm(sourceList);
    }

    class ImagePagerAdapter extends PagerAdapter {

        private List<View> pages;

        public ImagePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object){
            container.removeView((View)object);
        }

        @Override
        public int getCount(){
            return pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position){
            // The prebuilt page view is both added to the container and returned as the key, and
            // isViewFromObject compares the two by identity.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as gone on each notifyDataSetChanged, so the pager destroys the old
            // pages and re-creates them from the refilled list.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1){
            return arg0 == arg1;
        }
    }


    @Override
    public void onPageControl(Object currentNum) {

    }
}
