// Stand-in for the location service com.baidu.location (not served here): one location fix.
package com.baidu.location;

/**
 * Holds one location fix set through setters; numbers that were never set stay zero and texts stay
 * null.
 */
public class BDLocation {
    private int locType;
    private double latitude;
    private double longitude;
    private String city;
    private String district;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", latitude=" + latitude + ", longitude=" + longitude
                + ", city='" + city + "', district='" + district + "'}";
    }
}
