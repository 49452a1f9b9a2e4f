package com.live.android.erliaorio.app;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Glide-backed loader registered with the preview library in ErliaoApplication.onCreate. Requests
 * are tied to the fragment's lifecycle.
 */
public class ImageLoader implements IZoomMediaLoader {
	/**
	 * 加载GIF
	 *
	 * @param fragment  所在Fragment
	 * @param url       图片地址
	 * @param imageView 图片容器
	 * @param listener  下载监听
	 */
	@Override
	public void displayGifImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget listener) {
		((RequestBuilder)Glide.with(fragment)
				.asGif()
				.diskCacheStrategy(DiskCacheStrategy.RESOURCE))
				.load(url)
				.into(new GifTarget(this, listener, imageView));
	}

	/**
	 * 加载图片
	 *
	 * @param fragment  所在Fragment
	 * @param url       图片地址
	 * @param imageView 图片容器
	 * @param listener  下载监听
	 */
	@Override
	public void displayImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget listener) {
		// Unlike the GIF path, no disk cache strategy is set, so Glide's default applies.
		Glide.with(fragment)
				.asBitmap()
				.load(url)
				.into(new BitmapTarget(this, listener, imageView));
	}

	/**
	 * 暂停加载
	 */
	@Override
	public void onStop(Fragment fragment) {
			// Pauses this fragment's requests.
			Glide.with(fragment).onStop();
	}

	@Override
	public void clearMemory(Context context) {
		// Glide requires clearMemory to be called on the main thread.
		Glide.get(context).clearMemory();
	}
}
