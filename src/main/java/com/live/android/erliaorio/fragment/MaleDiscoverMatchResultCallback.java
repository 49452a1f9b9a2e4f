package com.live.android.erliaorio.fragment;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;

import java.util.List;

/**
 * Permission callback for video matching (video_match asks for the camera group). It acts only
 * when every requested permission was granted.
 */
class MaleDiscoverMatchResultCallback extends BasePermissionCallback {
    final MaleDiscoverFragment fragment;

    MaleDiscoverMatchResultCallback(MaleDiscoverFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
        super.onResult(allGranted, grantedPermissions, deniedPermissions);
        if (allGranted) {
            fragment.voiceMatchDialog = MatchingDialog.get();
            // Cancelling from this dialog sets pendingCount to -1.
            fragment.voiceMatchDialog.setOnCancelMatchListener(new MaleDiscoverMatchCancelListener(this));
            fragment.voiceMatchDialog.show(fragment.getChildFragmentManager());
            // pendingCount = 0 marks a video match (callType 0) as pending. It is set before
            // requestCall(0) is made.
            fragment.pendingCount = 0;
            fragment.requestCall(0);
        }
    }
}
