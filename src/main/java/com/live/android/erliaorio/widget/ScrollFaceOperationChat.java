/*
 * Builds a chat emoji panel: a pager of face grids, 27 icons per page in 7 columns, with a dot
 * indicator kept in step with the selected page. init must run first, because it inflates the
 * layout and finds the pager and the dot container. It then hooks the page listener and calls
 * setEmojiFace. setEmojiFace slices faceUtil.sIconIds into pages and installs a FacePagerAdapter
 * over the prebuilt page views. Each grid gets its own click listener, built from this view, the
 * page's item count and the page index.
 */
package com.live.android.erliaorio.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.adapter.message.FaceGridAdapter;
import com.live.android.erliaorio.utils.FaceUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义ViewPager
 */
public class ScrollFaceOperationChat extends LinearLayout implements
        PageControl.OnPageControlListener {
    private FacePagerAdapter adapter;
    private ViewPager myImageScrollView = null;
    /** 存放圆点的容器 */
    private LinearLayout pageControlView = null;
    /** 初始化 */
    private boolean init = false;
    private Context context;
    private PageControl pageControl;
    private LayoutInflater layoutInflater;
    private FaceUtil faceUtil;
    private Activity activity;
    /**
     * The prebuilt page views, one per page, in page order; FacePagerAdapter reads this same list.
     */
    private List<View> emojifaceViews;
    /**
     * The width passed to init; each FaceGridAdapter receives it when the pages are built.
     */
    private int screen_width;
    public interface  EmojiSettingCallback{
        void deleteFaceImage();
        void setFace(int i,int i2);
    }
    EmojiSettingCallback callback;

    public ScrollFaceOperationChat(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        faceUtil=new FaceUtil(context);
        layoutInflater=LayoutInflater.from(context);
    }

    public AdapterView.OnItemClickListener getOnItemClickListener(final int total,final int dest,final int currentPage)
    {
        return new FaceGridItemClickListener(this,total,currentPage);
    }

    /**
     * Must be called before setEmojiFace, setWidth or setHeight, since the pager and dot container
     * stay null until this runs.
     */
    public void init(Activity activity, int paramInt, EmojiSettingCallback paramOnClickListener) {
        this.screen_width = paramInt;
        this.activity = activity;
        this.callback=paramOnClickListener;
        LayoutInflater localLayoutInflater = (LayoutInflater) getContext()
                .getSystemService("layout_inflater");
        localLayoutInflater.inflate(R.layout.include_chat_bottom_face, this);
        this.myImageScrollView = ((ViewPager) findViewById(R.id.myImageScrollView));
        this.pageControlView = ((LinearLayout) findViewById(R.id.myPageControlView));
        this.myImageScrollView
                .addOnPageChangeListener(new FacePageChangeListener());
        this.init = true;
        // Called last because it needs the pager and dot container found above.
        setEmojiFace();

    }

    public boolean isInit() {
        return this.init;
    }

    private final class FacePageChangeListener implements
            ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // pageControl is created in setEmojiFace, which init runs right after adding this
            // listener, so it exists before any page can be selected.
            ScrollFaceOperationChat.this.pageControl.moveToPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                int positionOffsetPixels) {

        }
    }

    @Override
    public void onPageControl(Object paramObject) {

    }

    public void setEmojiFace() {
        emojifaceViews = new ArrayList<View>();
        List<Integer> lists = null;
        int pageSize = 27;
        // Rounds up to whole pages: with 60 icons, 60 % 27 is 6, so count is 60 / 27 + 1 = 3.
        int count = faceUtil.sIconIds.length % pageSize == 0 ? faceUtil.sIconIds.length / pageSize
                : faceUtil.sIconIds.length / pageSize + 1;
        pageControl = new PageControl(this.context, count, -1, 2);
        pageControl.setOnPageControlListener(this);
        // Clears the old indicator so repeated calls leave only one.
        pageControlView.removeAllViews();
        this.pageControlView.addView(pageControl);

        for (int position = 0; position < count; position++) {
            lists = new ArrayList<Integer>();
            int startY;
            int endY;
            startY = position * pageSize;
            endY = startY + pageSize;
            // Clamps the last page: with 60 icons, page 2 starts at 54 and ends at 60 rather than
            // 81.
            if (endY > faceUtil.sIconIds.length) {
                endY = faceUtil.sIconIds.length;
            }
            for (int i = startY; i < endY; i++) {
                lists.add(Integer.valueOf(faceUtil.sIconIds[i]));
            }
            View view = LayoutInflater.from(context).inflate(
                    R.layout.include_face_gridview, null);
            MyGridView gridView = (MyGridView)view.findViewById(R.id.message_face_bar_gv_emotes);
            FaceGridAdapter adapter = new FaceGridAdapter(lists, this.context,
                    screen_width);
            gridView.setAdapter(adapter);
            gridView.setNumColumns(7);
            // Passes the adapter's own count rather than the slice size, together with the page
            // index, so the listener knows which page it serves.
            gridView.setOnItemClickListener(this.getOnItemClickListener(adapter.getCount(),2,position));
            emojifaceViews.add(view);
        }
        adapter = new FacePagerAdapter(emojifaceViews);
        this.myImageScrollView.setAdapter(adapter);
        // Starts the pager on the first page after every rebuild.
        this.myImageScrollView.setCurrentItem(0);
    }

    class FacePagerAdapter extends android.support.v4.view.PagerAdapter {

        private List<View> faceViews = null;

        public FacePagerAdapter(List<View> faceViews) {
            this.faceViews = faceViews;
        }

        /**
         * Removes the cached view for that position; the views are kept in faceViews, so the pager
         * can add them back later.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager)arg0).removeView(faceViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {

        }

        @Override
        public int getCount() {
            return faceViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager)arg0).addView(faceViews.get(arg1));
            return faceViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {

        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View arg0) {

        }
    }


    /**
     * Sets both this layout and the pager; the pager exists only after init, and both views must
     * already have layout params.
     */
    public void setWidth(int width) {
        this.getLayoutParams().width = width;
        myImageScrollView.getLayoutParams().width = width;
    }

    public void setHeight(int height) {
        this.getLayoutParams().height = height;
        myImageScrollView.getLayoutParams().height = height;
    }

    public void setInit(boolean init) {
        this.init = init;
    }

}
