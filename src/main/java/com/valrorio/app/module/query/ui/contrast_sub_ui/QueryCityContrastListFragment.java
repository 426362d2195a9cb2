/*
 * Shows the user's list of cities chosen for comparison in a pull-to-refresh scroll view. Each row
 * can be added to or removed from the comparison, and a button compares every loaded city. The
 * list is fetched from the first page on resume and on pull-down, and pull-up appends the next
 * batch. Each successful load rebuilds the adapter data, the compare button's visibility and the
 * comma-joined ID string that the button later sends. Toggling a row's check box posts the change
 * and, on success, reloads from the start.
 */
package com.valrorio.app.module.query.ui.contrast_sub_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 智能查询对比TABFragment之城市对比
 */

public class QueryCityContrastListFragment extends UsualFragment {

    /**
     * Batch size sent as the request limit and used to decide whether more rows may exist: a reply
     * shorter than this turns pull-up off.
     */
    protected int mSize = 10;

    /* View */
    protected CustomPtrScrollView mScrollView;
    protected ChildListView mContrastListView;
    protected Button mContrastBtn;

    /* Data */
    private String mCityIds = "";

    protected AQuery mQuery;
    protected CityAdapter mCityAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_common_contrast_list_fragment, container, false);
    }

    /**
     * Order matters: initData wraps the inflated root in mQuery, initView looks views up through
     * it, and setEvent attaches listeners to those views, so reordering would hit null fields.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
        initView();
        setEvent();
    }

    /**
     * Reloads from the first page every time the fragment resumes, so the list is fetched again
     * whenever it comes back to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        requestDataList(false);
    }

    protected void initData() {
        mQuery = new AQuery(getView());
    }

    protected void initView() {
        mScrollView = (CustomPtrScrollView) mQuery.id(R.id.query_contrast_list_scrolll_view).getView();
        mContrastListView = (ChildListView) mQuery.id(R.id.query_common_contrast_list).getView();
        mContrastBtn = mQuery.id(R.id.query_contrast_list_contrast_btn).getButton();

        mCityAdapter = new CityAdapter();
        mContrastListView.setAdapter(mCityAdapter);
        ListViewUtils.setDefaultEmpty(mContrastListView);
    }

    protected void setEvent() {
        // Pull-down restarts from the first page; pull-up appends, and is only offered while the
        // mode is BOTH, which the list callback sets.
        mScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestDataList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                requestDataList(true);
            }
        });

        mContrastListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's data comes from the tag fillView stores on each row view, not from the
                // adapter position.
                MResQueryCitySearchData data = (MResQueryCitySearchData) view.getTag();

                FragmentJumpUtil.toCityDetail(getUsualFragment(), data.getCityId() + "" , "3");
            }
        });

        mContrastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the IDs captured at the last successful list load, which covers every row
                // loaded so far, not only checked ones.
                requestCompareCity(mCityIds);
            }
        });
    }

    /**
     * Joins the city IDs with commas and drops the trailing comma, e.g. IDs 3 and 8 give "3,8"; a
     * null or empty list gives an empty string.
     */
    private String getCityCompareIds(List<MResQueryCitySearchData> datas) {
        StringBuilder ids = new StringBuilder("");

        if (!ArrayListUtil.isEmpty(datas)) {
            for (MResQueryCitySearchData data : datas) {
                ids.append(data.getCityId() + "").append(",");
            }
        }

        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) + "" : ids.toString();
    }

    /**
     * 加载对比城市列表
     * @param isLoadMore true=加载更多 false=从头刷新
     */
    private void requestCityCompareList(final boolean isLoadMore) {
        // On load-more the page argument is the number of rows already held, e.g. 10 rows after
        // one full batch sends "10"; a fresh load sends "0".
        String page = isLoadMore ? mCityAdapter.getCount() + "" : "0";
        String limit = mSize + "";

        Request.getQueryCityCompareList(page, limit,
                ListenerAdapter.<MResQueryCitySearchData>createArrayListener(MResQueryCitySearchData.class, new UsualDataBackListener<List<MResQueryCitySearchData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryCitySearchData> data) {
                        // Ends the refresh animation before the success check, so it also stops
                        // when a request fails.
                        mScrollView.onRefreshComplete();
                        if (isSuccess) {
                            // A short batch means no more rows, so only pull-down stays enabled;
                            // e.g. 7 rows with a size of 10 gives PULL_FROM_START, while exactly
                            // 10 gives BOTH.
                            mScrollView.setMode(data.size() < mSize ?
                                    PullToRefreshBase.Mode.PULL_FROM_START :
                                    PullToRefreshBase.Mode.BOTH);
                            // Load-more appends the new rows after those already shown; a fresh
                            // load replaces them.
                            data = isLoadMore ? ViewUtil.mergeList(mCityAdapter.getDatas(), data) : data;
                            mCityAdapter.setDatas(data);
                            mQuery.id(R.id.query_common_contrast_city_title).visibility(mCityAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                            /*
                             * 只有对比的列表数大于0才显示对比按钮
                             */
                            mContrastBtn.setVisibility(ArrayListUtil.isEmpty(data) ? View.GONE : View.VISIBLE);
                            // Recomputed from the full merged list, so the button sends IDs for
                            // every row now in the adapter.
                            mCityIds = getCityCompareIds(data);
                        }
                    }
                }));
    }

    /**
     * 城市加入对比或取消对比
     * @param cityId 城市ID
     * @param isAdd 1=加入对比 0=取消对比
     */
    private void requestCityCompareAdd(String cityId, String isAdd) {
        // Posts one city's add or remove flag; on success the list reloads from the first page so
        // the rows and the ID string follow the server's state, and on failure nothing is
        // reloaded.
        Request.getQueryCityCompareAdd(cityId, isAdd,
                ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        if (isSuccess) {
                            requestDataList(false);
                        }
                    }
                }));
    }

    /**
     * Requests the comparison table for the comma-joined IDs and, on success, opens the contrast
     * detail screen with the returned data.
     */
    private void requestCompareCity(String cityIds) {
        Request.getQueryCityCompareExec(cityIds, ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryTextTableData data) {
                if (isSuccess) {
                    FragmentJumpUtil.toContrastDetail(getUsualFragment(), data, false);
                }
            }
        }));
    }

    /**
     * Shared entry point for resume, both pull directions and the add/remove callback; subclasses
     * can override it to load a different list.
     */
    protected void requestDataList(boolean isLoadMore) {
        requestCityCompareList(isLoadMore);
    }

    /**
     * 城市百科
     */
    public class CityAdapter extends QuickAdapter<MResQueryCitySearchData> {

        protected CityAdapter() {}

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_city_list_item;
        }

        @Override
        protected void fillView(int position, View convertView, final ViewGroup parent, final MResQueryCitySearchData data) {
            AQuery query = new AQuery(convertView);

            query.id(R.id.query_city_list_city_name).text(data.getCityName());
            query.id(R.id.query_city_list_school_count).text(data.getSchoolCount() + "");

            final CheckBox compareCheck = query.id(R.id.query_city_list_contrast_check).getCheckBox();

            // Only a flag value of 1 counts as in comparison; any other value shows the box
            // unchecked with the add label.
            boolean isCompare = data.getIsInCompare() == 1;

            query.id(R.id.query_city_list_contrast_check).checked(isCompare).text(isCompare ? "取消对比" : "添加对比");

            // When onClick runs the box has already toggled, so its new state picks the flag, e.g.
            // checking sends "1"; the label changes at once, before the server replies.
            compareCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox compareCheck = (CheckBox) v;

                    boolean isCheck = compareCheck.isChecked();

                    requestCityCompareAdd(data.getCityId() + "", isCheck ? "1" : "0");

                    compareCheck.setText(isCheck ? "取消对比" : "添加对比");
                }
            });

            // Stored so the item click listener can recover this row's data from the clicked view.
            convertView.setTag(data);
        }
    }
}
