/*
 * Shows the blurred background view and fills it with a given bitmap, wrapped in a BitmapDrawable
 * built from the host activity's resources.
 */
package com.alipay.zoloz.toyger.workspace;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.core.util.LogUtil;

class BackgroundSetTask implements Runnable {
    final WorkspaceCallback owner;
    final Bitmap background;

    BackgroundSetTask(WorkspaceCallback owner, Bitmap background) {
        this.owner = owner;
        this.background = background;
    }

    @Override
    public void run() {
        // Any Throwable, for example a NullPointerException if getHostActivity returns null, is
        // logged, so a failure here does not propagate out of run.
        try {
            // A null bitmap or missing view leaves the background view's visibility and drawable
            // untouched.
            if (owner.view != null && background != null) {
                owner.view.getGuassianBackground().setVisibility(View.VISIBLE);
                owner.view.getGuassianBackground().setBackgroundDrawable(
                        new BitmapDrawable(owner.navigationFragment.getHostActivity().getResources(), background));
            }
        } catch (Throwable e) {
            LogUtil.error(e);
        }
    }
}
