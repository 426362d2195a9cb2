/*
 * Lists the cities the user has collected, in pages of ten, with a selection checkbox on each row
 * so several can be removed from the collection at once. After onActivityCreated wires up the list
 * and CityAdapter, each onResume and each pull-down reloads from offset 0. A pull-up asks for the
 * next page, starting at the adapter's current count. Ticked rows gather their city ids in the
 * adapter's inherited mChooseList. unCollect sends them comma-joined with flag "0", and on success
 * reloads the first page and clears the selection. Tapping a row opens that city's detail page.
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
import android.widget.CompoundButton;
import android.widget.ListView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.CollectHelpFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.adapter.CollectHelpAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 查询模块 -- 城市 收藏
 */
public class QueryCsCollectFragment extends CollectHelpFragment {

    // 下拉列表
    private CustomPtrListView mCollectListView;
    private AQuery mQuery;
    // 数据源适配器
    private CityAdapter mCityAdapter;
    /**
     * Page size sent with every list request; a reply shorter than this is treated as the last
     * page.
     */
    private int mSize = 10;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Uses the shared list layout; its title and split line are hidden in initView.
        View rootView = inflater.inflate(R.layout.common_list_fragment, container, false);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The order matters. initData wraps the view made in onCreateView, initView needs mQuery
        // to find the list, and setEvent needs both the list and the adapter.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the first page every time the fragment comes back to the front, so changes made
        // elsewhere show up. It runs after onActivityCreated, so the adapter already exists.
        requestCityCollectList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());

    }

    private void initView() {
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.common_split_double_line).visibility(View.GONE);

        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mCityAdapter = new CityAdapter();
        mCollectListView.setAdapter(mCityAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
               requestCityCollectList(true);
            }
        });
        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row data comes from the tag that fillView puts on each row view, not from
                // position.
                MResQueryCitySearchData data = (MResQueryCitySearchData) view.getTag();
                FragmentJumpUtil.toCityDetail(getUsualFragment(), data.getCityId() + "", "3");
            }
        });
    }

    private void requestCityCollectList(final boolean isLoadMore) {
        // Example: with 20 rows shown, a pull-up sends start "20" and size "10"; a refresh always
        // sends start "0" and replaces the rows.
        String start = isLoadMore ? mCityAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getQueryCityCollectList(start, size,
                ListenerAdapter.createArrayListener(MResQueryCitySearchData.class, new UsualDataBackListener<List<MResQueryCitySearchData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryCitySearchData> data) {
                        // A null result returns before the list or its mode are touched.
                        mCollectListView.onRefreshComplete();
                        if (data == null) {
                            return;
                        }
                        PullToRefreshBase.Mode mode;
                        // With mSize 10, a reply of 7 rows turns the list to pull-down only, so no
                        // further page is requested. A reply of exactly 10 keeps pull-up on, and
                        // only a later shorter or empty reply turns it off.
                        if (data.size() < mSize) {
                            mode = PullToRefreshBase.Mode.PULL_FROM_START;
                        } else {
                            mode = PullToRefreshBase.Mode.BOTH;
                        }
                        mCollectListView.setMode(mode);

                        // On load more, the new page is combined with the rows already held
                        // through ViewUtil.mergeList; otherwise the reply replaces them.
                        List<MResQueryCitySearchData> list = isLoadMore ? ViewUtil.mergeList(mCityAdapter.getDatas(), data) : data;
                        mCityAdapter.setDatas(list);
                    }
                }));
    }

    @Override
    public void unCollect() {
        requestCollectCity();
    }

    /**
     * 城市对比添加接口
     */
    private void requestCityCompareAdd(String cityId, String isAdd) {

        // The reply is ignored; the checkbox's own listener has already changed its label.
        Request.getQueryCityCompareAdd(cityId, isAdd, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {

            }
        }));
    }

    /**
     * 取消收藏选中的城市
     */
    private void requestCollectCity() {

        String ids = mCityAdapter.getChoosedIds();
        // With nothing ticked, the join gives an empty string and no request is sent.
        if (!TextUtils.isEmpty(ids)) {
            Request.getQueryCityCollectAdd(ids, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {

                    if (isSuccess) {
                        // The reload runs asynchronously while the selection is cleared right
                        // away. Rows drawn afterwards read an empty mChooseList, so their boxes
                        // come up unchecked.
                        requestCityCollectList(false);
                        mCityAdapter.clearIds();
                    }
                }
            }));
        }
    }

    /**
     * 城市列表数据 Adapter
     */
    private class CityAdapter extends CollectHelpAdapter<MResQueryCitySearchData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_city_list_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup group, final MResQueryCitySearchData data) {
            AQuery query = new AQuery(convertView);

            query.id(R.id.query_city_list_city_name).text(data.getCityName());
            query.id(R.id.query_city_list_school_count).text(data.getSchoolCount() + "");
            final CheckBox compareCheck = query.id(R.id.query_city_list_contrast_check).getCheckBox();
            // 是否加入对比 1:已加入
            boolean isCompare = data.getIsInCompare() == 1 ? true : false;
            // The compare box is set up here but hidden just below; only the selection box shows
            // in this list.
            // the previous row's listener is dropped first, so rebinding sends nothing
            compareCheck.setOnCheckedChangeListener(null);
            query.id(R.id.query_city_list_contrast_check).checked(isCompare).text(isCompare ? "取消对比" : "添加对比");
            compareCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // 对比 添加或移除城市
                    requestCityCompareAdd(data.getCityId() + "", isChecked ? "1" : "0");
                    compareCheck.setText(isChecked ? "取消对比" : "添加对比");
                }
            });

            final CheckBox cityCheck = query.id(R.id.query_city_list_contrast_hook).getCheckBox();
            query.id(R.id.query_city_list_contrast_check).gone();
            cityCheck.setVisibility(View.VISIBLE);
            // The box state is rebuilt from mChooseList on every bind, because row views are
            // recycled and would otherwise keep another city's tick.
            cityCheck.setChecked(mChooseList.contains(data.getCityId() + ""));
            // A click listener is used rather than a change listener, so setChecked during binding
            // leaves the selection alone and only a user tap changes it. The contains checks keep
            // each id in the list at most once.
            cityCheck.setOnClickListener(new View.OnClickListener() {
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

            // The item click listener reads this tag back to find the tapped city.
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            // Example: ticking ids 12 and 30 gives "12,30".
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }
}
