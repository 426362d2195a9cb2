/*
 * Lists the user's collected majors in a pull-to-refresh list with the same paging as the
 * school-major list. Resume and pull-down reload the first page at offset 0, pull-up appends from
 * the current row count, and a page shorter than mSize turns pull-up off. Each row shows the major
 * name, the education level, a compare checkbox wired to a compare request, and a tick box whose
 * state is kept in mChooseList by major id. unCollect sends the ticked ids comma-joined and, on
 * success, reloads the list and clears the selection. Tapping a row opens the major detail page by
 * major id alone.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 查询-收藏专业页面
 *
 */
public class QueryZyCollectFragment extends CollectHelpFragment {

    /**
     * Holds the loaded rows and the ticked ids, and its row count is the offset for load-more.
     */
    private MajorAdapter                    mMajorAdapter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mQuery must exist before initView looks up the list, and the list must exist before
        // setEvent attaches listeners to it.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the rows with the first page again.
        requestProfCollectList(false);
    }

    private AQuery                          mQuery;
    private CustomPtrListView               mCollectListView;
    /**
     * Page size per request, and also the cut-off below which pull-up is disabled.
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
        mMajorAdapter = new MajorAdapter();
        mCollectListView.setAdapter(mMajorAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestProfCollectList(true);
            }
        });

        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Data comes from the tag set in fillView rather than from the position argument.
                MResQueryProfData data = (MResQueryProfData) view.getTag();
                FragmentJumpUtil.toMajorDetail1(getUsualFragment(), data.getProfId() + "");
            }
        });
    }

    private void requestProfCollectList(final boolean isLoadMore) {
        // Load-more with 30 rows already shown requests offset "30" and size "10", while a refresh
        // always starts at "0".
        String offset   = isLoadMore ? mMajorAdapter.getCount() + "" : "0";
        String size     = mSize + "";

        Request.getQueryProfCollectList(offset, size, ListenerAdapter.createArrayListener(MResQueryProfData.class, new UsualDataBackListener<List<MResQueryProfData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryProfData> data) {
                // Closed on both outcomes, so a failed request still stops the spinner and leaves
                // the rows untouched.
                mCollectListView.onRefreshComplete();
                if (isSuccess) {
                    // Fewer than 10 rows means no further page, so only pull-down stays available;
                    // a full page allows both directions.
                    PullToRefreshBase.Mode mode  = data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    mCollectListView.setMode(mode);
                    // Load-more merges the new page after the existing rows, and a refresh
                    // replaces them.
                    List<MResQueryProfData> newData = isLoadMore ? ViewUtil.mergeList(mMajorAdapter.getDatas(), data) : data;
                    mMajorAdapter.setDatas(newData);
                }
            }
        }));
    }

    private void requestProfCompareAdd(String profId, String isCompare) {
        // The callback takes no action on either outcome, so the checkbox label set by the caller
        // stays as it is.
        Request.getQueryProfCompareAdd(profId, isCompare, ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
            @Override
            protected void onComplete(boolean isSuccess, Object data) {
            }
        }));
    }

    private void requestCollectMajor() {
        String ids = mMajorAdapter.getChoosedIds();

        // Nothing ticked means no request.
        if ( ! TextUtils.isEmpty(ids)) {
            // The ticked ids are sent comma-joined with "0" as the second argument.
            Request.getQueryProfCollectAdd(ids, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {
                    if (isSuccess) {
                        // On success the list reloads from the first page and the selection
                        // empties, so the same ids are not sent twice.
                        requestProfCollectList(false);
                        mMajorAdapter.clearIds();
                    }
                }
            }));
        }
    }

    @Override
    public void unCollect() {
        requestCollectMajor();
    }

    private class MajorAdapter extends CollectHelpAdapter<MResQueryProfData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_major_contrast_list_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryProfData data) {
            AQuery query = new AQuery(convertView);

            query.id(R.id.query_major_contrast_list_text1).text(data.getProfName());
            // Level 1 is shown as 本科, and any other value as 专科.
            query.id(R.id.query_major_contrast_list_text2).text(data.getXlcc() == 1 ? "本科" : "专科");

            boolean isCompare = data.getIsInCompare() == 1;

            final CheckBox majorCheck = query.id(R.id.query_major_contrast_list_contrast_check).getCheckBox();
            // the previous row's listener is dropped first, so rebinding sends nothing
            majorCheck.setOnCheckedChangeListener(null);
            // The checkbox state and its label both come from the row's compare flag, with
            // getIsInCompare() == 1 meaning checked.
            query.id(R.id.query_major_contrast_list_contrast_check).checked(isCompare).text(isCompare ? "取消对比" : "添加对比");
            majorCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Sends "1" when checked and "0" when unchecked for this row's major id, and
                    // then swaps the label to match.
                    requestProfCompareAdd(data.getProfId() + "", isChecked ? "1" : "0");
                    majorCheck.setText(isChecked ? "取消对比" : "添加对比 ");
                }
            });

            final CheckBox hookCheck = query.id(R.id.query_major_contrast_list_item_hook).getCheckBox();
            // The compare checkbox is hidden after binding, so in this list only the tick box is
            // visible.
            query.id(R.id.query_major_contrast_list_contrast_check).gone();
            hookCheck.setVisibility(View.VISIBLE);
            // Recycled row views get their tick restored from mChooseList, and setChecked does not
            // trigger the click listener below.
            hookCheck.setChecked(mChooseList.contains(data.getProfId() + ""));

            hookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cBox = (CheckBox) v;
                    // The contains guards stop duplicate ids and skip removing an id that was
                    // never added.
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
            // Ticked ids "5" and "9" become "5,9".
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }
}
