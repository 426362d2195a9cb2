/*
 * Shows a city's economic indicators as a grid of icon/value/name cells plus a two-line chart
 * comparing the city's yearly GDP growth with its parent region's. After activity creation the
 * views are looked up and the indicator data is requested for mCityId. On success, refreshUI fills
 * the grid adapter and the data-source tip, then initChart builds the chart. initChart takes its
 * x-axis labels from the longer of the two growth series, builds one Entry list per series and
 * hands both to LineChartUtil.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEconomyDetailIndicatorData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityGdpGrowData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTablePairWithIconTextData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.LineChartUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because the city id arrives through a constructor argument; the
 * empty constructor leaves mCityId null.
 */
@SuppressLint("ValidFragment")
public class QueryCityEconomicJjzbFragment extends UsualFragment {
    // ---------- view ----------
    private AQuery mQuery;
    private ChildGridView mJjzbGrid;
    private JjzbAdapter mJjzbAdapter;
    private LineChart mLineChart;
    // ---------- 当前类专属数据 ----------
    private String mCityId;

    public QueryCityEconomicJjzbFragment() {
    }

    public QueryCityEconomicJjzbFragment(String cityId) {
        mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_economic_jjzb_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();

        // The request is sent after initView, so mJjzbAdapter and mLineChart exist when the
        // callback reaches refreshUI.
        requestCityEconomyIndicator();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mJjzbGrid = (ChildGridView) mQuery.id(R.id.query_city_economic_jjzb_grid).getView();
        mLineChart = (LineChart) mQuery.id(R.id.query_city_economic_chart).getView();
        // These texts are what the chart shows until data is set, which includes the case where
        // initChart returns early.
        mLineChart.setNoDataText("");
        mLineChart.setNoDataTextDescription("暂无数据");
        mJjzbAdapter = new JjzbAdapter();
        mJjzbGrid.setAdapter(mJjzbAdapter);
    }

    private void setEvent() {

    }

    private void refreshUI(MResQueryCityEconomyDetailIndicatorData data) {
        // A null response leaves the grid, the tip and the chart as they were.
        if (data != null) {
            mJjzbAdapter.setDatas(data.getJjzb());
            ViewUtil.setText(getView(), R.id.query_city_economic_jjzb_grid_tip, data.getJjzbDataFrom());
            initChart(data);
        }
    }

    private void initChart(MResQueryCityEconomyDetailIndicatorData eData) {
        if (eData == null) {
            return;
        }
        List<MResQueryCityGdpGrowData> cityGdpData = eData.getCityGdpGrowRate();// 城市gdpdata
        List<MResQueryCityGdpGrowData> proGdpData = eData.getParentGdpGrowRate();//省份gdpdata
        // Returns when neither series has any entries, so the chart keeps its no-data state.
        if (ArrayListUtil.isEmpty(cityGdpData) && ArrayListUtil.isEmpty(proGdpData)) return;
        // The x labels come from the longer series so that both lines fit. For example, 3 city
        // years and 5 parent years give 5 labels taken from the parent's years.
        List<MResQueryCityGdpGrowData> moreLongData = getMoreLoneData(cityGdpData, proGdpData);// 获取长数据
        // 初始化X轴
        ArrayList<String> xValues = new ArrayList<String>();
        for (MResQueryCityGdpGrowData data : moreLongData) {
            // Each label is the year followed by "年", so 2015 becomes "2015年".
            xValues.add(data.getYear() + "年");
        }
        // 初始化城市数据Y轴
        ArrayList<Entry> yValue = new ArrayList<Entry>();
        if (!ArrayListUtil.isEmpty(cityGdpData)) {
            for (int i = 0; i < cityGdpData.size(); i++) {
                MResQueryCityGdpGrowData cityData = cityGdpData.get(i);
                // The rate is scaled by 100 and truncated toward zero by the int cast: 0.0785
                // becomes 7.85 and then 7, and -0.0123 becomes -1. The x index is the list
                // position i, so the two series line up by position, not by year.
                int rate = (int) (cityData.getGrowRate() * 100);
                yValue.add(new Entry(rate, i));
            }
            // setLineName is called once for each non-empty series, city first and then parent.
            LineChartUtil.setLineName(eData.getCityName());
        }
        // 初始化省份数据Y轴
        ArrayList<Entry> yValue1 = new ArrayList<Entry>();
        if (!ArrayListUtil.isEmpty(proGdpData)) {
            for (int i = 0; i < proGdpData.size(); i++) {
                MResQueryCityGdpGrowData proData = proGdpData.get(i);
                int rate = (int) (proData.getGrowRate() * 100);
                yValue1.add(new Entry(rate, i));
            }
            LineChartUtil.setLineName(eData.getParentName());
        }
        // A series with no data is passed as an empty list rather than null.
        LineChartUtil.initDoubleLineChart(getContext(),mLineChart,xValues,yValue,yValue1);
    }

    /**
     * A null list counts as length 0, and a tie returns the city list. For example, 4 and 4
     * returns the city list, while null city data and 3 parent entries returns the parent list.
     */
    private List<MResQueryCityGdpGrowData> getMoreLoneData(List<MResQueryCityGdpGrowData> cityGdpData,
                                                           List<MResQueryCityGdpGrowData> proGdpData) {
        int cityDataLenth = 0;
        if (cityGdpData != null) {
            cityDataLenth = cityGdpData.size();
        }
        int proDataLenth = 0;
        if (proGdpData != null) {
            proDataLenth = proGdpData.size();
        }
        return cityDataLenth < proDataLenth ? proGdpData : cityGdpData;
    }

    /**
     * 请求经济指标
     */
    private void requestCityEconomyIndicator() {
        Request.getQueryCityEconomyDetailIndicator(mCityId,
                ListenerAdapter.createObjectListener(MResQueryCityEconomyDetailIndicatorData.class, new UsualDataBackListener<MResQueryCityEconomyDetailIndicatorData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryCityEconomyDetailIndicatorData data) {
                        if (isSuccess) {
                            refreshUI(data);
                        }
                    }
                }));
    }

    /**
     * Fills each indicator cell from the shared zfcb item layout: an icon loaded from a URL, the
     * icon text, the value and the name.
     */
    private class JjzbAdapter extends QuickAdapter<MResQueryTablePairWithIconTextData> {
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_city_detail_zfcb_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryTablePairWithIconTextData data) {
            AQuery query = new AQuery(convertView);
            ImageView iconView = query.id(R.id.query_city_detail_zfcb_item_icon).getImageView();
            // The original image is cached on disk and the in-memory cache is skipped, so every
            // bind decodes the icon again from disk or network.
            Glide.with(getActivity())
                    .load(data.getIconUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .skipMemoryCache(true)
                    .into(iconView);
            query.id(R.id.query_city_detail_zfcb_item_icon_text1).text(data.getIconText());
            query.id(R.id.query_city_detail_zfcb_item_val).text(data.getVal());
            query.id(R.id.query_city_detail_zfcb_item_name).text(data.getName());
        }
    }

}
