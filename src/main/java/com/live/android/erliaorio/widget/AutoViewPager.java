/*
 * Image carousel that turns a list of PhotoInfo into ImageViews and pages through them. For more
 * than one image, setImageList pads the list with the last image in front and the first at the
 * end, builds a PageControl sized to the real image count, and starts on index 1. Page changes,
 * the periodic timer and image clicks go to helper listener classes built with this pager, which
 * read its package-visible fields (list, size, pageControl, isScrolling, isFromMe). start creates
 * a new timer on each call; stopTimer cancels only the latest one.
 */
package com.live.android.erliaorio.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.live.android.erliaorio.bean.PhotoInfo;
import com.live.android.erliaorio.utils.ImageUtil;
import com.live.android.yy.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AutoViewPager extends ViewPager implements PageControl.OnPageControlListener {

	private List<View> advPics;
	List<PhotoInfo> list ;
	private List<PhotoInfo> copyList;
	private ImagePagerAdapter adapter;
	private LinearLayout pageControlView;
	PageControl pageControl;
	int size;
	boolean isScrolling;
	boolean isFromMe;
	CountDownTimer mTimer ;
	boolean isContinue = true;

	int time;
	AtomicInteger what = new AtomicInteger(0);
	public AutoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.addOnPageChangeListener(new AutoViewPagerPageChangeListener(this));
	}
	
	/**
	 * Needs non-null dataList and pageControlView; any dots from an earlier call are removed
	 * first.
	 */
	public void setImageList(List<PhotoInfo> dataList, LinearLayout pageControlView, boolean isFromMe) {
		this.pageControlView = pageControlView; 
		this.pageControlView.removeAllViews();
		this.isFromMe = isFromMe;
		this.copyList = dataList;
		if(copyList.size() > 1){
			// pad both ends with the opposite image so paging can wrap around
			list = new ArrayList<>();
			// Example: [A, B, C] becomes [C, A, B, C, A], so size is 5 and index 1 shows A.
			list.add(copyList.get(copyList.size() - 1));
			list.addAll(copyList);
			list.add(copyList.get(0));

			// The dot count uses the unpadded list, so there is one dot per real image.
			pageControl = new  PageControl(getContext(),copyList.size(),-1,2);
			pageControl.setOnPageControlListener(this);

			pageControlView.addView(pageControl);
		}else{
			// Zero or one image: no padding and no dots, so nothing wraps.
			list = dataList;
		}

		size = list.size();
		advPics = new ArrayList<>();

		for (int i = 0; i < size; i++) {
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Each click listener gets the unpadded list plus this image's URL, so padded copies
			// point at the same image as the real ones.
			imageView.setOnClickListener(getLinkClickListener(copyList, list.get(i).getPicHD()));
			advPics.add(imageView);
			ImageUtil.setCommonImageCrossFade(list.get(i).getPicHD(),imageView,R.drawable.comm_head_general);
		}
		// A new adapter is built on first use or for a single image; otherwise the existing one
		// gets the new views and is notified.
		if (adapter == null||advPics.size()<=1) {
			adapter = new ImagePagerAdapter(advPics);
			setAdapter(adapter);
		} else {
			adapter.setPictures(advPics);
			adapter.notifyDataSetChanged();
		}

		// Only padded lists start at 1, skipping the leading copy of the last image.
		if (size>1){
			setCurrentItem(1);
		}
	}

	public void setJumpClickListener(JumpClickListener jumpClickListener) {
		this.jumpClickListener = jumpClickListener;
	}

	JumpClickListener jumpClickListener;


	public interface JumpClickListener {
		void jumpToEdit();
	}

	public void start(int time){
		this.time = time;

		// Each call replaces mTimer without cancelling the previous one, so call stopTimer first
		// when restarting.
		mTimer = new AutoViewPagerTimer(this,time, 1000L).start();
	}

	public void stopTimer(){
		if(mTimer!=null){
			mTimer.cancel();
		}
	}

	private View.OnClickListener getLinkClickListener(final List<PhotoInfo> imageUrls, final String curUrl) {
		return new AutoViewPagerClickListener(this, imageUrls, curUrl);

	}


	/**
	 * Pages are prebuilt views; each position maps to the view at the same index.
	 */
	class ImagePagerAdapter extends PagerAdapter {

		private List<View> pictures = null;

		public ImagePagerAdapter(List<View> pictures) {
			this.pictures = pictures;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// The view at this position is removed; any exception from the removal is ignored.
			try {
				((ViewPager) container).removeView(pictures.get(position));
			} catch (Exception e) {
			}
		}

		@Override
		public void finishUpdate(View container) {}

		public void setPictures(List<View> pictures) {
			this.pictures = pictures;
		}

		@Override
		public int getCount() {
			return pictures.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pictures.get(position));
			return pictures.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, so pages are rebuilt from setImageList after a restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

	}


	@Override
	public void onPageControl(Object obj) {

	}


}
