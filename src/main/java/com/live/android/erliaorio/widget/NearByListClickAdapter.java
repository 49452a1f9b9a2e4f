/*
 * Holds a NearByListView reference for NearByAdapter click callbacks and declares no methods of
 * its own.
 */
package com.live.android.erliaorio.widget;

import com.live.android.erliaorio.adapter.NearByAdapter;

class NearByListClickAdapter implements NearByAdapter.NearByClickListener {

    final NearByListView nearByListView;

    NearByListClickAdapter(NearByListView nearByListView) {
        this.nearByListView = nearByListView;
    }

}
