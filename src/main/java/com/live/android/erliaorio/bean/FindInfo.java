/*
 * Plain holder for five values with unchecked getters and setters: two int counts, two description
 * strings and a long countDownTime.
 */
package com.live.android.erliaorio.bean;

import java.io.Serializable;

public class FindInfo implements Serializable{

    private int addNums;
    /**
     * Held as a long, so values beyond the int range used by addNums and nums fit without
     * overflow.
     */
    private long countDownTime;
    private String greetDesc;
    private String limitDesc;
    private int nums;

    public int getAddNums() {
        return addNums;
    }

    public long getCountDownTime() {
        return countDownTime;
    }

    public String getGreetDesc() {
        return greetDesc;
    }

    public String getLimitDesc() {
        return limitDesc;
    }

    public int getNums() {
        return nums;
    }

    public void setAddNums(int addNums) {
        this.addNums = addNums;
    }

    public void setCountDownTime(long countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setGreetDesc(String greetDesc) {
        this.greetDesc = greetDesc;
    }

    public void setLimitDesc(String limitDesc) {
        this.limitDesc = limitDesc;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }
}
