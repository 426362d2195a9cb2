/*
 * Shows the member's collected occupations in a pull-to-refresh list, paged ten at a time, and
 * lets the user tick rows for removal. An inner adapter draws each row with its names and a
 * checkbox. It keeps the ticked occupation ids as strings in the inherited mChooseList and tags
 * each row view with that row's data. A tap on a row reads the tag to open the occupation detail.
 * unCollect sends the ticked ids joined with commas, and on success reloads from offset zero and
 * clears the selection.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfPairSearchData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 名称：QueryWorkCollectFragment
 * 用途：收藏的职业列表
 */
public class QueryWorkCollectFragment extends CollectHelpFragment {

    /**
     * Created from getView() in initData, so it needs the view returned by onCreateView.
     */
    private AQuery mQuery;
    private CustomPtrListView mCollectListView;
    /**
     * Page size for each request; a reply shorter than this turns pull-up off.
     */
    private int mSize = 10;
    private WorkAdapter mWorkAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initData must run before initView, which reads mQuery, and initView before setEvent,
        // which uses the list that initView looks up.
        super.onActivityCreated(savedInstanceState);
        initData();
        initView();
        setEvent();
    }

    /**
     * Reloads from offset zero each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestProfWorkCollectList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.common_split_double_line).visibility(View.GONE);
        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mWorkAdapter = new WorkAdapter();
        mCollectListView.setAdapter(mWorkAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfWorkCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfWorkCollectList(true);
            }
        });
        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the row's data from the tag set at the end of fillView rather than from
                // the position, so no position offset is involved.
                MResQueryProfPairSearchData data = (MResQueryProfPairSearchData) view.getTag();
                FragmentJumpUtil.toOccDetail(getUsualFragment(), data.getZyId() + "");
            }
        });
    }

    /**
     * For a load-more, the offset is the current row count; for example, with 30 rows shown it
     * sends offset "30" and size "10".
     */
    private void requestProfWorkCollectList(final boolean isLoadMore) {
        String offset = "0";
        if (isLoadMore) {
            offset = mWorkAdapter.getCount() + "";
        }
        String size = mSize + "";
        Request.getQueryProfPairZycollectList(offset, size, ListenerAdapter.createArrayListener(MResQueryProfPairSearchData.class,
                new UsualDataBackListener<List<MResQueryProfPairSearchData>>(this) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryProfPairSearchData> datas) {
                        // Stops the refresh indicator whether or not the request succeeded.
                        mCollectListView.onRefreshComplete();
                        if (isSuccess) {
                            // Seven rows returned out of ten gives PULL_FROM_START and so disables
                            // pull-up; a full ten keeps BOTH.
                            PullToRefreshBase.Mode mode = (datas.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START
                                    : PullToRefreshBase.Mode.BOTH);
                            mCollectListView.setMode(mode);
                            // A load-more merges the new rows onto the existing ones; a refresh
                            // replaces them.
                            List<MResQueryProfPairSearchData> mergeDatas = isLoadMore
                                    ? ViewUtil.mergeList(mWorkAdapter.getDatas(), datas) : datas;
                            mWorkAdapter.setDatas(mergeDatas);
                        }
                    }
                }));
    }

    /**
     * Nothing is sent when no row is ticked, since the joined id string is then empty.
     */
    private void requestCollectOcc() {
        String mIds = mWorkAdapter.getChoosedIds();
        if (!TextUtils.isEmpty(mIds)) {
            Request.getQueryProfPairZycollectAdd(mIds, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object obj) {
                    // The list reloads and the selection clears only on success, so a failed
                    // request keeps the user's ticks for another try.
                    if (isSuccess) {
                        requestProfWorkCollectList(false);
                        mWorkAdapter.clearIds();
                    }
                }
            }));
        }
    }

    @Override
    public void unCollect() {
        requestCollectOcc();
    }

    /**
     * Row adapter for occupations; the selection list mChooseList comes from CollectHelpAdapter.
     */
    private class WorkAdapter extends CollectHelpAdapter<MResQueryProfPairSearchData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_major_obtain_pair_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryProfPairSearchData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_major_obtain_pair_zy_name).text(data.getZyName());
            query.id(R.id.query_major_obtain_pair_hy_name).text(data.getHyName());

            // The checkbox is restored from mChooseList on every bind, because a reused row view
            // may still show the state of a different row.
            CheckBox mHookCheck = query.id(R.id.query_major_obtain_pair_item_hook).getCheckBox();
            mHookCheck.setVisibility(View.VISIBLE);
            mHookCheck.setChecked(mChooseList.contains(data.getZyId() + ""));
            mHookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox boxv = (CheckBox) v;
                    // The contains checks keep each id in the list at most once, and make removing
                    // an id that is not present do nothing.
                    if (boxv.isChecked() && !mChooseList.contains(data.getZyId() + "")) {
                        mChooseList.add(data.getZyId() + "");
                    } else if (!boxv.isChecked() && mChooseList.contains(data.getZyId() + "")) {
                        mChooseList.remove(data.getZyId() + "");
                    }
                }
            });
            // Read back by the item click listener to find this row's data.
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }
}
