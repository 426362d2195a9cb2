/*
 * Stand-in for the Baidu map SDK's LatLng (com.baidu.mapapi.model), not served here: a point given
 * by latitude and longitude (latitude first).
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
