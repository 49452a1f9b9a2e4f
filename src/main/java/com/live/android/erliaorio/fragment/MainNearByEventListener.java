/*
 * When the nearby list view raises its event, shows the female greeting dialog. The dialog is
 * hosted in the main fragment's child fragment manager.
 */
package com.live.android.erliaorio.fragment;

import com.live.android.erliaorio.widget.NearByListView;
import com.live.android.erliaorio.widget.dialog.FemaleGreetDialog;

class MainNearByEventListener implements NearByListView.onEventListener {
    final MainFragment fragment;

    MainNearByEventListener(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public void showGreetDialog() {
        FemaleGreetDialog.get().show(this.fragment.getChildFragmentManager());
    }
}
