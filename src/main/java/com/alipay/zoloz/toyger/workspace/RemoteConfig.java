/*
 * Holds remote configuration for capture: scene, navigation, collection and face-tip settings,
 * algorithm and upload JSON, device settings, and env, ui and mode values, all read through
 * getters.
 */
package com.alipay.zoloz.toyger.workspace;

import com.alibaba.fastjson.JSONObject;

import app.face.sdk.engine.core.remote.config.CollConfig;
import app.face.sdk.engine.core.remote.config.FaceTipsConfig;
import app.face.sdk.engine.core.remote.config.NaviConfig;
import app.face.sdk.engine.core.remote.config.SceneEnv;
import app.core.util.StringUtils;
import app.log.stub.StubValueProvider;

public class RemoteConfig {
    /**
     * Nested config objects start as fresh defaults, so their getters return non-null unless
     * setFaceTips replaces faceTips with null.
     */
    private SceneEnv sceneEnv = new SceneEnv();
    private NaviConfig navi = new NaviConfig();
    private CollConfig coll = new CollConfig();
    /**
     * algorithmConfig and uploadConfig start null; callers such as the log-classifier tasks
     * null-check getUploadConfig before use.
     */
    private JSONObject algorithmConfig;
    private FaceTipsConfig faceTips = new FaceTipsConfig();
    /**
     * Starts as an empty array rather than null, so callers can iterate it without a check;
     * getDeviceSettings returns this array itself.
     */
    private StubValueProvider[] deviceSettings = new StubValueProvider[0];
    private int env = 0;
    private int ui = 991;
    private JSONObject uploadConfig;
    private String mode = "normal";

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }

    public int getUi() {
        return ui;
    }

    public JSONObject getUploadConfig() {
        return uploadConfig;
    }

    public JSONObject getAlgorithmConfig() {
        return algorithmConfig;
    }

    public String getMode() {
        return mode;
    }

    public StubValueProvider[] getDeviceSettings() {
        return deviceSettings;
    }

    public CollConfig getColl() {
        return coll;
    }

    public int getEnv() {
        return env;
    }

    public FaceTipsConfig getFaceTips() {
        return faceTips;
    }

    public NaviConfig getNavi() {
        return navi;
    }

    /**
     * The text includes every field except mode.
     */
    @Override
    public String toString() {
        return "FaceRemoteConfig{" + "sceneEnv=" + sceneEnv + ", navi=" + navi + ", coll=" + coll + ", upload=" + uploadConfig + ", algorithm=" + algorithmConfig + ", faceTips=" + faceTips + ", deviceSettings=" + StringUtils.arrayToString(deviceSettings) + ", env=" + env + ", ui=" + ui + '}';
    }

    public void setFaceTips(FaceTipsConfig tips) {
        this.faceTips = tips;
    }
}
