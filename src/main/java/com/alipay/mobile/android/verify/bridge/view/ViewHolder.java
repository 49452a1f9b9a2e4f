/*
 * Bundles two text views and their root view as a bridge callback, storing the references given at
 * construction.
 */
package com.alipay.mobile.android.verify.bridge.view;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.android.verify.bridge.callback.BridgeCallback;

public class ViewHolder implements BridgeCallback {

    private final TextView primaryText;

    private final TextView secondaryText;

    private final View rootView;

    /**
     * References are kept as passed, and null is not rejected here.
     */
    public ViewHolder(TextView primaryText, TextView secondaryText, View rootView) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.rootView = rootView;
    }

}
