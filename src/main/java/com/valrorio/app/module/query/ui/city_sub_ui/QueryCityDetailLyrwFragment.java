/*
 * Shows a city's photo albums and its history text, both taken from one tourism request for
 * mCityId. After the view is inflated, onActivityCreated wraps it in AQuery, finds the album
 * container and starts the request. On success, refreshUI adds the album views and sets the
 * history text.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.view.CityAlbumView;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAlbumTreeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailTourismData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * @描述 城市详情 相册与历史界面
 */
@SuppressLint("ValidFragment")
public class QueryCityDetailLyrwFragment extends UsualFragment {

    private LinearLayout mAlbumLayout;

    private AQuery mQuery;
    // 城市id
    private String mCityId;

    public QueryCityDetailLyrwFragment() {
    }

    /**
     * Stores the city id that the tourism request sends.
     */
    public QueryCityDetailLyrwFragment(String cityId) {
        mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_detail_lyrw_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData must run first, because initView finds the container through mQuery, which
        // wraps the inflated view.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestCityDetailTourism();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mAlbumLayout = (LinearLayout) mQuery.id(R.id.query_city_detail_lvrw_content_layout).getView();
    }

    private void setEvent() {
    }

    private void refreshUI(MResQueryCityDetailTourismData data) {
        List<MResQueryAlbumTreeData> albumList = data.getAlbumTreeList();
        if (!ArrayListUtil.isEmpty(albumList)) {
            // Adds one CityAlbumView for each top-level album and passes that album's children
            // down; the views are appended to the container without clearing it first.
            for (MResQueryAlbumTreeData albumLevel1 : albumList) {
                mAlbumLayout.addView(new CityAlbumView(getContext(), albumLevel1.getAlbumName(), albumLevel1.getChildren()));
            }
        }
        // The history text is set even when there are no albums.
        ViewUtil.setText(getView(), R.id.query_city_detail_lyrw_ls_text, data.getHistory());
    }

    /**
     * 请求城市旅游数据
     */
    private void requestCityDetailTourism() {
        Request.getQueryCityDetailTourism(mCityId, ListenerAdapter.createObjectListener(MResQueryCityDetailTourismData.class,
                new UsualDataBackListener<MResQueryCityDetailTourismData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryCityDetailTourismData data) {
                        // A failed request leaves the view unchanged.
                        if (isSuccess) {
                            refreshUI(data);
                        }
                    }
                }));
    }
}
