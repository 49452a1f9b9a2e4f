/*
 * Static helpers that put images into views. A Fresco path serves SimpleDraweeView and prefers a
 * local copy found through WallpaperUtil. Every other method builds a Glide request with
 * DiskCacheStrategy.ALL, which caches both the source data and the transformed result. The methods
 * differ only in placeholder, crop (circle or center), rounded corners, blur, cross-fade, or a
 * custom target. Most requests go through the application context, so Glide ties them to the
 * application's lifecycle rather than to an activity's. The static isMale flag is shared state
 * that one circle loader reads at call time.
 */
package com.live.android.erliaorio.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.yy.R;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageUtil {

	private static final String TAG = "ImageUtil";
	/**
	 * Read by setCircleImage(String, ImageView) each time a request is built, so it must be set
	 * before the load starts; changing it later does not affect requests already issued.
	 */
	public static boolean isMale;
	/**
	 * A blank path hides the view with GONE and loads nothing; otherwise the view is made VISIBLE
	 * first, so a reused view that was hidden earlier shows again.
	 */
	public static void loadWebpImage(String iconPath, final SimpleDraweeView mImg){
		if(StringUtils.isBlank(iconPath)){
			mImg.setVisibility(View.GONE);
		}else{
			mImg.setVisibility(View.VISIBLE);
			WallpaperUtil mWallpaperUtil = new WallpaperUtil(3);
			if(mWallpaperUtil.IsExist(iconPath)){
				
				// The local file name is the decimal String.hashCode of the whole path under
				// my_card_path, which can be negative (for example ".../-12345"); only the hash,
				// not the path text, identifies the copy.
				Uri uri = Uri.parse("file://"+mWallpaperUtil.my_card_path+"/"+String.valueOf(iconPath.hashCode()));
				PipelineDraweeControllerBuilder draweeController = Fresco.newDraweeControllerBuilder()
						.setUri(uri)
						.setAutoPlayAnimations(true)
						.setControllerListener(new ImageLoggingListener());
				mImg.setController(draweeController.build());
			}else{
				// With no local copy, the raw string goes to Fresco as the URI; both branches
				// autoplay animated images and differ only in the listener class attached.
				PipelineDraweeControllerBuilder draweeController = Fresco.newDraweeControllerBuilder()
						.setUri(iconPath)
						.setAutoPlayAnimations(true)
						.setControllerListener(new ImageLoggingListenerAlt());
				mImg.setController(draweeController.build());
			}
		}
	}
	
	/*Glide原生方式无占位加载文件图片*/
	public static void seImageFileWithoutPlace(File file,ImageView mImg){
		// No placeholder and no transform; the File is passed to Glide unchanged.
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(file)
				.apply(options)
				.into(mImg);
	}

	/*Glide原生方式无占位加载网络图片*/
	public static void seImageWithoutPlace(String imgUrl,ImageView mImg){
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(imgUrl)
				.apply(options)
				.into(mImg);
	}

	public static void setBgWithBlur(Context activity, String imgUrl, View rl) {
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);
		// A BlurTransformation of radius 50 is the only transform. The result goes to
		// DrawableBackgroundTarget, which receives the drawable for rl instead of an ImageView
		// source.
		options = options.transform(new BlurTransformation(50));
		Glide.with(ErliaoApplication.getInstance())
				.load(imgUrl)
				.apply(options)
				.into(new DrawableBackgroundTarget(rl));
	}
	
	public static void setCircleImage(String hdIcon, ImageView mImg) {
		// dontAnimate turns off Glide's default fade, so the cropped circle replaces the
		// gender-based placeholder directly.
		RequestOptions options = new RequestOptions()
				.circleCrop()
				.placeholder(isMale?R.drawable.btn_male_sele:R.drawable.btn_girl_sele)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate();

		Glide.with(ErliaoApplication.getInstance())
				.load(hdIcon)
				.apply(options)
				.into(mImg);
	}

	public static void setCircleNoPlaceholderImage(String hdIcon, ImageView mImg) {
		RequestOptions options = new RequestOptions()
				.circleCrop()
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate();

		Glide.with(ErliaoApplication.getInstance())
				.load(hdIcon)
				.apply(options)
				.into(mImg);
	}

	public static void setCommonImage(Context context, String hdIcon, ImageView mImg) {
		RequestOptions options = new RequestOptions()
				.placeholder(R.drawable.comm_head)
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(hdIcon)
				.apply(options)
				.into(mImg);
	}

	/**
	 * centerCrop with a caller-chosen placeholder, then a 400 ms cross-fade from the placeholder
	 * to the loaded image.
	 */
	public static void setCommonImageCrossFade(String hdIcon, ImageView mImg, int resourceId) {
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.placeholder(resourceId)
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(hdIcon)
				.apply(options)
				.transition(DrawableTransitionOptions.withCrossFade(400))
				.into(mImg);
	}
	
	public static void setFileImage(String path, ImageView mImg) {
		File file = new File(path);
		// Options are chained on the RequestBuilder itself rather than through apply.
		// skipMemoryCache(false) keeps the memory cache in use, and Priority.HIGH moves this load
		// ahead of normal-priority requests.
		Glide.with(ErliaoApplication.getInstance())
				.load(file)
				.placeholder(R.drawable.comm_head_general)
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.priority(Priority.HIGH)
				.into(mImg);
	}

	public static void setFileImageCircle(String path, ImageView mImg) {
		File file = new File(path);
		RequestOptions options = new RequestOptions()
				.circleCrop()
				.placeholder(R.drawable.comm_head_round)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate();

		Glide.with(ErliaoApplication.getInstance())
				.load(file)
				.apply(options)
				.into(mImg);
	}

	public static void  setFileImageWithWithRadius(Context activity ,File file,ImageView mImg,int radius,int size){
		// The given context drives both the Glide lifecycle and the dp conversion. The radius goes
		// through DisplayUtils.dip2px, the margin is 0, and the result is handed to
		// ImageFitSizeTarget together with size.
		Glide.with(activity)
			.load(file)
			.placeholder(R.drawable.comm_head)
			.skipMemoryCache(false)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.priority(Priority.HIGH)
			.transform(new RoundedCornersTransformation(DisplayUtils.dip2px(activity,radius),0))
				.into(new ImageFitSizeTarget(mImg,size));
	}
	public static void setImageNoPlaceholder(Context context, String imgUrl, ImageView mImg) {
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(imgUrl)
				.apply(options)
				.into(mImg);
	}

	/**
	 * default_res is used as the placeholder.
	 */
	public static void setImageWithRadiusNoDefault(Context activity, String imgUrl, ImageView mImg, int radius, int default_res) {
		Glide.with(activity)
				.load(imgUrl)
				.centerCrop()
				.placeholder(default_res)
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.priority(Priority.HIGH)
				.transform(new RoundedCornersTransformation(DisplayUtils.dip2px(activity,radius),0))
				.into(mImg);
	}

	public static void  setImageWithWithRadius(Context activity ,String imgUrl,ImageView mImg,int radius){
		Glide.with(activity)
			.load(imgUrl)
				.placeholder(R.drawable.comm_head)
			.centerCrop()
			.skipMemoryCache(false)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.priority(Priority.HIGH)
				.transform(new RoundedCornersTransformation(DisplayUtils.dip2px(activity,radius),0))
				.into(mImg);
	}

	public static void  setImageWithWithRadiusReSize(Context activity ,String imgUrl,ImageView mImg,int radius,int size){
		// Same rounded-corner request as the URL variant without centerCrop, but delivered to
		// DrawableSizeTarget with size.
		Glide.with(activity)
			.load(imgUrl)
				.placeholder(R.drawable.comm_head)
			.skipMemoryCache(false)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.priority(Priority.HIGH)
				.transform(new RoundedCornersTransformation(DisplayUtils.dip2px(activity,radius),0))
				.into(new DrawableSizeTarget(mImg,size));
	}

	/**
	 * Loads a drawable resource id through Glide, so it gets the same caching and asynchronous
	 * decoding as remote images.
	 */
	public static void setResourceImg(int resId, ImageView mImg) {
		RequestOptions options = new RequestOptions()
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(resId)
				.apply(options)
				.into(mImg);
	}

	public static void setCommonImage(String hdIcon, ImageView mImg, int resourceId) {
		RequestOptions options = new RequestOptions()
				.centerCrop()
				.placeholder(resourceId)
				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(ErliaoApplication.getInstance())
				.load(hdIcon)
				.apply(options)
				.into(mImg);
	}

	public static void setCircleImage(String hdIcon, ImageView mImg, int resourceId) {
		RequestOptions options = new RequestOptions()
				.circleCrop()
				.placeholder(resourceId)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.dontAnimate();

		Glide.with(ErliaoApplication.getInstance())
				.load(hdIcon)
				.apply(options)
				.into(mImg);
	}

	/**
	 * The dp-to-px conversion uses the application context, so callers need no Activity.
	 */
	public static void  setFileImageWithWithRadius(String path,ImageView mImg,int radius){
		File file = new File(path);
		Glide.with(ErliaoApplication.getInstance())
				.load(file)
				.placeholder(R.drawable.comm_head)
				.skipMemoryCache(false)
				.diskCacheStrategy(DiskCacheStrategy.ALL)
				.priority(Priority.HIGH)
				.transform(new RoundedCornersTransformation(DisplayUtils.dip2px(ErliaoApplication.getInstance(),radius),0))
				.into(mImg);
	}
}
