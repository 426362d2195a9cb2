/*
 * Shows the user's saved volu items in a paged pull-to-refresh list and lets them tick rows and
 * send the ticked ids back to the server. onActivityCreated builds the AQuery, then the list and
 * adapter, then the listeners. Every onResume and every pull-down reloads from offset 0 and
 * replaces the rows. A pull-up asks for the next page, starting at the adapter's current count,
 * and appends it. unCollect, reached through CollectHelpFragment, sends the ticked ids and, on
 * success, reloads the first page and empties the selection that ZybAdapter keeps in mChooseList.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVoluResultListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryZybCollectFragment extends CollectHelpFragment {

    private AQuery mQuery;
    private CustomPtrListView mCollectListView;
    private ZybAdapter mZybAdapter;
    /**
     * Page size sent with every list request. A reply shorter than this means there is nothing
     * more to load, so pull-up is switched off; for example, 7 rows against 10 leaves only
     * pull-down.
     */
    private int mSize = 10;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_list_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView reads views through mQuery, and setEvent attaches listeners to
        // mCollectListView, which initView assigns.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from offset 0 on every resume, so the adapter's rows are replaced rather than
        // appended to.
        requestVoluCollectList(false);
    }

    private void initData() {
        mQuery = new AQuery(getView());
    }

    private void initView() {
        // The shared common_list_fragment layout has a title and a divider that this screen hides.
        mQuery.id(R.id.common_title).visibility(View.GONE);
        mQuery.id(R.id.common_split_double_line).visibility(View.GONE);
        mCollectListView = (CustomPtrListView) mQuery.id(R.id.common_list).getView();
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());
        mZybAdapter = new ZybAdapter();
        mCollectListView.setAdapter(mZybAdapter);
    }

    private void setEvent() {
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestVoluCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestVoluCollectList(true);
            }
        });

        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's data comes from the tag that fillView sets on each row view; if there
                // is no tag, a toast is shown instead of opening the detail.
                MResQueryVoluResultListData data = (MResQueryVoluResultListData) view.getTag();
                if (data != null) {
                    FragmentJumpUtil.toVoluDetail2(getUsualFragment(), data.getVoluId() + "");
                } else {
                    showToast("数据不存在！");
                }
            }
        });
    }

    /**
     * Joins subject names, each followed by a space, so ["A","B"] gives "A B " with a trailing
     * space; a list that ArrayListUtil.isEmpty reports as empty gives "".
     */
    private String getSubjectsName(List<String> data) {
        String result ;
        if (ArrayListUtil.isEmpty(data)) {
            result =  "";
        } else {
            StringBuilder name = new StringBuilder();
            for (String subject : data) {
                name.append(subject).append(" ");
            }
            result = name.toString();
        }

        return result;
    }

    /**
     * Returns "" for null data or an empty first school name; otherwise, for example, name "X"
     * with count 5 gives "共有X等5所".
     */
    private String getVoluDes(MResQueryVoluResultListData data) {
        String des = "";
        if (data != null) {
            if (!TextUtils.isEmpty(data.getFirstSchoolName()))
                des = String.format("共有%s等%d所", data.getFirstSchoolName(), data.getSchoolCount());
        }
        return des;
    }

    /**
     * An empty or null remark still shows the "备注：" label alone, so the row keeps its layout.
     */
    private String getRemark(String remark) {
        return TextUtils.isEmpty(remark) ? "备注：" : String.format("备注：%s", remark);
    }

    private void requestVoluCollectList(final boolean isLoadMore) {
        // Offset is the number of rows already shown when loading more, and "0" otherwise; for
        // example, with 20 rows loaded a pull-up requests offset "20", size "10".
        String offset = isLoadMore ? mZybAdapter.getCount() + "" : "0";
        String size = mSize + "";
        Request.getQueryVoluCollectList(offset, size, ListenerAdapter.createArrayListener(MResQueryVoluResultListData.class, new UsualDataBackListener<List<MResQueryVoluResultListData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryVoluResultListData> data) {
                // Runs before the success check so the refresh indicator stops on failed requests
                // too.
                mCollectListView.onRefreshComplete();
                if (isSuccess) {
                    // A full page keeps both pull directions; a short page leaves only pull-down,
                    // which resets the list.
                    PullToRefreshBase.Mode mode = data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                    mCollectListView.setMode(mode);
                    // On load-more the new page is merged after the current rows; on a first-page
                    // load the reply replaces them.
                    List<MResQueryVoluResultListData> list = isLoadMore ? ViewUtil.mergeList(mZybAdapter.getDatas(), data) : data;
                    mZybAdapter.setDatas(list);
                }
            }
        }));
    }

    private void requestCollectVolu() {
        // When nothing is ticked the joined string is empty and no request is sent.
        String ids = mZybAdapter.getChoosedIds();
        if (!TextUtils.isEmpty(ids)) {
            Request.getQueryVoluCollectAdd(ids, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {
                    if (isSuccess) {
                        // The reload is asynchronous, so the ids are cleared before the fresh rows
                        // bind, and those rows then bind unchecked.
                        requestVoluCollectList(false);
                        mZybAdapter.clearIds();
                    }
                }
            }));
        }
    }

    @Override
    public void unCollect() {
        requestCollectVolu();
    }

    /**
     * Tracks ticked rows as voluId strings in the inherited mChooseList, which survives row
     * rebinding and is read by getChoosedIds.
     */
    private class ZybAdapter extends CollectHelpAdapter<MResQueryVoluResultListData> {

        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_zyb_collect_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryVoluResultListData data) {
            AQuery query = new AQuery(convertView);
            query.id(R.id.query_zyb_collect_item_name).text(data.getVoluName());
            query.id(R.id.query_zyb_collect_item_time).text(data.getVoluDate());
            query.id(R.id.query_zyb_collect_item_pro_name).text(data.getProName());
            query.id(R.id.query_zyb_collect_item_score).text(data.getScore() + "分");
            query.id(R.id.query_zyb_collect_item_subjects).text(getSubjectsName(data.getSubjects()));
            query.id(R.id.query_zyb_collect_item_remark).text(getRemark(data.getRemark()));
            query.id(R.id.query_zyb_collect_item_college).text(getVoluDes(data));

            CheckBox hookCheck = query.id(R.id.query_zyb_collect_item_hook).getCheckBox();
            hookCheck.setVisibility(View.VISIBLE);
            // The checked state is set from mChooseList on every bind rather than left in the
            // view, so a row shows only its own item's selection.
            hookCheck.setChecked(mChooseList.contains("" + data.getVoluId()));
            hookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cBox = (CheckBox) v;
                    // Each guard checks membership first, so an id is stored at most once and is
                    // removed only if present.
                    if (cBox.isChecked() && !mChooseList.contains("" + data.getVoluId())) {
                        mChooseList.add("" + data.getVoluId());
                    } else if (!cBox.isChecked() && mChooseList.contains("" + data.getVoluId())) {
                        mChooseList.remove("" + data.getVoluId());
                    }
                }
            });
            // Read back by the item click listener in setEvent.
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            // Gives a comma-separated id string, for example ["12","15"] becomes "12,15", or an
            // empty string when nothing is ticked.
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }
}
