/*
 * Saves the filter strength only when the finger lifts, not on every step. Progress is stored in
 * tenths: 7 becomes 0.7 under the key "filter_<n>" for the current filter, matching the times ten
 * used when a filter is picked. Then showFilterSelect runs.
 */
package com.live.android.erliaorio.widget;

import android.widget.SeekBar;

import com.live.android.erliaorio.db.BeautyConfigSharedPreferences;

class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BeautyControlView controlView;

    FilterSeekBarListener(BeautyControlView beautyControlView) {
        this.controlView = beautyControlView;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        float progress = seekBar.getProgress() / 10.0f;
        BeautyConfigSharedPreferences beautyConfigSharedPreferences = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb = new StringBuilder();
        sb.append("filter_");
        sb.append(this.controlView.currentFilter);
        beautyConfigSharedPreferences.setBeautyConfig(sb.toString(), progress);
        this.controlView.showFilterSelect();
    }
}
