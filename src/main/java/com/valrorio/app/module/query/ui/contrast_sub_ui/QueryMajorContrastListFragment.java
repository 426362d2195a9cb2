/*
 * Shows a paged list of MResQueryProfData records, lets the user switch each row's compare flag on
 * the server, and sends the flagged ids to a compare request whose result opens a detail screen.
 * onActivityCreated builds the views and listeners; onResume and pull-down reload from offset 0,
 * while pull-up appends the next page. Each successful list load replaces the adapter data and
 * rebuilds mMajorIds, which is the value the compare button sends. Toggling a row's checkbox posts
 * the new flag and, on success, reloads the first page.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryTextTableData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrScrollView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryMajorContrastListFragment extends UsualFragment {

    protected AQuery mQuery;

    protected CustomPtrScrollView mScrollView;
    protected ChildListView mContrastListView;
    protected Button mContrastBtn;
    protected MajorAdapter mMajorAdapter;
    /**
     * Page size sent with each list request; a returned page shorter than this turns pull-up off.
     */
    protected int mSize = 10;
    /**
     * Comma-joined ids of rows whose isInCompare is 1, rebuilt after each successful load; it
     * stays null until the first load succeeds.
     */
    private String mMajorIds;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.query_common_contrast_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView reads views through the AQuery made in initData, and setEvent
        // attaches listeners to views found in initView.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches from offset 0 each time the fragment resumes, so any pages appended before are
        // replaced.
        requestDataList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    protected void initView() {
        mScrollView = (CustomPtrScrollView) mQuery.id(R.id.query_contrast_list_scrolll_view).getView();
        mContrastListView = (ChildListView) mQuery.id(R.id.query_common_contrast_list).getView();
        mContrastBtn = mQuery.id(R.id.query_contrast_list_contrast_btn).getButton();

        mMajorAdapter = new MajorAdapter();
        mContrastListView.setAdapter(mMajorAdapter);
        ListViewUtils.setDefaultEmpty(mContrastListView);
    }

    private void setEvent() {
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
                // The tag is the row's data object, set at the end of fillView.
                MResQueryProfData data = (MResQueryProfData) view.getTag();
                FragmentJumpUtil.toMajorDetail1(getUsualFragment(), data.getProfId() + "");
            }
        });


        mContrastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCompareMajor();
            }
        });
    }

    /**
     * Example: ids 5 (flag 1), 7 (flag 0) and 9 (flag 1) build "5,9,", and the substring drops the
     * trailing comma to give "5,9"; a null or empty list, or one with no flagged rows, gives "".
     */
    private String getMajorCompareIds(List<MResQueryProfData> datas) {
        StringBuilder ids = new StringBuilder("");
        if (ArrayListUtil.isEmpty(datas)) return ids.toString();
        for (MResQueryProfData item : datas) {
            if (item.getIsInCompare() != 1) continue;
            ids.append(item.getProfId() + "").append(",");
        }
        return ids.length() > 0 ? ids.substring(0, ids.length() - 1) : ids.toString();
    }

    private void requestProfCompareList(final boolean isLoadMore) {
        // Load-more starts at the number of rows already held, so after 10 rows it asks for start
        // "10"; a refresh asks for "0".
        String start = isLoadMore ? mMajorAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getQueryProfCompareList(start, size, ListenerAdapter.createArrayListener(MResQueryProfData.class,
                new UsualDataBackListener<List<MResQueryProfData>>(this) {

                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryProfData> data) {
                        // Stops the refresh indicator whether the request succeeded or not.
                        mScrollView.onRefreshComplete();
                        if (isSuccess) {
                            // A short page (for example 7 rows when mSize is 10) means no more
                            // data, so only pull-down stays enabled; a full page keeps pull-up
                            // too.
                            PullToRefreshBase.Mode mode = (data.size() < mSize) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                            mScrollView.setMode(mode);
                            if (isLoadMore) {
                                // On load-more the new page is combined with the rows already
                                // shown, so the adapter and the ids below cover the whole list.
                                data = ViewUtil.mergeList(mMajorAdapter.getDatas(), data);
                            }
                            mMajorAdapter.setDatas(data);
                            // The compare button is hidden while the list is empty.
                            mContrastBtn.setVisibility(ArrayListUtil.isEmpty(data) ? View.GONE : View.VISIBLE);
                            // Ids are rebuilt from the whole list held by the adapter, not just
                            // the new page, so the compare button sends every checked row shown.
                            mMajorIds = getMajorCompareIds(data);
                        }
                    }
                }));
    }

    private void requestProfCompareAdd(String profId, String isCompare) {
        Request.getQueryProfCompareAdd(profId, isCompare, ListenerAdapter.createObjectListener(Object.class,
                new UsualDataBackListener<Object>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, Object data) {
                        if (isSuccess) {
                            // Reloads the first page so the flags and mMajorIds match the server;
                            // pages loaded past the first are dropped. On failure nothing reloads,
                            // and the checkbox keeps the state the user clicked.
                            requestDataList(false);
                        }
                    }
                }));
    }

    private void requestCompareMajor() {
        // Sends mMajorIds as built by the last successful list load, not the current checkbox
        // states.
        Request.getQueryProfCompareExec(mMajorIds, ListenerAdapter.createObjectListener(MResQueryTextTableData.class,
                new UsualDataBackListener<MResQueryTextTableData>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryTextTableData data) {
                        if (isSuccess) {
                            FragmentJumpUtil.toContrastDetail(getUsualFragment(), data, false);
                        }
                    }
                }));
    }


    /**
     * Refresh, pull-up and resume all go through this protected hook.
     */
    protected void requestDataList(final boolean isLoadMore) {
        requestProfCompareList(isLoadMore);
    }

    public class MajorAdapter extends QuickAdapter<MResQueryProfData> {

        protected MajorAdapter() {
        }

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_major_contrast_list_item;
        }

        @Override
        protected void fillView(int position, final View convertView, ViewGroup parent, final MResQueryProfData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_major_contrast_list_text1).text(data.getProfName());
            // An xlcc of 1 shows the first label; any other value shows the second.
            query.id(R.id.query_major_contrast_list_text2).text(data.getXlcc() == 1 ? "本科" : "专科");
            boolean isCompare = (data.getIsInCompare()== 1);
            final CheckBox majorCheck = query.id(R.id.query_major_contrast_list_contrast_check).getCheckBox();
            // Both the checked state and the label come from isInCompare, so a recycled row view
            // is reset to this row's flag.
            query.id(R.id.query_major_contrast_list_contrast_check).checked(isCompare).text(isCompare ? "取消对比" : "添加对比");
            // The listener is replaced on every bind and captures this row's data, so a recycled
            // view acts on the row it now shows.
            majorCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox majorCheck = (CheckBox) v;
                    boolean isChecked = majorCheck.isChecked();
                    // The CheckBox has already toggled when onClick runs, so isChecked is the new
                    // state: "1" adds the row to the comparison and "0" removes it.
                    requestProfCompareAdd("" + data.getProfId(), isChecked ? "1" : "0");
                    majorCheck.setText(isChecked ? "取消对比" : "添加对比 ");
                }
            });

            convertView.setTag(data);
        }
    }

}
