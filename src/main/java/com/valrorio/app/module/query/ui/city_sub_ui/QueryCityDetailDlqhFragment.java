/*
 * Shows a city's landform and climate text beside three views of its location: a normal map, a
 * satellite map and a panorama, one visible at a time through a radio group. After the activity is
 * created it looks up the views, hooks the radio group and requests geo data for mCityId. A
 * successful reply fills both texts and centres both maps and the panorama on the returned
 * coordinates. The fragment's resume, pause and destroy callbacks are passed on to the map and
 * panorama views, which keep their own rendering state.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import com.androidquery.AQuery;
import com.baidu.lbsapi.panoramaview.PanoramaView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailGeoData;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

@SuppressWarnings("ALL")
@SuppressLint("ValidFragment")
public class QueryCityDetailDlqhFragment extends UsualFragment {

    private AQuery mQuery;

    private RadioGroup mRadioGroup;

    private TextureMapView mCityMap1, mCityMap2;

    private FrameLayout mMapContentLayout;

    private PanoramaView mPanoramaView;

    /**
     * Controllers of the two map views; map 1 draws the normal style and map 2 the satellite
     * style, each set once in initView.
     */
    private BaiduMap mBaiduMap1, mBaiduMap2;

    private double mLatitude = 0, mLongitude = 0;

    private String mCityId;

    public QueryCityDetailDlqhFragment(){}

    public QueryCityDetailDlqhFragment(String cityId) {
        this.mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_detail_dlqh_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must come first, since initView finds every view through mQuery, and setEvent
        // needs the radio group that initView looked up.
        initData();

        initView();

        setEvent();

        requestCityDetailGeo();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mRadioGroup = (RadioGroup) mQuery.id(R.id.query_city_detail_dlqh_radio_group).getView();

        mCityMap1 = (TextureMapView) mQuery.id(R.id.query_city_map1).getView();
        mBaiduMap1 = mCityMap1.getMap();
        mBaiduMap1.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mCityMap2 = (TextureMapView) mQuery.id(R.id.query_city_map2).getView();
        mBaiduMap2 = mCityMap2.getMap();
        mBaiduMap2.setMapType(BaiduMap.MAP_TYPE_SATELLITE);

        mPanoramaView = (PanoramaView) mQuery.id(R.id.query_city_panorama).getView();
    }

    private void setEvent() {
        // Each check change swaps which location view is shown; nothing is reloaded.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                replaceMapView(checkedId);
            }
        });
    }

    /**
     * The two texts are set before the try block, so they still show when a map call throws.
     */
    private void refreshUI(MResQueryCityDetailGeoData objectData) {
        if(objectData != null) {

            ViewUtil.setText(getView(), R.id.query_city_detail_dlqh_dm_text, StringUtil.getTabString(objectData.getLandforms()));
            ViewUtil.setText(getView(), R.id.query_city_detail_dlqh_qh_text, StringUtil.getTabString(objectData.getClimate()));

            mLatitude = objectData.getLatitude();
            mLongitude = objectData.getLongitude();

            // LatLng takes latitude first, while setPanorama below takes longitude first; swapping
            // either pair would point that view at a different place.
            LatLng ll = new LatLng(objectData.getLatitude(), objectData.getLongitude());
            // An exception ends the remaining calls in the block and is only printed: if the
            // satellite map throws, the panorama is never set.
            try {
                mBaiduMap1.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                mBaiduMap2.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
                mPanoramaView.setPanorama(objectData.getLongitude(), objectData.getLatitude());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * After a known radio id exactly one of the three views is VISIBLE and the other two GONE; an
     * unknown id falls to default and leaves visibility as it was. Until the first check change,
     * visibility is whatever the inflated layout declares.
     */
    private void replaceMapView(int checkedId) {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        fm.beginTransaction();

        switch (checkedId) {
            case R.id.query_city_detail_dlqh_dt_radio:
                mCityMap1.setVisibility(View.VISIBLE);
                mCityMap2.setVisibility(View.GONE);
                mPanoramaView.setVisibility(View.GONE);
                break;
            case R.id.query_city_detail_dlqh_wx_radio:
                mCityMap1.setVisibility(View.GONE);
                mCityMap2.setVisibility(View.VISIBLE);
                mPanoramaView.setVisibility(View.GONE);
                break;
            case R.id.query_city_detail_dlqh_jj_radio:
                mCityMap1.setVisibility(View.GONE);
                mCityMap2.setVisibility(View.GONE);
                mPanoramaView.setVisibility(View.VISIBLE);
                break;

            default:break;
        }
    }

    private void requestCityDetailGeo() {

        Request.getQueryCityDetailGeo(mCityId, ListenerAdapter.createObjectListener(MResQueryCityDetailGeoData.class,
                new UsualDataBackListener<MResQueryCityDetailGeoData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryCityDetailGeoData objectData) {
                        // Only a success reaches refreshUI; on failure the texts and map positions
                        // stay as laid out.
                        if (isSuccess) {
                            refreshUI(objectData);
                        }
                    }
                }
        ));

    }


    /**
     * Resumes both map views and the panorama together with the fragment; onPause mirrors this.
     */
    @Override
    public void onResume() {
        super.onResume();
        mCityMap1.onResume();
        mCityMap2.onResume();
        mPanoramaView.onResume();
    }

    /**
     * Pauses the same three views as onResume, keeping them in step with the fragment's lifecycle.
     */
    @Override
    public void onPause() {
        super.onPause();
        mCityMap1.onPause();
        mCityMap2.onPause();
        mPanoramaView.onPause();
    }

    /**
     * The views are released after super; unlike resume and pause, this path first checks whether
     * the views were ever looked up.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A copy the system restored is dropped before it has views.
        if (mCityMap1 == null) {
            return;
        }
        mCityMap1.onDestroy();
        mCityMap2.onDestroy();
        mPanoramaView.destroy();
    }

}
