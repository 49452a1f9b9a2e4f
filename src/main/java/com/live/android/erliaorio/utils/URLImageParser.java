/*
 * Supplies images for Html.fromHtml, scaling every one to a 15sp height with its aspect ratio
 * kept. A numeric source is used as a resource id, and its sized drawable is cached in the
 * application. Other sources are looked up first in the application's bitmap cache, then in
 * WallpaperUtil's local store, and local hits are cached. Otherwise getDrawable returns an empty
 * URLDrawable at once and starts an ImageGetterAsyncTask. That task loads or downloads the image
 * off the main thread, then fills the placeholder, re-lays out the TextView and calls the
 * listener.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import com.live.android.erliaorio.app.ErliaoApplication;

import java.lang.ref.WeakReference;

/*
 * This class is used as an ImageGetter for fromHtml method of Html class
 */
public class URLImageParser implements Html.ImageGetter {
	private Context context;
	private TextView tv_image;
    public LoadSuccessListener loadSuccessListener;
	private int fontH;
	private WallpaperUtil wallpaperUtil;

	/*
	 * Construct the URLImageParser which will execute AsyncTask and refresh the
	 * container
	 */
	public URLImageParser(TextView t, Context c,LoadSuccessListener loadSuccessListener) {
		// The listener may be null; it is called only after a background load succeeds.
		this.loadSuccessListener=loadSuccessListener;
		this.tv_image = t;
		this.context = c;
		wallpaperUtil = new WallpaperUtil(1);
		this.fontH=DisplayUtils.sp2px(context, 15);
	}

	// 定义一个接口实现，用于解析html时图片加载后的回调
	public interface LoadSuccessListener {
		// 定义一个回调方法
		public void loadSuccess();
	}

	
	@Override
	public Drawable getDrawable(String source) {
		int resId = -1;
		try {
			// A non-numeric source leaves resId at -1 and is then treated as a path or URL.
			resId= Integer.parseInt(source);
		} catch (Exception e) {
			resId=-1;
		}
		if(resId!=-1){
			Drawable czObject=ErliaoApplication.getInstance().getCachedDrawable(resId);
			if(czObject!=null){
				return czObject;
			}
			Drawable drawable = context.getResources().getDrawable(resId);
			int fH=fontH;
			// Width follows the height ratio: a 40×20 image with fontH 45 becomes 90×45. When
			// rounding gives 0, the intrinsic width is kept.
			int w=(int) ((float) drawable.getIntrinsicWidth()*fH/drawable.getIntrinsicHeight());
			if(w==0){
				w=drawable.getIntrinsicWidth();
			}

			drawable.setBounds(0, 0, w,fH);
			ErliaoApplication.getInstance().cacheDrawable(resId, drawable);
			return drawable;
		}
		BitmapDrawable drawable = null;
		Bitmap drawableBitmap = ErliaoApplication.getInstance().getCachedBitmap(source);
		if (drawableBitmap == null) {
			drawableBitmap = wallpaperUtil.getLocalWallpaperNofit(source);// 从本地缓存获取
			if (drawableBitmap != null) {
				// Only bitmaps found in the local store on this thread are added to the
				// application cache.
				ErliaoApplication.getInstance().cacheBitmap(source, drawableBitmap);
				drawable = new BitmapDrawable(drawableBitmap);
			}
		}else{
			drawable = new BitmapDrawable(drawableBitmap);
		}
		if (drawable != null) {
			// 按字体高度等比缩放图像
			int fH=fontH;
			int w=(int) ((float) drawable.getIntrinsicWidth()*fH/drawable.getIntrinsicHeight());
			if(w==0){
				w=drawable.getIntrinsicWidth();
			}
			drawable.setBounds(0, 0, w,fH);
			return drawable;
		}
		// The placeholder has no bounds until the task finishes, so it takes no space in the first
		// layout.
		URLDrawable urlDrawable = new URLDrawable();
		// load the image in the background
		ImageGetterAsyncTask asyncTask = new ImageGetterAsyncTask(urlDrawable, this);
		asyncTask.execute(source);
		// return reference to URLDrawable which gets the actual image once loaded
		return urlDrawable;
	}

	public static class ImageGetterAsyncTask extends
			AsyncTask<String, Void, Drawable> {
		URLDrawable urlDrawable;
		/**
		 * Held weakly, so a pending task does not keep the parser or its TextView reachable.
		 */
		private WeakReference<URLImageParser> weakReference;

		public ImageGetterAsyncTask(URLDrawable d, URLImageParser p) {   
			this.urlDrawable = d;
			// 采用弱引用持有解析器，避免内存泄露
			weakReference = new WeakReference<URLImageParser>(p);
		}

		@Override
		protected Drawable doInBackground(String... params) {
			// Checks the local store once more before downloading. The result is null if the
			// parser has been collected or anything throws.
			String source = params[0];
			BitmapDrawable drawable = null;
			try {
				URLImageParser p = weakReference.get();
				if (p != null) {
					Bitmap drawableBitmap = p.wallpaperUtil
							.getLocalWallpaperNofit(source);// 从本地缓存获取
					if (drawableBitmap != null) {
						drawable = new BitmapDrawable(drawableBitmap);
					}
					if (drawable != null) {
						// 按字体高度等比缩放图像
						int fH=p.fontH;
						int w=(int) ((float) drawable.getIntrinsicWidth()*fH/drawable.getIntrinsicHeight());
						if(w==0){
							w=drawable.getIntrinsicWidth();
						}
						drawable.setBounds(0, 0, w,fH);
						return drawable;
					}
					return fetchDrawable(p, source);
				}
			} catch (Exception e) {

			}
			return drawable;
		}

		@Override
		protected void onPostExecute(Drawable result) {
			try {
				URLImageParser p = weakReference.get();
				if (p != null) {
					if (result != null) {
						int fH=p.fontH;
						int w=(int) ((float) result.getIntrinsicWidth()*fH/result.getIntrinsicHeight());
						if(w==0){
							w=result.getIntrinsicWidth();
						}
						// The placeholder's size changes here, so requestLayout is needed for the
						// text to make room for it before invalidate redraws it.
						urlDrawable.setBounds(0, 0, w, fH);
						urlDrawable.drawable = result;
						// redraw the image by invalidating the container
						p.tv_image.requestLayout();
						p.tv_image.invalidate();
						if(p.loadSuccessListener!=null){
							p.loadSuccessListener.loadSuccess();
						}
					}
				} else {
					return;
				}
			} catch (Exception e) {

			}
		}

		/***
		 * Get the Drawable from URL
		 * */
		@SuppressWarnings("deprecation")
		private Drawable fetchDrawable(URLImageParser p, String urlString) {
			// Downloads and saves the image, then reads it back from the local store. Any failure
			// yields null, which onPostExecute ignores.
			try {
				p.wallpaperUtil.loadAndSaveimage(urlString);// 下载并保存到本地
				Bitmap drawableBitmap = p.wallpaperUtil
						.getLocalWallpaperNofit(urlString);// 从本地缓存获取
				BitmapDrawable drawable = null;
				if (drawableBitmap != null) {
					drawable = new BitmapDrawable(drawableBitmap);
				}
				if (drawable != null) {
					// 按字体高度等比缩放图像
					int fH=p.fontH;
					int w=(int) ((float) drawable.getIntrinsicWidth()*fH/drawable.getIntrinsicHeight());
					if(w==0){
						w=drawable.getIntrinsicWidth();
					}
					drawable.setBounds(0, 0, w,fH);
					return drawable;
				}
			} catch (Exception e) {
				return null;
			}
			return null;
		}
	}
}
