/*
 * Lists the user's collected school-major recruitment entries in a pull-to-refresh list and lets
 * the user tick entries and remove them from the collection. Every resume or pull-down fetches the
 * first page from offset 0 and replaces the rows, while pull-up fetches from the current row count
 * and appends. Ticked rows are tracked by major id in the adapter's mChooseList. unCollect sends
 * those ids as one comma-joined string and, on success, reloads the first page and empties the
 * selection. Tapping a row opens the major detail page for that row's school and major.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolDetailRecruitData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.HtmlBuilder;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 查询-收藏学校专业页面
 *
 */
public class QueryXxzyCollectFragment extends CollectHelpFragment {

    /**
     * Holds both the loaded rows and the ticked ids, and its row count doubles as the paging
     * offset for load-more.
     */
    private XxzyAdapter                     mXxzyAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: mQuery wraps the view returned by onCreateView, initView needs mQuery
        // to find the list, and setEvent needs the list that initView assigns.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts at the first page, so any extra pages loaded earlier are dropped.
        requestSchoolRecruitCollectList(false);
    }

    private AQuery                          mQuery;
    private CustomPtrListView               mCollectListView;
    /**
     * Page size sent with each request, and also the threshold for deciding whether another page
     * may exist.
     */
    private int                             mSize = 10;

    private void initData() {
        mQuery      = new AQuery(getView());
    }

    private void initView() {
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.common_split_double_line).visibility(View.GONE);
        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mXxzyAdapter = new XxzyAdapter();
        mCollectListView.setAdapter(mXxzyAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolRecruitCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestSchoolRecruitCollectList(true);
            }
        });

        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's data is read from the tag that fillView sets on each row view, not
                // looked up by position.
                MResQuerySchoolDetailRecruitData data = (MResQuerySchoolDetailRecruitData) view.getTag();
                FragmentJumpUtil.toMajorDetail2(getUsualFragment(), data.getProfId() + "", data.getSchoolId() + "", data.getSchoolName());
            }
        });
    }

    private void requestSchoolRecruitCollectList(final boolean isLoadMore) {
        // Load-more continues after the rows already shown: with 20 rows the request asks for
        // offset "20" and size "10", while a refresh always asks for offset "0".
        String offset   = isLoadMore ? mXxzyAdapter.getCount() + "" : "0";
        String size     = mSize + "";

        Request.getQuerySchoolCollectRecruitList(offset, size, ListenerAdapter.createArrayListener(MResQuerySchoolDetailRecruitData.class, new UsualDataBackListener<List<MResQuerySchoolDetailRecruitData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQuerySchoolDetailRecruitData> data) {
                // The pull indicator is closed whether or not the request succeeded, and on
                // failure the rows and mode stay as they were.
                mCollectListView.onRefreshComplete();
                if (isSuccess) {
                    // A short page marks the end: 7 rows returned (fewer than 10) allows only
                    // pull-down, while a full page of 10 turns pull-up back on.
                    PullToRefreshBase.Mode mode  = data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    mCollectListView.setMode(mode);
                    // Load-more appends the new page to the rows already held, and a refresh
                    // replaces them outright.
                    List<MResQuerySchoolDetailRecruitData> newData = isLoadMore ? ViewUtil.mergeList(mXxzyAdapter.getDatas(), data) : data;
                    mXxzyAdapter.setDatas(newData);
                }
            }
        }));
    }

    private void requestCollectMajor() {
        String ids = mXxzyAdapter.getChoosedIds();

        // With nothing ticked, no request is sent.
        if ( ! TextUtils.isEmpty(ids)) {
            // The ticked ids go out as one comma-separated string, with "0" as the second
            // argument.
            Request.getQuerySchoolCollectAddRecruit(ids, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {
                    if (isSuccess) {
                        // After success the first page is reloaded and the selection emptied, so
                        // these ids are not sent again by a later unCollect.
                        requestSchoolRecruitCollectList(false);
                        mXxzyAdapter.clearIds();
                    }
                }
            }));
        }
    }

    @Override
    public void unCollect() {
        requestCollectMajor();
    }

    private class XxzyAdapter extends CollectHelpAdapter<MResQuerySchoolDetailRecruitData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_mine_collect_xxzy_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQuerySchoolDetailRecruitData data) {
            AQuery query = new AQuery(convertView);

            String majorName = String.format("%s - %s", data.getSchoolName(), data.getProfName());
            query.id(R.id.query_mine_collect_xxzy_item_text1).text(majorName);

            HtmlBuilder builder;
            // An average score of 0 is shown as "-" rather than "0分", and a score such as 612
            // becomes "612分".
            builder = HtmlBuilder.newInstance()
                    .appendGray(String.format("%d年录取平均分：", data.getAdmissionYear()))
                    .appendNormal(data.getAdmissionAvgScore() == 0 ?
                            "-" :
                            String.format("%s分", data.getAdmissionAvgScore()));

            query.id(R.id.query_mine_collect_xxzy_item_text2).text(builder.create());

            builder = HtmlBuilder.newInstance()
                    .appendGray(String.format("%d年计划招", data.getRecruityear()))
                    .appendNormal(data.getRecruitCount() + "")
                    .appendGray("人");

            query.id(R.id.query_mine_collect_xxzy_item_text3).text(builder.create());

            final CheckBox hookCheck = query.id(R.id.query_mine_collect_xxzy_item_hook).getCheckBox();
            hookCheck.setVisibility(View.VISIBLE);
            // Row views are recycled, so the tick state is reset from mChooseList on each bind
            // instead of being kept from the previous row. setChecked does not fire the click
            // listener, so this leaves the selection unchanged.
            hookCheck.setChecked(mChooseList.contains(data.getProfId() + ""));

            hookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cBox = (CheckBox) v;
                    // The contains checks keep each id in the list at most once, and only remove
                    // an id that was actually added.
                    if (cBox.isChecked() && ! mChooseList.contains(data.getProfId() + "")) {
                        mChooseList.add(data.getProfId() + "");
                    }
                    else if ( ! cBox.isChecked() && mChooseList.contains(data.getProfId() + "")) {
                        mChooseList.remove(data.getProfId() + "");
                    }
                }
            });
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            // Ticked ids "12" and "40", for example, join to "12,40".
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }
}
