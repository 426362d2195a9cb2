/*
 * Stand-in for the Baidu panorama SDK's PanoramaView (com.baidu.lbsapi.panoramaview), not served
 * here. A plain stand-in with no panorama service: a FrameLayout with a grey placeholder that
 * shows the point set by setPanorama(). The lifecycle calls have nothing to do.
 */
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Locale;

public class PanoramaView extends FrameLayout {

    private TextView mPlaceholder;

    public PanoramaView(Context context) {
        super(context);
        init(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setBackgroundColor(Color.rgb(0xD0, 0xD8, 0xE0));
        mPlaceholder = new TextView(context);
        mPlaceholder.setGravity(Gravity.CENTER);
        mPlaceholder.setTextColor(Color.DKGRAY);
        mPlaceholder.setText("全景");
        addView(mPlaceholder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Shows the panorama at a point, longitude first. */
    public void setPanorama(double lon, double lat) {
        mPlaceholder.setText(String.format(Locale.US, "全景\n%.5f, %.5f", lat, lon));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void destroy() {
    }
}
