/*
 * Shows a brief city profile: once the activity exists it binds two grids to their adapters, then
 * requests the brief data for mCityId. On a successful reply it fills the location text, both
 * grids, the first grid's source tip and three description texts. initData must run before
 * initView, because every view lookup goes through mQuery, and both rely on the view already
 * inflated in onCreateView. The inner adapter draws one icon, icon text, value and name for each
 * item of the second grid.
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
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.adapter.QueryTableDataAdapter2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityDetailBriefData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTablePairWithIconTextData;
import com.valrorio.app.util.StringUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

@SuppressWarnings("ALL")
@SuppressLint("ValidFragment")
public class QueryCityDetailCsgkFragment extends UsualFragment {

    /**
     * Wraps the fragment's root view; created in initData and used for every id lookup after it.
     */
    private AQuery mQuery;

    private QueryTableDataAdapter2 mRkqhAdapter;

    private ZfcbAdapter mZfcbAdapter;

    private ChildGridView mRkqhGrid, mZfcbGrid;

    /**
     * Sent with the request; stays null when the fragment is built through the no-argument
     * constructor, which is how Android re-creates a fragment.
     */
    private String mCityId;

    public QueryCityDetailCsgkFragment(){}

    public QueryCityDetailCsgkFragment(String cityId) {
        this.mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_detail_csgk_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData creates mQuery, initView uses it to find the grids and attach
        // adapters, and the request goes last so its callback finds the adapters in place.
        initData();

        initView();

        setEvent();

        requestCityDetailBrief();
    }


    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mRkqhGrid = (ChildGridView) mQuery.id(R.id.query_city_detail_rkqh_grid).getView();
        mZfcbGrid = (ChildGridView) mQuery.id(R.id.query_city_detail_zfcb_grid).getView();

        mRkqhAdapter = new QueryTableDataAdapter2(getContext());
        mRkqhGrid.setAdapter(mRkqhAdapter);

        mZfcbAdapter = new ZfcbAdapter();
        mZfcbGrid.setAdapter(mZfcbAdapter);
    }

    private void setEvent() {

    }

    /**
     * A null payload leaves every field as laid out; otherwise each field is overwritten, so a
     * later call replaces the earlier values.
     */
    private void refreshUI(MResQueryCityDetailBriefData objectData) {
        if(objectData != null) {
            ViewUtil.setText(getView(), R.id.query_city_detail_location, StringUtil.getTabString(objectData.getCsdw()));

            // Fills the grid through the adapter attached in initView, so this cannot run before
            // initView.
            mRkqhAdapter.setDatas(objectData.getRkqh());
            ViewUtil.setText(getView(), R.id.query_city_detail_rkqh_grid_tip, objectData.getRkqhDataFrom());

            mZfcbAdapter.setDatas(objectData.getZfcb());

            mQuery.id(R.id.qeury_city_detail_jtcx_dtdes).text(objectData.getDtDes());
            mQuery.id(R.id.qeury_city_detail_jtcx_gtdes).text(objectData.getGtDes());
            mQuery.id(R.id.qeury_city_detail_jtcx_jcdes).text(objectData.getJcDes());

        }
    }

    private void requestCityDetailBrief() {

        Request.getQueryCityDetailBrief(mCityId, ListenerAdapter.createObjectListener(MResQueryCityDetailBriefData.class,
                new UsualDataBackListener<MResQueryCityDetailBriefData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryCityDetailBriefData objectData) {
                        // A failed request changes nothing on screen; only a success reaches
                        // refreshUI, which still guards against a null body.
                        if (isSuccess) {
                            refreshUI(objectData);
                        }
                    }
                }
        ));

    }

    private class ZfcbAdapter extends QuickAdapter<MResQueryTablePairWithIconTextData> {
        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_city_detail_zfcb_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryTablePairWithIconTextData dataBean) {
            // A fresh AQuery for each bind, rooted at the recycled row view, so lookups reach only
            // that row's children.
            AQuery query = new AQuery(convertView);

            ImageView iconImg = query.id(R.id.query_city_detail_zfcb_item_icon).getImageView();
            // SOURCE keeps the downloaded original on disk while skipMemoryCache stops Glide
            // holding the bitmap in memory, so a row scrolled back into view decodes again from
            // disk rather than downloading again.
            Glide.with(getActivity()).load(dataBean.getIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(iconImg);

            query.id(R.id.query_city_detail_zfcb_item_icon_text1).text(dataBean.getIconText());

            query.id(R.id.query_city_detail_zfcb_item_val).text(dataBean.getVal());
            query.id(R.id.query_city_detail_zfcb_item_name).text(dataBean.getName());
        }
    }

}
