/*
 * Click handler for a recharge button: it closes the owner's common dialog, then calls the owner's
 * recharge callback if one is set, otherwise it starts the recharge activity from the owner's
 * context.
 */
package com.live.android.erliaorio.widget;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.me.RechargeMainActivity;

class RechargeClickListener implements View.OnClickListener {

	RechargeClickListener(ScrollSendGiftView owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.commDialog.dismiss();
		if (owner.callRechargeListener != null) {
			owner.callRechargeListener.toToRecharge();
		} else {
			Intent intent = new Intent(owner.context, RechargeMainActivity.class);
			owner.context.startActivity(intent);
		}
	}
	
	final ScrollSendGiftView owner;

}
