/*
 * Reacts to session-state changes by showing the activity's chat container only while the user is
 * in a room, in a call and not in picture-in-picture, and hiding it in every other case.
 */
package com.live.android.erliaorio.activity;

import android.view.View;

import com.live.android.erliaorio.app.ErliaoApplication;
import com.live.android.erliaorio.support.UserSessionState;

class ChatVisibilityUpdater implements UserSessionState.SessionListener {

    final RefreshRunnable refreshRunnable;

    ChatVisibilityUpdater(RefreshRunnable refreshRunnable) {
        this.refreshRunnable = refreshRunnable;
    }

    @Override
    public void onChanged() {
        // All three conditions must hold together; for example, being in a call while in
        // picture-in-picture still hides the container.
        if (ErliaoApplication.getInstance().isInRoom() && !UserSessionState.getInstance().isInPictureInPicture() && UserSessionState.getInstance().isInCall()) {
            refreshRunnable.activity.flChat.setVisibility(View.VISIBLE);
        } else {
            refreshRunnable.activity.flChat.setVisibility(View.GONE);
        }
    }
}
