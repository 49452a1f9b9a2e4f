/*
 * Applies a beauty slider value only when the user releases the thumb. The integer progress is
 * divided by ten and stored under a key made of the slider kind and the control view's current
 * selectType. The value is then passed to the matching FaceUnity control callback. Progress
 * changes during a drag are ignored, so neither storage nor the callback sees in-between values.
 */
package com.live.android.erliaorio.widget;

import android.widget.SeekBar;

class BeautyConfigSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final BeautyControlView beautyControlView;

    /**
     * Chooses which setting this slider controls, using codes 1 to 4; any other value makes
     * release do nothing.
     */
    final int sliderType;

    BeautyConfigSeekBarListener(BeautyControlView beautyControlView, int sliderType) {
        this.beautyControlView = beautyControlView;
        this.sliderType = sliderType;

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        // Example: progress 37 becomes 3.7.
        float progressF = progress / 10.0f;

        // 1: blur, 2: color, 3: eye, 4: face
        switch (sliderType) {
            case 1:

                // The key is the prefix followed by selectType, so each selectType keeps its own
                // stored value per setting.
                beautyControlView.beautyConfigSharedPreferences.setBeautyConfig(new StringBuilder().append("blur_")
                        .append(beautyControlView.selectType)
                        .toString(), progressF);
                // The value is stored before the listener is told, and the same order holds in
                // every case.
                beautyControlView.mOnFaceUnityControlListener.onBlurLevelChanged(progressF);
                break;
            case 2:

                beautyControlView.beautyConfigSharedPreferences.setBeautyConfig(new StringBuilder().append("color_")
                        .append(beautyControlView.selectType)
                        .toString(), progressF);
                beautyControlView.mOnFaceUnityControlListener.onColorLevelChanged(progressF);
                break;
            case 3:

                beautyControlView.beautyConfigSharedPreferences.setBeautyConfig(new StringBuilder().append("eye_")
                        .append(beautyControlView.selectType)
                        .toString(), progressF);
                beautyControlView.mOnFaceUnityControlListener.onEyeLevelChanged(progressF);
                break;

            case 4:

                beautyControlView.beautyConfigSharedPreferences.setBeautyConfig(new StringBuilder().append("face_")
                        .append(beautyControlView.selectType)
                        .toString(), progressF);
                beautyControlView.mOnFaceUnityControlListener.onFaceLevelChanged(progressF);
                break;

        }
    }
}
