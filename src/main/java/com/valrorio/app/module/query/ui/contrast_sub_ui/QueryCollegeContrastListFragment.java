/*
 * Shows the user's list of universities chosen for comparison, with per-row check boxes that add
 * or remove a school and a button that compares every loaded school. Rows arrive in batches of
 * mSize through a pull-to-refresh scroll view. The list reloads from the first page on resume, on
 * pull-down and after a successful add or remove, and pull-up appends. Each successful load resets
 * the adapter data, the compare button's visibility and the comma-joined school ID string. Row
 * binding builds a region label from province and city names and loads the school icon through
 * Glide.
 */
package com.valrorio.app.module.query.ui.contrast_sub_ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.androidquery.AQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.lib.view.ChildListView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolSearchData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 智能查询对比TABFragment之大学对比
 */

public class QueryCollegeContrastListFragment extends UsualFragment {

    /**
     * Batch size sent as the request limit and compared with each reply's length to decide whether
     * pull-up stays available.
     */
    protected int mSize = 10;

    /* View */
    protected CustomPtrScrollView mScrollView;
    protected ChildListView mContrastListView;
    protected Button mContrastBtn;

    /* Data */
    private String mSchoolIds = "";

    protected AQuery mQuery;
    protected CollegeAdapter mCollegeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_common_contrast_list_fragment, container, false);
    }

    /**
     * initData must run first because initView finds views through mQuery, and setEvent needs the
     * views initView assigns.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initData();
        initView();
        setEvent();

    }

    /**
     * Every resume reloads from the first page, so the list is fetched again whenever the fragment
     * returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();

        requestDataList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    protected void initView() {
        mScrollView = (CustomPtrScrollView) mQuery.id(R.id.query_contrast_list_scrolll_view).getView();
        mContrastListView = (ChildListView) mQuery.id(R.id.query_common_contrast_list).getView();
        mContrastBtn = mQuery.id(R.id.query_contrast_list_contrast_btn).getButton();

        mCollegeAdapter = new CollegeAdapter();
        mContrastListView.setAdapter(mCollegeAdapter);
        ListViewUtils.setDefaultEmpty(mContrastListView);
    }

    private void setEvent() {
        // Pull-down reloads from the start; pull-up appends the next batch and is only offered
        // while the mode is BOTH.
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
                // Relies on fillView having tagged every row view with its school data.
                MResQuerySchoolSearchData data = (MResQuerySchoolSearchData) view.getTag();

                FragmentJumpUtil.toCollegeDetail(getUsualFragment(), data.getSchoolId() + "");
            }
        });

        mContrastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the IDs stored by the last successful load, i.e. every school currently in
                // the adapter.
                requestCompareSchool(mSchoolIds);
            }
        });
    }

    /**
     * Comma-joins the school IDs and trims the final comma, e.g. 12, 40 and 7 give "12,40,7"; a
     * null or empty list yields an empty string.
     */
    private String getSchoolCompareIds(List<MResQuerySchoolSearchData> datas) {
        StringBuilder ids = new StringBuilder("");

        if (!ArrayListUtil.isEmpty(datas)) {
            for (MResQuerySchoolSearchData data : datas) {
                ids.append(data.getSchoolId() + "").append(",");
            }
        }

        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) + "" : ids.toString();
    }

    /**
     * Builds the region label from province and city: equal names give one name, different names
     * give "province·city", a single non-empty name is used alone, and two empty names give an
     * empty string.
     */
    private String getAreaName(String proName, String cityName) {
        String areaName = "";

        if (!TextUtils.isEmpty(proName) && !TextUtils.isEmpty(cityName)) {
            if (TextUtils.equals(proName, cityName)) {
                areaName = proName;
            } else {
                areaName = String.format("%s·%s", proName, cityName);
            }
        } else if (!TextUtils.isEmpty(proName)) {
            areaName = proName;
        } else if (!TextUtils.isEmpty(cityName)) {
            areaName = cityName;
        }

        return areaName;
    }

    /**
     * 加载对比大学列表
     * @param isLoadMore true=加载更多 false=从头刷新
     */
    private void requestSchoolCompareList(final boolean isLoadMore) {
        // A load-more sends the current row count as the page value, e.g. 20 loaded rows send
        // "20"; a refresh sends "0".
        String page = isLoadMore ? mCollegeAdapter.getCount() + "" : "0";
        String limit = mSize + "";

        Request.getQuerySchoolCompareList(page, limit,
                ListenerAdapter.<MResQuerySchoolSearchData>createArrayListener(MResQuerySchoolSearchData.class, new UsualDataBackListener<List<MResQuerySchoolSearchData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQuerySchoolSearchData> data) {
                        // Called before the success check so the refresh indicator stops even when
                        // the request fails.
                        mScrollView.onRefreshComplete();
                        if (isSuccess) {
                            // Fewer rows than mSize marks the end, so pull-up is disabled; e.g. 4
                            // rows with a size of 10 gives PULL_FROM_START, and a full 10 keeps
                            // BOTH.
                            mScrollView.setMode(data.size() < mSize ?
                                    PullToRefreshBase.Mode.PULL_FROM_START :
                                    PullToRefreshBase.Mode.BOTH);
                            // On load-more the new batch is merged after the rows already shown;
                            // otherwise it replaces them.
                            data = isLoadMore ? ViewUtil.mergeList(mCollegeAdapter.getDatas(), data) : data;
                            mCollegeAdapter.setDatas(data);
                            /*
                             * 只有对比的列表数大于0才显示对比按钮
                             */
                            mContrastBtn.setVisibility(ArrayListUtil.isEmpty(data) ? View.GONE : View.VISIBLE);
                            // Rebuilt from the merged list so the compare button matches every row
                            // now displayed.
                            mSchoolIds = getSchoolCompareIds(data);
                        }
                    }
                }));
    }

    /**
     * 大学加入对比
     * @param schoolId 学校ID
     * @param isCompare 1=加入对比 0=取消对比
     */
    private void requestSchooolCompareAdd(String schoolId, String isCompare) {
        // Sends one school's add or remove flag; a successful reply triggers a reload from the
        // first page, which refreshes check states, button visibility and the ID string.
        Request.getQuerySchoolCompareAdd(schoolId, isCompare,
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
     * 对比大学
     * @param schoolIds 以逗号分隔的学校ID
     */
    private void requestCompareSchool(String schoolIds) {
        // On success opens the contrast detail screen with the returned comparison table; on
        // failure the screen stays as it is.
        Request.getQuerySchoolCompareExec(schoolIds, ListenerAdapter.createObjectListener(MResQueryTextTableData.class, new UsualDataBackListener<MResQueryTextTableData>(this) {
            @Override
            protected void onComplete(boolean isSuccess, MResQueryTextTableData data) {
                if (isSuccess) {
                    FragmentJumpUtil.toContrastDetail(getUsualFragment(), data, false);
                }
            }
        }));
    }

    /**
     * Shared entry point for resume, both pull directions and the add/remove callback, and the
     * hook a subclass can override.
     */
    protected void requestDataList(boolean isLoadMore) {
        requestSchoolCompareList(isLoadMore);
    }

    /**
     * 大学百科
     */
    public class CollegeAdapter extends QuickAdapter<MResQuerySchoolSearchData> {

        protected CollegeAdapter() {}

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_encyclopedia_item;
        }

        @Override
        protected void fillView(int position, View convertView, final ViewGroup parent, final MResQuerySchoolSearchData data) {
            // Binds one row from its data object: icon, name, region, rank, formatted numeric
            // labels and the compare check box.
            AQuery query = new AQuery(convertView);

            CircleImageView iconView = (CircleImageView) query.id(R.id.query_clollege_item_icon).getView();

            // Glide uses the activity for its lifecycle, caches the source image on disk and skips
            // the memory cache, so each rebind reads from disk or the network.
            Glide.with(getActivity()).load(data.getSchoolIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(iconView);

            query.id(R.id.query_clollege_item_name).text(data.getSchoolName());
            query.id(R.id.query_clollege_item_area).text(getAreaName(data.getProName(), data.getCityName()));
            query.id(R.id.query_clollege_item_rank).text(data.getRank() + "");
            // The number is filled into a fixed label through %d, e.g. a value of 120 gives
            // "建校120年".
            query.id(R.id.query_clollege_item_school_time).text(String.format("建校%d年", data.getSchooTime()));
            query.id(R.id.query_clollege_item_admission_year).text(String.format("%d年录取最低分", data.getAdmissionYear()));
            query.id(R.id.query_clollege_item_minscore).text(data.getMinScore() + "");

            final CheckBox compareCheck = query.id(R.id.query_clollege_item_contrast_check).getCheckBox();

            // Only a flag of 1 means the school is in the comparison; any other value shows the
            // box unchecked with the add label.
            boolean isCompare = data.getIsInCompare() == 1;

            query.id(R.id.query_clollege_item_contrast_check).checked(isCompare).text(isCompare ? "取消对比" : "添加对比");

            // The box has already toggled when onClick runs, so unchecking sends "0"; the label
            // updates immediately, without waiting for the server.
            compareCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox compareCheck = (CheckBox) v;

                    boolean isChecked = compareCheck.isChecked();

                    requestSchooolCompareAdd(data.getSchoolId() + "", isChecked ? "1" : "0");

                    compareCheck.setText(isChecked ? "取消对比" : "添加对比");
                }
            });

            // The tag lets the item click listener recover this row's school data from the clicked
            // view.
            convertView.setTag(data);
        }
    }
}
