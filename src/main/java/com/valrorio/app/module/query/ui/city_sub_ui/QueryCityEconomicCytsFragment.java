/*
 * Shows a city's industry description and a breakdown chart, both from one economy request.
 * onActivityCreated finds the child fragment declared in this layout, then requests data for
 * mCityId. On success, refreshUI writes the text and passes the chart rows, titled "GDP分行业比重", to
 * that child fragment.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.college_sub_ui.QueryCollegeDetailObtainEmploymentCountFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEconomyDetailCharacteristicData;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

/**
 * @描述 城市经济 产业特色  界面
 */
@SuppressLint("ValidFragment")
public class QueryCityEconomicCytsFragment extends UsualFragment{

    /**
     * Child fragment declared in the layout and reused here to draw the breakdown; initView finds
     * it, and it must exist before refreshUI runs.
     */
    private QueryCollegeDetailObtainEmploymentCountFragment mGDPHybzFragment;

    private String mCityId;

    public QueryCityEconomicCytsFragment() {
    }

    public QueryCityEconomicCytsFragment(String cityId) {
        mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_economic_cyts_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
        requestCityEconomyCharacteristic();
    }

    private void initData() {

    }

    private void initView() {
        // Found through getChildFragmentManager because the fragment is nested in this fragment's
        // own layout; the lookup runs after the view has been created.
        mGDPHybzFragment = (QueryCollegeDetailObtainEmploymentCountFragment) getChildFragmentManager()
                .findFragmentById(R.id.query_city_economic_tscy_gdp_count);
    }

    private void setEvent() {
    }

    private void refreshUI(MResQueryCityEconomyDetailCharacteristicData data) {
        if (data != null) {
            // The two leading full-width spaces indent the first line of the paragraph.
            ViewUtil.setText(getView(), R.id.query_city_economic_cyts_content, "　　" + data.getTscy());
            // The setters chain, so the title, auto-hide flag and data are applied in one
            // statement.
            mGDPHybzFragment.setTitleText("GDP分行业比重")
                    .setAutoHide(true)
                    .setDatas(data.getGdpfhybz());
        }
    }

    private void requestCityEconomyCharacteristic() {
        Request.getQueryCityEconomyDetailCharacteristic(mCityId, ListenerAdapter.createObjectListener(MResQueryCityEconomyDetailCharacteristicData.class,
                new UsualDataBackListener<MResQueryCityEconomyDetailCharacteristicData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryCityEconomyDetailCharacteristicData data) {
                        // Only a successful response reaches refreshUI, which also skips a null
                        // body.
                        if (isSuccess) {
                            refreshUI(data);
                        }
                    }
                }));
    }
}
