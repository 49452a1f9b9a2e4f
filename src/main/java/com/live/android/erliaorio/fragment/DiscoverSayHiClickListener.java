/*
 * Closes the discover fragment's commDialog and then starts SayHiEditMainActivity. The fragment's
 * stored activity field serves both as the intent's context and as the launcher.
 */
package com.live.android.erliaorio.fragment;

import android.content.Intent;
import android.view.View;

import com.live.android.erliaorio.activity.discover.SayHiEditMainActivity;

class DiscoverSayHiClickListener implements View.OnClickListener {
    final DiscoverFragment fragment;

    DiscoverSayHiClickListener(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.commDialog.dismiss();
        Intent intent = new Intent(this.fragment.activity, SayHiEditMainActivity.class);
        this.fragment.activity.startActivity(intent);
    }
}
