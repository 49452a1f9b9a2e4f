package cn.net.shoot.sharetracesdk;

/**
 * Stand-in for ShareTrace's trace data (cn.net.shoot.sharetracesdk.AppData).
 */
public class AppData {
    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    public String getParamsData() {
        return paramsData;
    }

    @Override
    public String toString() {
        return "AppData{paramsData=" + paramsData + "}";
    }
}
