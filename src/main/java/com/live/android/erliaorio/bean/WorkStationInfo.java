/*
 * Serializable review-state bean for the workstation screen: review status, a submit flag, a
 * WorkStationUserInfo summary, price tiers, stages, two title strings, and rule and level URLs.
 * Prices come back as an empty list when unset, whereas stages can still be null.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkStationInfo implements Serializable {
    // 审核状态 -1 未提交 1-审核中 2-已拒绝 3-审核通过
    private int status;
    /**
     * Kept as an int, not a boolean; this class attaches no meaning to its values.
     */
    private int canSubmit;


    private WorkStationUserInfo user;
    private List<WorkStationPriceInfo> prices;
    public int getCanSubmit() {
        return canSubmit;
    }

    public void setCanSubmit(int canSubmit) {
        this.canSubmit = canSubmit;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public WorkStationUserInfo getUser() {
        return user;
    }

    public void setUser(WorkStationUserInfo user) {
        this.user = user;
    }

    public void setPrices(List<WorkStationPriceInfo> prices) {
        this.prices = prices;
    }

    /**
     * Replaces a null list with a stored empty one, so callers can iterate without a null check
     * and their additions persist.
     */
    public List<WorkStationPriceInfo> getPrices() {
        if(prices==null){
            prices=new ArrayList<>();
        }
        return prices;
    }

    public String getRuleUrl() {
        return ruleUrl;
    }

    /**
     * Declared after the methods that use it; Java resolves fields across the whole class, so this
     * placement has no effect.
     */
    private String ruleUrl;
    /**
     * 认证条件里   banner 下面的说明的两句话
     *
     */
    private String title1;
    private String title2;
    private String levelUrl;
    private List<WorkStationStages> stages;


    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public String getLevelUrl() {
        return levelUrl;
    }

    public void setStages(List<WorkStationStages> stages) {
        this.stages = stages;
    }

    public void setRuleUrl(String ruleUrl) {
        this.ruleUrl = ruleUrl;
    }

    /**
     * Unlike getPrices, returns the field as it is, which is null until setStages runs or a value
     * is deserialized.
     */
    public List<WorkStationStages> getStages() {
        return stages;
    }
}
