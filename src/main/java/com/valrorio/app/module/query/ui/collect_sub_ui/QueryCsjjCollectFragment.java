/*
 * Lists the collected city economy entries, each showing a city name and an average figure, in
 * pages of ten with a selection checkbox on each row for removing several at once.
 * onActivityCreated sets up the list and CityEnconomicAdapter. onResume and pull-down reload from
 * offset 0, and pull-up continues from the adapter's current count. Ticked city ids gather in the
 * adapter's inherited mChooseList, which unCollect sends comma-joined with flag "0". On success
 * the first page is reloaded and the selection is cleared. Tapping a row opens the economy page
 * for that city.
 */
package com.valrorio.app.module.query.ui.collect_sub_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.CollectHelpFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.adapter.CollectHelpAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEconomyListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 经济收藏列表
 */
public class QueryCsjjCollectFragment extends CollectHelpFragment {

    // 下拉列表
    private CustomPtrListView mCollectListView;
    private AQuery mQuery;
    // 数据源适配器
    private CityEnconomicAdapter mAdapter;
    /**
     * Page size for every request; a reply with fewer rows marks the last page.
     */
    private int mSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This layout has its own list and a title row above it, and the title row is hidden
        // whenever the list is empty.
        return inflater.inflate(R.layout.query_city_economic_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initData must run first so that initView can find the list through mQuery; setEvent then
        // needs the list that initView stored.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each return to the front reloads the first page so removals made elsewhere show up.
        requestCityEconomyCollectList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.query_city_enconomic_split_double_line).visibility(View.GONE);

        mCollectListView = (CustomPtrListView) mQuery.id(R.id.query_city_economic_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mAdapter = new CityEnconomicAdapter();
        mCollectListView.setAdapter(mAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityEconomyCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityEconomyCollectList(true);

            }
        });
        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row data is read from the tag that fillView sets, not looked up by position.
                MResQueryCityEconomyListData data = (MResQueryCityEconomyListData) view.getTag();
                FragmentJumpUtil.toCityEconomic(getUsualFragment(), data.getCityId() + "");
            }
        });
    }

    private void requestCityEconomyCollectList(final boolean isLoadMore) {
        // Example: with 10 rows shown, a pull-up sends start "10" and size "10"; a refresh always
        // sends "0".
        String start = isLoadMore ? mAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getQueryCityCollectEconomyList(start, size, ListenerAdapter.createArrayListener(MResQueryCityEconomyListData.class, new UsualDataBackListener<List<MResQueryCityEconomyListData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryCityEconomyListData> data) {
                // Only a successful response updates the list or its mode.
                mCollectListView.onRefreshComplete();
                if (isSuccess) {
                    PullToRefreshBase.Mode mode;
                    // A reply under 10 rows turns pull-up off; a full page keeps both directions
                    // on.
                    if (data.size() < mSize) {
                        mode = PullToRefreshBase.Mode.PULL_FROM_START;
                    } else {
                        mode = PullToRefreshBase.Mode.BOTH;
                    }
                    mCollectListView.setMode(mode);

                    // On load more, the page is combined with the current rows; otherwise it
                    // replaces them.
                    List<MResQueryCityEconomyListData> list = isLoadMore ? ViewUtil.mergeList(mAdapter.getDatas(), data) : data;
                    mAdapter.setDatas(list);
                    // The title row follows the row count after the merge: it is hidden when the
                    // collection is empty and shown once any row is present.
                    mQuery.id(R.id.query_city_enconomic_item_title_layout).visibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }));
    }

    /**
     * 取消收藏选中的城市经济
     */
    private void requestCollectCityDetailEconomy() {

        String ids = mAdapter.getChoosedIds();
        // An empty selection joins to an empty string, so nothing is sent.
        if (!TextUtils.isEmpty(ids)) {
            Request.getQueryCityCollectAddEconomy(ids, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {

                    if (isSuccess) {
                        // The reload is asynchronous, while the selection is cleared at once. Rows
                        // drawn afterwards therefore show every box unchecked.
                        requestCityEconomyCollectList(false);
                        mAdapter.clearIds();
                    }
                }
            }));
        }
    }

    @Override
    public void unCollect() {
        requestCollectCityDetailEconomy();
    }

    /*------------------------------------------------Adapter-----------------------------------------------*/

    /**
     * 经济收藏列表 Adapter
     */
    private class CityEnconomicAdapter extends CollectHelpAdapter<MResQueryCityEconomyListData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_city_economic_list_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup group, final MResQueryCityEconomyListData data) {

            AQuery query = new AQuery(convertView);

            query.id(R.id.query_city_enconomic_item_name).text(data.getCityName());
            // The average value is shown as plain text with "/元" appended.
            query.id(R.id.query_city_enconomic_item_gdp).text(data.getGdbAvg() + "/元");

            final CheckBox hookCheck = query.id(R.id.query_city_enconomic_item_hook).getCheckBox();
            hookCheck.setVisibility(View.VISIBLE);
            // The tick is rebuilt from mChooseList on each bind, because recycled row views would
            // otherwise keep an earlier row's state.
            hookCheck.setChecked(mChooseList.contains(data.getCityId() + ""));
            // A click listener runs only on a user tap, so setChecked above never changes the
            // selection. The contains checks keep each id in the list at most once.
            hookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cBox = (CheckBox) v;
                    if (cBox.isChecked() && !mChooseList.contains(data.getCityId() + "")) {
                        mChooseList.add(data.getCityId() + "");
                    } else if (!cBox.isChecked() && mChooseList.contains(data.getCityId() + "")) {
                        mChooseList.remove(data.getCityId() + "");
                    }
                }
            });

            // The item click listener reads this tag back.
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            // Example: ticked ids 5 and 9 become "5,9".
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }
}
