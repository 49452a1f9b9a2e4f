/*
 * Shows a modal, undimmed loading overlay holding an animated image from the app assets, loaded
 * through Fresco with autoplay turned off. Playback is driven by myAnimatable: showDialog starts
 * it before show() and closeDialog stops it before dismiss(), each only when it is non-null. The
 * dialog passes itself to its cancel and controller listeners so they can reach its state.
 */
package com.live.android.erliaorio.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.live.android.yy.R;

public class CommLoadingDialog extends Dialog{
	/**
	 * Not assigned in this class; both the show and close methods skip it while it is null.
	 */
	Animatable myAnimatable;
	private SimpleDraweeView animation_view;

	public CommLoadingDialog(Context context) {
		super(context, R.style.TranDialogStyle);
		try {
			View v = LayoutInflater.from(context).inflate(R.layout.love_loading_flower_dialog, null);
			animation_view = (SimpleDraweeView) v.findViewById(R.id.animation_view);

			// Back presses and outside touches cannot close this dialog, so closeDialog is the way
			// to take it down.
			this.setCancelable(false);
			this.setCanceledOnTouchOutside(false);
			Window dialogWindow = this.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setContentView(v);
				// A dim amount of 0 leaves the screen behind the spinner fully visible.
				dialogWindow.setDimAmount(0.0f);
				dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			}
			
			setOnCancelListener(new CommLoadingCancelListener(this));
		} catch (Exception e) {
			
		}
		
		Uri uri = Uri.parse("asset:///spinner.webp");
		 
		PipelineDraweeControllerBuilder builder =  (PipelineDraweeControllerBuilder) Fresco.newDraweeControllerBuilder()
		            .setUri(uri);
		
		// With autoplay off, the animation runs only when myAnimatable.start() is called.
		builder.setAutoPlayAnimations(false);
		builder.setControllerListener(new CommLoadingAnimationListener(this));
		DraweeController controller = builder.build();
		
		
		animation_view.setController(controller);
	}

	public void closeDialog() {
		try {
			if(myAnimatable!=null){
				myAnimatable.stop();
			}
			dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressLint("InflateParams")
	public void showDialog(String hintText, int imgCode) {
		try {
			
			if(myAnimatable!=null){
				myAnimatable.start();
			}
			
			Window dialogWindow = this.getWindow();
			if (dialogWindow != null) {
				dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
			}
			show();
		} catch (OutOfMemoryError e) {
			System.gc();
		} catch (Exception e) {

		}
		
		
	}
	
	

}
