/*
 * Click handler that dismisses the dialog it was built with whenever the attached view is tapped,
 * keeping a reference to the owning gift view.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.shehuan.nicedialog.BaseNiceDialog;

class DismissClickListener implements View.OnClickListener {

	/** 弹窗 */
	final BaseNiceDialog dialog;
	
	final ScrollSendGiftView owner;

	DismissClickListener(ScrollSendGiftView owner , BaseNiceDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
