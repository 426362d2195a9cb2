/*
 * Stand-in for the Baidu map SDK's BaiduMap (com.baidu.mapapi.map), not served here. A plain
 * stand-in with no map service: it keeps the map type and centre and shows them as text on its
 * placeholder view.
 */
package com.baidu.mapapi.map;

import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final TextView mPlaceholder;
    private int mMapType = MAP_TYPE_NORMAL;
    private LatLng mCenter;

    BaiduMap(TextView placeholder) {
        this.mPlaceholder = placeholder;
        showState();
    }

    public void setMapType(int mapType) {
        this.mMapType = mapType;
        showState();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update != null && update.target != null) {
            this.mCenter = update.target;
        }
        showState();
    }

    private void showState() {
        StringBuilder text = new StringBuilder(mMapType == MAP_TYPE_SATELLITE ? "地图（卫星）" : "地图（普通）");
        if (mCenter != null) {
            text.append('\n').append(String.format(Locale.US, "%.5f, %.5f", mCenter.latitude, mCenter.longitude));
        }
        mPlaceholder.setText(text);
    }
}
