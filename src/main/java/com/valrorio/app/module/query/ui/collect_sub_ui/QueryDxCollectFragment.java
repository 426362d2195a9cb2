/*
 * Shows the user's collected schools as a paged, pull-to-refresh list of icon, name, area, rank,
 * founding year and minimum admission score, and removes the ticked schools when the parent screen
 * calls unCollect. Setup runs initData, initView and setEvent in order from onActivityCreated, and
 * onResume plus pull-down reload the first page while pull-up appends the next one. The adapter's
 * inherited mChooseList is shared between the row checkboxes, which add and remove school ids, and
 * requestSchoolCollect, which sends the joined ids and clears them after success. Each row also
 * has a compare checkbox that sends its own request on every change.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.CollectHelpFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.adapter.CollectHelpAdapter;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolSearchData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.meg7.widget.CircleImageView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryDxCollectFragment extends CollectHelpFragment {
    /*==========================================================*/
    // 变量区域
    private AQuery mQuery;
    /**
     * Page size for each list request and the threshold for keeping pull-up enabled.
     */
    private int mSize = 10;

    // 控件
    private CollegeAdapter mCollegeAdapter;
    private CustomPtrListView mCollectListView;


    /*==========================================================*/
    // 初始化区
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The generic list layout must contain common_title, common_split_double_line and
        // common_list, which initView looks up.
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initView relies on mQuery from initData, and setEvent relies on mCollectListView from
        // initView.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume replaces the adapter contents with a freshly fetched first page.
        requestSchoolCollectList(false);
    }

    private void initData() {
        // The fragment root only exists after onCreateView, so the wrapper is built from
        // onActivityCreated.
        mQuery = new AQuery(getView());
    }

    private void initView() {
        ((AQuery) mQuery.id(R.id.common_title)).visibility(View.GONE);
        ((AQuery) mQuery.id(R.id.common_split_double_line)).visibility(View.GONE);

        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        // The default empty view is set on the inner ListView of the pull-to-refresh wrapper.
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());

        mCollegeAdapter = new CollegeAdapter();
        mCollectListView.setAdapter(mCollegeAdapter);
    }

    private void setEvent() {
        // A pull-down reloads from offset 0 and a pull-up appends the next page.
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolCollectList(true);
            }
        });


        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's data comes from the tag written in fillView.
                MResQuerySchoolSearchData data = (MResQuerySchoolSearchData) view.getTag();

                FragmentJumpUtil.toCollegeDetail(getUsualFragment(), String.valueOf(data.getSchoolId()));
            }
        });
    }


    /**
     * Builds the area label: "A" and "B" give "A·B", two equal names give that name once, a single
     * non-empty name is used alone, and two empty or null names give "".
     */
    private String getAreaName(String proName, String cityName) {
        String name = "";
        if (!TextUtils.isEmpty(proName) && !TextUtils.isEmpty(cityName)) {
            if (TextUtils.equals(proName, cityName))
                name = proName;
            else
                name = String.format("%s·%s", proName, cityName);
        } else if (!TextUtils.isEmpty(proName)) {
            name = proName;
        } else if (!TextUtils.isEmpty(cityName)) {
            name = cityName;
        }
        return name;
    }


    private void requestSchoolCollectList(final boolean isLoadMore) {
        String start = "0";
        // A load-more starts at the current row count, so with 20 rows held it requests start "20"
        // and size "10".
        if (isLoadMore) start = mCollegeAdapter.getCount() + "";
        String size = mSize + "";

        Request.getQuerySchoolCollectList(start, size, ListenerAdapter.createArrayListener(MResQuerySchoolSearchData.class, new UsualDataBackListener<List<MResQuerySchoolSearchData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQuerySchoolSearchData> data) {
                // The refresh indicator stops whether the request succeeded or not.
                mCollectListView.onRefreshComplete();
                if (isSuccess) {

                    PullToRefreshBase.Mode mode;
                    // A page shorter than mSize (for example 4 of 10) turns pull-up off; a full
                    // page keeps both directions.
                    if (data.size() < mSize) {
                        mode = PullToRefreshBase.Mode.PULL_FROM_START;
                    } else {
                        mode = PullToRefreshBase.Mode.BOTH;
                    }
                    mCollectListView.setMode(mode);

                    List<MResQuerySchoolSearchData> list;
                    if (isLoadMore) {
                        // A load-more appends the new page to the rows already held, while a
                        // refresh replaces them.
                        list = ViewUtil.mergeList(mCollegeAdapter.getDatas(), data);
                    } else {
                        list = data;
                    }
                    mCollegeAdapter.setDatas(list);
                }
            }
        }));
    }



    /**
     * Sends the school id with "1" or "0" from the compare checkbox; the callback ignores the
     * result, so the checkbox keeps whatever state the user set.
     */
    private void requestSchooolCompareAdd(String schoolId, String isCompare) {
        Request.getQuerySchoolCompareAdd(schoolId, isCompare, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {

            }
        }));
    }

    /**
     * Sends the ticked school ids as a comma-joined string with the flag "0"; nothing is sent when
     * none are ticked.
     */
    private void requestSchoolCollect() {
        String collegeIds = mCollegeAdapter.getChoosedIds();
        if (!TextUtils.isEmpty(collegeIds)) {
            Request.getQuerySchoolCollectAdd(collegeIds, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {
                    if (isSuccess) {
                        //重新请求一遍
                        requestSchoolCollectList(false);
                        // Ticked ids are only cleared on success, so a failed removal keeps the
                        // selection.
                        mCollegeAdapter.clearIds();
                    }
                }
            }));
        }
    }


    @Override
    public void unCollect() {
        requestSchoolCollect();
    }

    /**
     * Row adapter for collected schools; mChooseList is inherited from CollectHelpAdapter and
     * holds ticked school ids as strings.
     */
    private class CollegeAdapter extends CollectHelpAdapter<MResQuerySchoolSearchData> {
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_college_encyclopedia_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQuerySchoolSearchData data) {
            AQuery query = new AQuery(convertView);

            CircleImageView iconView = (CircleImageView) query.id(R.id.query_clollege_item_icon).getView();
            // The icon is loaded with its source cached on disk and the memory cache skipped. The
            // text fields below show the rank and minimum score as plain numbers, and an admission
            // year of 0 is shown as "-" inside the label.
            Glide.with(getActivity()).load(data.getSchoolIconUrl()).diskCacheStrategy(DiskCacheStrategy.SOURCE).skipMemoryCache(true).into(iconView);
            ((AQuery) query.id(R.id.query_clollege_item_name)).text(data.getSchoolName());
            ((AQuery) query.id(R.id.query_clollege_item_area)).text(getAreaName(data.getProName(), data.getCityName()));
            ((AQuery) query.id(R.id.query_clollege_item_rank)).text(data.getRank() + "");
            ((AQuery) query.id(R.id.query_clollege_item_school_time)).text(String.format("建校%d年", data.getSchooTime()));
            ((AQuery) query.id(R.id.query_clollege_item_admission_year)).text(String.format("%s年录取最低分", data.getAdmissionYear() == 0 ? "-" : data.getAdmissionYear()));
            ((AQuery) query.id(R.id.query_clollege_item_minscore)).text(data.getMinScore() + "");

            final CheckBox compareCheck = query.id(R.id.query_clollege_item_contrast_check).getCheckBox();
            // Only a value of 1 counts as already in the comparison; any other value shows the
            // unchecked "添加对比" state.
            boolean isCompare = data.getIsInCompare() == 1;
            // the previous row's listener is dropped first, so rebinding sends nothing
            compareCheck.setOnCheckedChangeListener(null);
            ((AQuery) query.id(R.id.query_clollege_item_contrast_check).checked(isCompare)).text(isCompare ? "取消对比" : "添加对比");
            // Each user toggle sends "1" when checked and "0" when unchecked, and updates the
            // label at once without waiting for the response.
            compareCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    requestSchooolCompareAdd(data.getSchoolId() + "", isChecked ? "1" : "0");
                    compareCheck.setText(isChecked ? "取消对比" : "添加对比");
                }
            });

            // The tick box, not the compare box, drives the removal selection.
            final CheckBox hookCheck = query.id(R.id.query_clollege_item_hook).getCheckBox();
            // 收藏列表中隐藏对比按钮，只显示勾选框
            query.id(R.id.query_clollege_item_contrast_check).gone();
            hookCheck.setVisibility(View.VISIBLE);

            // Because row views are reused, the tick state is rebuilt from mChooseList on every
            // bind.
            hookCheck.setChecked(mChooseList.contains(String.valueOf(data.getSchoolId())));
            hookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cBox = (CheckBox) v;
                    // The contains checks keep each school id in the list at most once.
                    if (cBox.isChecked() && !mChooseList.contains(String.valueOf(data.getSchoolId()))) {
                        mChooseList.add(String.valueOf(data.getSchoolId()));
                    } else if (!cBox.isChecked() && mChooseList.contains(String.valueOf(data.getSchoolId()))) {
                        mChooseList.remove(String.valueOf(data.getSchoolId()));
                    }
                }
            });

            // The item click listener reads this tag back to find the school id.
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            // Ticked ids are joined with commas, for example "12,40".
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            // Empties the selection so that the rows bound after the reload show no ticks.
            mChooseList.clear();
        }
    }
}
