/*
 * Shows a Baidu map inside a fragment and centres it on a point passed in from outside.
 * onCreateView inflates and binds the layout, then onActivityCreated finds the MapView through
 * AQuery. Only after that can initMapLaction apply the map type held in mType and move the centre.
 * The fragment's resume, pause and destroy calls are passed on to the MapView so its lifecycle
 * follows the fragment's.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.wendianshi.app.ask.R;

/**
 * 查询模块 -- 城市 -- 地图内容
 */
@SuppressLint("ValidFragment")
public class QueryMapFragment extends UsualFragment {

    // 类型  1:普通地图    2:卫星地图
    private int mType = 1;
    private AQuery mQuery;
    // 城市地图
    private MapView mCityMap;

    public QueryMapFragment() {

    }

    /**
     * Lets the caller choose the map type up front, which is why the lint check is suppressed.
     * When the system recreates the fragment it uses the no-argument constructor, so mType goes
     * back to 1 unless setType is called again.
     */
    public QueryMapFragment(int type) {
        this.mType = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.query_map_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
        initView();
        setEvent();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mCityMap = (MapView) mQuery.id(R.id.query_city_map).getView();
    }

    private void setEvent() {

    }

    /**
     * 初始化地图位置
     */
    public void initMapLaction(double longitude, double latitude) {
        // mCityMap stays null until onActivityCreated has run, and a call made before then does
        // nothing.
        if (mCityMap != null) {

            BaiduMap mBaiduMap = mCityMap.getMap();
            if (mType == 2) {
                mBaiduMap.setMapType(2);
            } else {
                mBaiduMap.setMapType(1);
            }
            //定义地图状态
            LatLng ll = new LatLng(latitude, longitude);
            // LatLng takes latitude first, so the arguments are swapped compared with this
            // method's (longitude, latitude) order. Any exception from moving the centre is only
            // printed, and the map type set above stays applied.
            try {
                //设置地图中心点
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only takes effect on the next initMapLaction call; a map already shown keeps its current
     * type.
     */
    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();

        mCityMap.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mCityMap.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCityMap.onDestroy();
    }
}
