/*
 * Requests the location permission from the main fragment's activity when clicked.
 * NearByPermissionCallback handles the result and updates the top container.
 */
package com.live.android.erliaorio.fragment;

import android.view.View;

import com.live.android.erliaorio.permission.PermissionRequester;

class MainLocationRepairListener implements View.OnClickListener {
    final MainFragment fragment;

    MainLocationRepairListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void onClick(View view) {
        PermissionRequester.requestLocation(this.fragment.getActivity(), new NearByPermissionCallback(this, this.fragment.context));
    }
}
