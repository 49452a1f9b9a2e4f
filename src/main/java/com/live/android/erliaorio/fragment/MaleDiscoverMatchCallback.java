package com.live.android.erliaorio.fragment;

import android.content.Context;

import com.live.android.erliaorio.permission.BasePermissionCallback;
import com.live.android.erliaorio.widget.dialog.MatchingDialog;

import java.util.List;

/**
 * Permission callback for voice matching (voice_match asks for the microphone). It acts only when
 * every requested permission was granted.
 */
class MaleDiscoverMatchCallback extends BasePermissionCallback {
    final MaleDiscoverFragment fragment;

    MaleDiscoverMatchCallback(MaleDiscoverFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean granted, List<String> grantedPermissions, List<String> deniedPermissions) {
        super.onResult(granted, grantedPermissions, deniedPermissions);
        if (granted) {
            this.fragment.videoMatchDialog = MatchingDialog.get();
            // Cancelling from this dialog sets pendingCount to -1.
            this.fragment.videoMatchDialog.setOnCancelMatchListener(new MaleDiscoverCancelMatchListener(this));
            this.fragment.videoMatchDialog.show(this.fragment.getChildFragmentManager());
            // pendingCount = 1 marks a voice match (callType 1) as pending. It is set before
            // requestCall(1) is made.
            this.fragment.pendingCount = 1;
            this.fragment.requestCall(1);
        }

    }
}
