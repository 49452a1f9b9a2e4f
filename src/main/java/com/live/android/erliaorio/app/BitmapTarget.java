/*
 * Glide target for full-size bitmaps that ImageLoader.displayImage creates for the preview
 * library; it reports the load to the listener and shows the bitmap in the given view.
 */
package com.live.android.erliaorio.app;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.MySimpleTarget;

class BitmapTarget extends SimpleTarget<Bitmap> {
	final ImageLoader owner;
	final MySimpleTarget callback;
	final ImageView imageView;

	BitmapTarget(ImageLoader owner, MySimpleTarget callback, ImageView imageView) {
		this.owner = owner;
		this.callback = callback;
		this.imageView = imageView;
	}

	@Override
	public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
		// The listener is told before the bitmap is set, so the view is still empty when it runs.
		callback.onResourceReady();
		imageView.setImageBitmap(resource);
	}
}
