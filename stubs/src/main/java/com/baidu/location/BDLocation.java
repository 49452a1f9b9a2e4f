package com.baidu.location;

/**
 * Stand-in for a Baidu location fix (com.baidu.location.BDLocation).
 */
public class BDLocation {
    /**
     * These values are fixed at construction here; Baidu's BDLocation also has setters.
     */
    private final double latitude;
    private final double longitude;
    private final String city;

    public BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        return "BDLocation{latitude=" + latitude + ", longitude=" + longitude + ", city=" + city + "}";
    }
}
