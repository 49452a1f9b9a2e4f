/*
 * Holds the prompt texts shown during face capture. They are first filled from bundled Android
 * string resources and then overridden one by one with non-blank texts from a remote
 * configuration. The constructor runs both steps in that order, so a remote value wins wherever
 * one is present. Nothing in the class changes the texts after construction.
 */
package com.alipay.zoloz.toyger.util;

import android.content.res.Resources;

import com.live.android.yy.R;
import com.alipay.zoloz.toyger.workspace.RemoteConfig;

import app.face.sdk.engine.core.remote.config.FaceTipsConfig;
import app.core.util.StringUtils;

public class TipTexts {
    /**
     * Each text starts as an empty string, so a getter returns "" rather than null when no source
     * supplies a value.
     */
    private String topText = "";
    private String noFaceText = "";
    private String tooFarText = "";
    private String tooCloseText = "";
    private String notCenterText = "";
    private String badPitchText = "";
    private String badYawText = "";
    private String movingText = "";
    private String badBrightnessText = "";
    private String badQualityText = "";
    private String badEyeOpennessText = "";
    private String blinkOpennessText = "";
    /**
     * Only ever set from resources, because the remote tips carry no override for it.
     */
    private String stackTimeText = "";
    private String blurText = "";

    /**
     * All loading happens here, and the texts are fixed once the constructor returns.
     */
    public TipTexts(RemoteConfig config, Resources resources) {
        initialize(config, resources);
    }

    private void loadTexts(Resources resources) {
        // With null resources the defaults stay empty, and only remote texts can fill them.
        if (resources == null) {
            return;
        }
        this.topText = resources.getString(R.string.topText);
        this.noFaceText = resources.getString(R.string.topText_no_face);
        this.tooFarText = resources.getString(R.string.topText_distance_too_far);
        this.tooCloseText = resources.getString(R.string.topText_distance_too_close);
        this.notCenterText = resources.getString(R.string.topText_face_not_in_center);
        this.badPitchText = resources.getString(R.string.topText_bad_pitch);
        this.badYawText = resources.getString(R.string.topText_bad_yaw);
        this.movingText = resources.getString(R.string.topText_is_moving);
        this.badBrightnessText = resources.getString(R.string.topText_bad_brightness);
        this.badQualityText = resources.getString(R.string.topText_bad_quality);
        this.badEyeOpennessText = resources.getString(R.string.topText_bad_eye_openness);
        this.blinkOpennessText = resources.getString(R.string.topText_blink_openness);
        this.stackTimeText = resources.getString(R.string.topText_stack_time);
        this.blurText = resources.getString(R.string.topText_is_blur);
    }

    public String getBlinkOpennessText() {
        return this.blinkOpennessText;
    }

    public String getTooCloseText() {
        return this.tooCloseText;
    }

    public String getTooFarText() {
        return this.tooFarText;
    }

    public String getNotCenterText() {
        return this.notCenterText;
    }

    public String getBadEyeOpennessText() {
        return this.badEyeOpennessText;
    }

    public String getMovingText() {
        return this.movingText;
    }

    public String getBadBrightnessText() {
        return this.badBrightnessText;
    }

    public String getBadPitchText() {
        return this.badPitchText;
    }

    public String getNoFaceText() {
        return this.noFaceText;
    }

    public String getBadQualityText() {
        return this.badQualityText;
    }

    public String getStackTimeText() {
        return this.stackTimeText;
    }

    public String getBadYawText() {
        return this.badYawText;
    }

    // Overrides the bundled texts with any non-blank texts from the remote configuration.
    private void applyWorkspaceTexts(RemoteConfig config) {
        RemoteConfig remoteFlowInfo = config;
        // A null config leaves the resource texts exactly as loaded.
        if (remoteFlowInfo != null) {
            // Only the face tips section of the remote config is consulted, and if it is null
            // every resource text is kept.
            FaceTipsConfig tips = remoteFlowInfo.getFaceTips();
            if (tips != null) {
                // A remote text replaces its field only when StringUtils.isBlank does not flag it,
                // so a blank remote value keeps the bundled text.
                if (!StringUtils.isBlank(tips.topText)) {
                    this.topText = tips.topText;
                }
                if (!StringUtils.isBlank(tips.noFaceText)) {
                    this.noFaceText = tips.noFaceText;
                }
                if (!StringUtils.isBlank(tips.badBrightnessText)) {
                    this.badBrightnessText = tips.badBrightnessText;
                }
                // Remote field names differ from the local ones here and below, for example
                // distanceTooFarText feeds tooFarText and isMovingText feeds movingText, so check
                // the pairing when adding a text.
                if (!StringUtils.isBlank(tips.distanceTooFarText)) {
                    this.tooFarText = tips.distanceTooFarText;
                }
                if (!StringUtils.isBlank(tips.faceNotInCenterText)) {
                    this.notCenterText = tips.faceNotInCenterText;
                }
                if (!StringUtils.isBlank(tips.badPitchText)) {
                    this.badPitchText = tips.badPitchText;
                }
                if (!StringUtils.isBlank(tips.badYawText)) {
                    this.badYawText = tips.badYawText;
                }
                if (!StringUtils.isBlank(tips.isBlurText)) {
                    this.blurText = tips.isBlurText;
                }
                if (!StringUtils.isBlank(tips.badQualityText)) {
                    this.badQualityText = tips.badQualityText;
                }
                if (!StringUtils.isBlank(tips.blinkOpennessText)) {
                    this.blinkOpennessText = tips.blinkOpennessText;
                }
                if (!StringUtils.isBlank(tips.isMovingText)) {
                    this.movingText = tips.isMovingText;
                }
                if (!StringUtils.isBlank(tips.distanceTooCloseText)) {
                    this.tooCloseText = tips.distanceTooCloseText;
                }
                if (!StringUtils.isBlank(tips.badEyeOpennessText)) {
                    this.badEyeOpennessText = tips.badEyeOpennessText;
                }
            }
        }
    }

    private void initialize(RemoteConfig config, Resources resources) {
        // Remote texts must be applied after the resource load, or the resource strings would
        // overwrite them.
        loadTexts(resources);
        applyWorkspaceTexts(config);
    }

    public String getTopText() {
        return this.topText;
    }
}
