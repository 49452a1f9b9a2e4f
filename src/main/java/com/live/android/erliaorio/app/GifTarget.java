/*
 * Glide target for animated GIFs that ImageLoader.displayGifImage creates for the preview library;
 * it reports the load to the listener, shows the drawable and starts the animation.
 */
package com.live.android.erliaorio.app;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.MySimpleTarget;

class GifTarget extends SimpleTarget<GifDrawable> {
	final ImageLoader owner;
	final MySimpleTarget callback;
	final ImageView imageView;

	GifTarget(ImageLoader owner, MySimpleTarget callback, ImageView imageView) {
		this.owner = owner;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
		callback.onResourceReady();
		imageView.setImageDrawable(resource);
		// A GifDrawable set on a view stays on its first frame until start is called.
		resource.start();
	}
}
