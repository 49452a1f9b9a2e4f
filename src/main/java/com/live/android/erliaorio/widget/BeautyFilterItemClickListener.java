/*
 * Handles a tap in the filter list. It records the chosen filter in the control view and in
 * preferences, then redraws the list. It then sends that filter's saved strength and the filter
 * entry to the face-effect listener, and moves the filter seek bar to match.
 */
package com.live.android.erliaorio.widget;

import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.live.android.erliaorio.db.BeautyConfigSharedPreferences;

class BeautyFilterItemClickListener implements AdapterView.OnItemClickListener {
    final BeautyControlView controlView;

    BeautyFilterItemClickListener(BeautyControlView beautyControlView) {
        this.controlView = beautyControlView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // The row id, not the position, becomes the filter index, so the adapter's ids must match
        // the indexes into mBeautyFilters used below.
        this.controlView.currentFilter = (int) j;
        BeautyConfigSharedPreferences beautyConfigSharedPreferences = this.controlView.beautyConfigSharedPreferences;
        beautyConfigSharedPreferences.setBeautyConfigInt("filter_type", this.controlView.currentFilter);
        this.controlView.filterAdapter.notifyDataSetChanged();
        com.faceunity.OnFaceUnityControlListener faceUnityControlListener = this.controlView.mOnFaceUnityControlListener;
        BeautyConfigSharedPreferences beautyConfigSharedPreferences2 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb = new StringBuilder();
        sb.append("filter_");
        sb.append(this.controlView.currentFilter);
        // Strength is read per filter from the key "filter_<n>", with 0.4 as the default when none
        // was saved.
        faceUnityControlListener.onFilterLevelSelected(beautyConfigSharedPreferences2.getBeautyConfig(sb.toString(), 0.4f));
        SeekBar seekBar = this.controlView.seekBar_filter;
        BeautyConfigSharedPreferences beautyConfigSharedPreferences3 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("filter_");
        sb2.append(this.controlView.currentFilter);
        // The seek bar holds tenths: a stored 0.4 gives progress 4, the inverse of the divide by
        // 10 that happens when the bar is released.
        seekBar.setProgress((int) (beautyConfigSharedPreferences3.getBeautyConfig(sb2.toString(), 0.4f) * 10.0f));
        this.controlView.mOnFaceUnityControlListener.onFilterNameSelected((com.faceunity.entity.Filter) this.controlView.mBeautyFilters.get(this.controlView.currentFilter));
    }
}
