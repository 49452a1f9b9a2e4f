/*
 * On click, saves the control view's sixteen current beauty levels to preferences, then asks the
 * view to change its selection. Four families (blur, color, eye, face) each have levels 1 to 4,
 * stored under keys made of the family prefix and the number. The filter choice and strength are
 * not written here; the filter list and filter seek bar listeners save them as they change.
 */
package com.live.android.erliaorio.widget;

import android.view.View;

import com.live.android.erliaorio.db.BeautyConfigSharedPreferences;

class BeautySaveClickListener implements View.OnClickListener {
    final BeautyControlView controlView;

    BeautySaveClickListener(BeautyControlView beautyControlView) {
        this.controlView = beautyControlView;
    }

    /**
     * Nothing is read back from the controls themselves; the saved values are whatever the view's
     * level fields hold at click time, so any slider must have updated those fields first.
     */
    @Override
    public void onClick(View view) {
        // Each key is built as prefix plus number, so "blur_" and 1 give "blur_1"; code that reads
        // these values must use the same spelling to find the saved level.
        BeautyConfigSharedPreferences beautyConfigSharedPreferences = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb = new StringBuilder();
        sb.append("blur_");
        sb.append(1);
        // The level is handed over exactly as the view holds it, with no range check or scaling,
        // unlike the filter strength, which arrives as tenths from a seek bar.
        beautyConfigSharedPreferences.setBeautyConfig(sb.toString(), this.controlView.BeautyBlurLevel_1);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences2 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb2 = new StringBuilder();
        sb2.append("blur_");
        sb2.append(2);
        beautyConfigSharedPreferences2.setBeautyConfig(sb2.toString(), this.controlView.BeautyBlurLevel_2);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences3 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb3 = new StringBuilder();
        sb3.append("blur_");
        sb3.append(3);
        beautyConfigSharedPreferences3.setBeautyConfig(sb3.toString(), this.controlView.BeautyBlurLevel_3);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences4 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb4 = new StringBuilder();
        sb4.append("blur_");
        sb4.append(4);
        beautyConfigSharedPreferences4.setBeautyConfig(sb4.toString(), this.controlView.BeautyBlurLevel_4);
        // Color levels use the same pattern as blur, giving keys "color_1" through "color_4" from
        // the fields BeautyColorLevel_1 to BeautyColorLevel_4.
        BeautyConfigSharedPreferences beautyConfigSharedPreferences5 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb5 = new StringBuilder();
        sb5.append("color_");
        sb5.append(1);
        beautyConfigSharedPreferences5.setBeautyConfig(sb5.toString(), this.controlView.BeautyColorLevel_1);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences6 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb6 = new StringBuilder();
        sb6.append("color_");
        sb6.append(2);
        beautyConfigSharedPreferences6.setBeautyConfig(sb6.toString(), this.controlView.BeautyColorLevel_2);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences7 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb7 = new StringBuilder();
        sb7.append("color_");
        sb7.append(3);
        beautyConfigSharedPreferences7.setBeautyConfig(sb7.toString(), this.controlView.BeautyColorLevel_3);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences8 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb8 = new StringBuilder();
        sb8.append("color_");
        sb8.append(4);
        beautyConfigSharedPreferences8.setBeautyConfig(sb8.toString(), this.controlView.BeautyColorLevel_4);
        // Eye levels give keys "eye_1" through "eye_4"; as in every group here, the field suffix
        // and the key number match one to one.
        BeautyConfigSharedPreferences beautyConfigSharedPreferences9 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb9 = new StringBuilder();
        sb9.append("eye_");
        sb9.append(1);
        beautyConfigSharedPreferences9.setBeautyConfig(sb9.toString(), this.controlView.BeautyEyeLevel_1);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences10 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb10 = new StringBuilder();
        sb10.append("eye_");
        sb10.append(2);
        beautyConfigSharedPreferences10.setBeautyConfig(sb10.toString(), this.controlView.BeautyEyeLevel_2);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences11 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb11 = new StringBuilder();
        sb11.append("eye_");
        sb11.append(3);
        beautyConfigSharedPreferences11.setBeautyConfig(sb11.toString(), this.controlView.BeautyEyeLevel_3);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences12 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb12 = new StringBuilder();
        sb12.append("eye_");
        sb12.append(4);
        beautyConfigSharedPreferences12.setBeautyConfig(sb12.toString(), this.controlView.BeautyEyeLevel_4);
        // Face levels give keys "face_1" through "face_4", the last four of the sixteen writes.
        BeautyConfigSharedPreferences beautyConfigSharedPreferences13 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb13 = new StringBuilder();
        sb13.append("face_");
        sb13.append(1);
        beautyConfigSharedPreferences13.setBeautyConfig(sb13.toString(), this.controlView.BeautyFaceLevel_1);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences14 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb14 = new StringBuilder();
        sb14.append("face_");
        sb14.append(2);
        beautyConfigSharedPreferences14.setBeautyConfig(sb14.toString(), this.controlView.BeautyFaceLevel_2);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences15 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb15 = new StringBuilder();
        sb15.append("face_");
        sb15.append(3);
        beautyConfigSharedPreferences15.setBeautyConfig(sb15.toString(), this.controlView.BeautyFaceLevel_3);
        BeautyConfigSharedPreferences beautyConfigSharedPreferences16 = this.controlView.beautyConfigSharedPreferences;
        StringBuilder sb16 = new StringBuilder();
        sb16.append("face_");
        sb16.append(4);
        beautyConfigSharedPreferences16.setBeautyConfig(sb16.toString(), this.controlView.BeautyFaceLevel_4);
        // Called last, after all sixteen values have been handed to the preferences object.
        this.controlView.showWhichSelected(3);
    }
}
