package com.baidu.location;

/**
 * Stand-in for Baidu location's request options (com.baidu.location.LocationClientOption).
 */
public class LocationClientOption {

    public enum LocationMode { Hight_Accuracy }

    /**
     * Setters here ignore their arguments, unlike Baidu's.
     */
    public void setOpenGps(boolean open) {
    }

    public void setCoorType(String coorType) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }
}
