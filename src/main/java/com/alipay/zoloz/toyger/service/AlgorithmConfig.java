/*
 * Holds the face-quality thresholds and liveness settings and converts them into the ToygerConfig
 * that the native engine takes. An instance comes either from the constructor, whose defaults
 * depend on a constant flavor check, or from fromJson, which parses a JSON string with fastjson.
 * fromJson falls back to the defaults when parsing gives null. buildProcessor packs the thresholds
 * into a QualityConfig, joins the liveness mode names into a FrameConfig and copies the debug flag
 * into a CommonConfig.
 */
package com.alipay.zoloz.toyger.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.zoloz.toyger.FrameKindBase;
import com.alipay.zoloz.toyger.ToygerLog;
import com.alipay.zoloz.toyger.algorithm.CommonConfig;
import com.alipay.zoloz.toyger.algorithm.FrameConfig;
import com.alipay.zoloz.toyger.algorithm.QualityConfig;
import com.alipay.zoloz.toyger.algorithm.ToygerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlgorithmConfig extends FrameKindBase {
    public float pitchThreshold = 2.0F;
    public float yawThreshold = 0.2F;
    public float rollThreshold = 0.25F;
    public float pitchLimit = 0.2F;
    public float minYaw = -0.2F;
    public float maxRoll = 0.2F;
    public float minRoll = -0.2F;
    public float mouthThreshold = 0.15F;
    public float qualityScale = 1.0F;
    public float eyeThreshold = 0.25F;
    public float brightnessThreshold = 0.9F;
    public float occlusionThreshold = 0.3F;
    public float blurLimit = 0.18F;
    public float noiseLimit = 0.45F;
    /**
     * These four bounds and extraScale have no initializer, so they stay 0 unless a branch or the
     * JSON sets them; they are passed to FrameConfig as they are.
     */
    public float minBrightness;
    public float maxBrightness;
    public float minSharpness;
    public float maxSharpness;
    public float maxFrames = 20.0F;
    public float extraScale;
    public float minScore = 0.8F;
    public int minFrameCount = 2;
    public float qualityRatio = 0.5F;

    /**
     * Names are joined in list order with "#" by buildProcessor.
     */
    public List<String> livenessModes = new ArrayList();

    /**
     * Per-mode float lists keyed by mode name; every branch that adds "NoLiveness" maps it to a
     * single-element list holding 0.0.
     */
    public Map<String, List<Float>> livenessConfigs = new HashMap();

    public String configName = "";

    public boolean enableDebug = false;

    public AlgorithmConfig() {
        // the flavor checks compare constants, so only the matching branch takes effect
        if (TextUtils.equals("wallet", "acmebank")) {
            livenessModes.add("NoLiveness");
            List<Float> noLiveConfig = new ArrayList<Float>();
            noLiveConfig.add(0f);
            pitchThreshold = 2.0F;
            rollThreshold = 0.2f;
            pitchLimit = 0.2f;
            maxRoll = 0.2f;
            mouthThreshold = 0.15f;
            qualityScale = 1.0f;
            minYaw = -0.2f;
            eyeThreshold = 0.25f;
            brightnessThreshold = 0.9f;
            occlusionThreshold = 0.3f;
            minRoll = -0.2f;
            blurLimit = 0.18f;
            noiseLimit = 0.45f;
            maxFrames = 20.0f;
            livenessConfigs.put("NoLiveness", noLiveConfig);
        } else if (TextUtils.equals("vending", "acmebank")) {
            livenessModes.add("BatLiveness");
            extraScale = 0.5f;
            pitchThreshold = 1f;
            mouthThreshold = 1f;
            eyeThreshold = 0.3f;
            occlusionThreshold = 0f;
            blurLimit = 0f;
            noiseLimit = 1f;
            qualityRatio = 0.5f;
            minFrameCount = 2;
            configName = "";
        } else if (TextUtils.equals("acmebank", "acmebank")) {
            livenessModes.add("NoLiveness");
            List<Float> noLiveConfig = new ArrayList<Float>();
            noLiveConfig.add(0f);
            livenessConfigs.put("NoLiveness", noLiveConfig);
        } else if (TextUtils.equals("boxco", "acmebank")) {
            livenessModes.add("NoLiveness");
            List<Float> noLiveConfig = new ArrayList<Float>();
            noLiveConfig.add(0f);
            livenessConfigs.put("NoLiveness", noLiveConfig);
        } else {
            livenessModes.add("NoLiveness");
            List<Float> noLiveConfig = new ArrayList<Float>();
            noLiveConfig.add(0f);
            livenessConfigs.put("NoLiveness", noLiveConfig);
        }
    }


    public static AlgorithmConfig fromJson(String json) {
        AlgorithmConfig aliveStandardConfig = JSON.parseObject(json, AlgorithmConfig.class);
        // A null parse result is replaced by a fresh default instance, and the zero repairs below
        // still run on it.
        if (aliveStandardConfig == null) {
            aliveStandardConfig = new AlgorithmConfig();
            ToygerLog.info("TOYGER", "fail to parse algorithm config, load default config");
        }
        // Zero is treated as unset, so neither value can be configured to 0: a JSON minFrameCount
        // of 0 becomes 2 and a qualityRatio of 0.0 becomes 0.5.
        if (aliveStandardConfig.minFrameCount == 0) {
            aliveStandardConfig.minFrameCount = 2;
        }

        if (aliveStandardConfig.qualityRatio == 0.0F) {
            aliveStandardConfig.qualityRatio = 0.5F;
        }

        return aliveStandardConfig;
    }

    public ToygerConfig buildProcessor() {
        // QualityConfig takes its values by position, so this argument order must match its
        // parameter list; swapping two floats would still compile.
        QualityConfig livenessConfig = new QualityConfig(occlusionThreshold, eyeThreshold,
                brightnessThreshold, pitchLimit, maxRoll, mouthThreshold, qualityScale, maxFrames, pitchThreshold,
                blurLimit, noiseLimit,
                yawThreshold, rollThreshold, minScore, minYaw, minRoll, qualityRatio, minFrameCount);
        // For modes ["A", "B"] this yields "A#B", and for the single default mode it yields
        // "NoLiveness"; a null or empty list gives "".
        String modes = "";
        if (this.livenessModes != null) {
            for (int i = 0; i < this.livenessModes.size(); ++i) {
                if (modes.length() > 0) {
                    modes = modes.concat("#").concat((String) this.livenessModes.get(i));
                } else {
                    modes = (String) this.livenessModes.get(i);
                }
            }
        }
        FrameConfig frameConfig = new FrameConfig(
                modes, extraScale, maxBrightness, minBrightness,
                minSharpness, maxSharpness, false);
        ToygerConfig conf = new ToygerConfig();
        conf.qualityConfig = livenessConfig;
        conf.frameConfig = frameConfig;
        // A new CommonConfig is made on each call, so each returned ToygerConfig carries the
        // enableDebug value from the moment of the call.
        conf.commonConfig = new CommonConfig();
        conf.commonConfig.enableDebug = enableDebug;
        return conf;
    }

}
