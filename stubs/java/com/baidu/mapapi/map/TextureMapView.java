/*
 * Stand-in for the Baidu map SDK's TextureMapView (com.baidu.mapapi.map), not served here. A plain stand-in
 * with no map service: the same grey placeholder as the MapView stand-in, showing the map type and
 * centre set through getMap().
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
