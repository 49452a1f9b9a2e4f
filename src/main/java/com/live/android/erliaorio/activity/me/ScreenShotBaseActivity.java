/*
 * Activity base whose extra initialization runs only when MJBUtil.isYYApp and
 * MJBUtil.isINVITEChannel both return false.
 */
package com.live.android.erliaorio.activity.me;

import com.live.android.erliaorio.activity.base.BaseActivity;
import com.live.android.erliaorio.utils.MJBUtil;

public class ScreenShotBaseActivity extends BaseActivity {

    @Override
    protected boolean shouldInitExtra() {
        return !MJBUtil.isYYApp() && !MJBUtil.isINVITEChannel(ScreenShotBaseActivity.this);

    }
}
