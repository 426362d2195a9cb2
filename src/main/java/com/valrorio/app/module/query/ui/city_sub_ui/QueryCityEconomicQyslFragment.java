/*
 * Shows a city's enterprise summary: a grid of count cells, followed by one QueryCityQymdView per
 * enterprise list appended to mContentLayout. After activity creation the views are looked up and
 * the enterprise home data is requested for mCityId. On success, refreshUI fills the grid and
 * builds the list views. Tapping "more" on any list opens the more-enterprises page for this city
 * and that list's type id.
 */
package com.valrorio.app.module.query.ui.city_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildGridView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEconomyDetailEnterpriseHomeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryEnterpriseListData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTablePairWithIconTextData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * The lint check is suppressed because the city id comes through a constructor argument; the empty
 * constructor leaves mCityId null.
 */
@SuppressLint("ValidFragment")
public class QueryCityEconomicQyslFragment extends UsualFragment {
    // ---------- view ----------
    private AQuery mQuery;
    private ChildGridView mQyslGrid;
    private QyslAdapter mQyslAdapter;
    private LinearLayout mContentLayout;
    // ---------- 当前类专属数据 ----------
    private String mCityId;

    public QueryCityEconomicQyslFragment() {
    }

    public QueryCityEconomicQyslFragment(String cityId) {
        mCityId = cityId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_city_economic_qysl_view, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();

        // The request goes last so mQyslAdapter and mContentLayout are ready when the callback
        // calls refreshUI.
        requestCityEconomyEnterpriseHomeData();
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mQyslGrid = (ChildGridView) mQuery.id(R.id.query_city_economic_qysl_grid).getView();
        mContentLayout = (LinearLayout) mQuery.id(R.id.query_city_economic_qysl_content).getView();

        mQyslAdapter = new QyslAdapter();
        mQyslGrid.setAdapter(mQyslAdapter);

    }

    private void setEvent() {

    }

    private void refreshUI(MResQueryCityEconomyDetailEnterpriseHomeData data) {
        // The grid cells come from getQysl(); the enterprise lists below come from getQymdlb().
        mQyslAdapter.setDatas(data.getQysl());

        List<MResQueryEnterpriseListData> enterpriseListData = data.getQymdlb();
        // With no enterprise lists, only the grid is filled and the content layout gets no new
        // children.
        if (!ArrayListUtil.isEmpty(enterpriseListData)) {
            for (MResQueryEnterpriseListData enterpriseData : enterpriseListData) {
                // Each list becomes its own view appended after any children already in
                // mContentLayout, so the lists appear in response order.
                mContentLayout.addView((new QueryCityQymdView(getContext(), enterpriseData, new QueryCityQymdView.OnMoreClick() {
                    @Override
                    public void onClick(long typeId) {
                        // The long type id becomes a string by concatenation, so 12 is passed as
                        // "12" along with the stored city id.
                        FragmentJumpUtil.toMoreCityEnterprise(getUsualFragment(), mCityId, typeId + "");
                    }
                })));
            }
        }
    }

    /**
     * 请求首页数据
     */
    private void requestCityEconomyEnterpriseHomeData() {
        Request.getQueryCityEconomyDetailEnterpriseHomeData(mCityId,
                ListenerAdapter.createObjectListener(MResQueryCityEconomyDetailEnterpriseHomeData.class,
                        new UsualDataBackListener<MResQueryCityEconomyDetailEnterpriseHomeData>(this) {
                            @Override
                            protected void onComplete(boolean isSuccess, MResQueryCityEconomyDetailEnterpriseHomeData data) {
                                if (isSuccess) {
                                    refreshUI(data);
                                }
                            }
                        }));
    }

    /**
     * Binds count cells into the same zfcb item layout used by the indicator grid: an icon, the
     * icon text, the value and the name.
     */
    private class QyslAdapter extends QuickAdapter<MResQueryTablePairWithIconTextData> {
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_city_detail_zfcb_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryTablePairWithIconTextData data) {
            AQuery query = new AQuery(convertView);
            ImageView iconView = query.id(R.id.query_city_detail_zfcb_item_icon).getImageView();
            // Glide caches the source image on disk and bypasses memory caching, so each bind
            // decodes the icon again.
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
