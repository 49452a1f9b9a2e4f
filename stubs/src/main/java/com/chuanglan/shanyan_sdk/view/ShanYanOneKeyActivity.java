package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Shanyan SDK one-click auth page (com.chuanglan.shanyan_sdk.view): the page of
 * the China Telecom and China Unicom numbers; its buttons are the SDK's own listeners.
 */
public class ShanYanOneKeyActivity extends AuthPageActivity {
    public static WeakReference<Activity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityRef = new WeakReference<Activity>(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    View.OnClickListener createLoginListener() {
        return new OneKeyLoginClickListener(this);
    }

    @Override
    View.OnClickListener createBackListener() {
        return new OneKeyBackClickListener(this);
    }

    @Override
    CompoundButton.OnCheckedChangeListener createAgreementListener() {
        return new OneKeyAgreementCheckListener(this);
    }

    @Override
    protected void onDestroy() {
        if (activityRef != null && activityRef.get() == this) {
            activityRef = null;
        }
        super.onDestroy();
    }
}
