/*
 * Shows the user's collected city employment entries as a paged, pull-to-refresh list of city name
 * and monthly salary, and removes the ticked entries when the parent screen calls unCollect.
 * onActivityCreated runs initData, initView and setEvent in that order, and onResume plus
 * pull-down reload the first page while pull-up appends the next one. The adapter's inherited
 * mChooseList is the shared state: row checkboxes add and remove city ids in it, and
 * requestCollectEmploymentCity joins them into one request and clears them after success.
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
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEmploymentListData;
import com.valrorio.app.util.ArrayListUtil;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryCsjyCollectFragment extends CollectHelpFragment {

    /*==========================================================*/
    // 变量区域
    private AQuery mQuery;
    /**
     * Page size sent with every list request, and also the threshold that decides whether pull-up
     * stays enabled after a response.
     */
    private int mSize = 10;

    // 控件
    private CityEmploymentAdapter mAdapter;
    private CustomPtrListView mCollectListView;


    /*==========================================================*/
    // 初始化区
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The ids looked up in initView and in the list callback (title, split line, list, title
        // layout) must exist in this layout.
        return inflater.inflate(R.layout.query_city_obtain_employment_fragment, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initView reads views through mQuery built in initData, and setEvent
        // attaches listeners to mCollectListView assigned in initView.
        initData();
        initView();
        setEvent();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume fetches the first page again and replaces the adapter contents instead of
        // appending.
        requestCityEmploymentCollectList(false);
    }

    private void initData() {
        // getView() only returns the inflated root after onCreateView, which is why this runs from
        // onActivityCreated.
        mQuery = new AQuery(getView());
    }

    private void initView() {
       ((AQuery)mQuery.id(R.id.common_title)).visibility(View.GONE);
       ((AQuery)mQuery.id(R.id.query_city_employment_split_line_double)).visibility(View.GONE);

        mCollectListView = (CustomPtrListView)mQuery.id(R.id.query_city_employment_list).getView();
        // The empty view goes on the inner ListView that the pull-to-refresh wrapper holds.
        ListViewUtils.setDefaultEmpty(mCollectListView.getRefreshableView());

        mAdapter = new CityEmploymentAdapter();
        mCollectListView.setAdapter(mAdapter);
    }


    private void setEvent() {
        // OnRefreshListener2 reports the two pull directions separately, so a pull-down reloads
        // from offset 0 and a pull-up loads the next page.
        mCollectListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityEmploymentCollectList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityEmploymentCollectList(true);
            }
        });


        mCollectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the row tag set at the end of fillView, not from the adapter
                // by position.
                MResQueryCityEmploymentListData data = (MResQueryCityEmploymentListData) view.getTag();

                FragmentJumpUtil.toCityEmploymentDetail(getUsualFragment(), String.valueOf(data.getCityId()));
            }
        });
    }


    private void requestCityEmploymentCollectList(final boolean isLoadMore) {
        String start = "0";
        // For a load-more, the offset is the number of rows already shown; with 10 rows loaded,
        // start is "10" and size "10", asking for items 10 to 19.
        if (isLoadMore) start = mAdapter.getCount() + "";
        String size = mSize + "";

        Request.getQueryCityCollectEmploymentList(start, size, ListenerAdapter.createArrayListener(MResQueryCityEmploymentListData.class, new UsualDataBackListener<List<MResQueryCityEmploymentListData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryCityEmploymentListData> data) {
                // The refresh indicator is stopped before the success check, so it also stops when
                // the request fails.
                mCollectListView.onRefreshComplete();
                if (isSuccess) {

                    PullToRefreshBase.Mode mode;
                    // A short page means no further data: 7 items against mSize 10 leaves only
                    // pull-down enabled, while a full page of 10 enables both directions.
                    if (data.size() < mSize) {
                        mode = PullToRefreshBase.Mode.PULL_FROM_START;
                    } else {
                        mode = PullToRefreshBase.Mode.BOTH;
                    }
                    mCollectListView.setMode(mode);

                    List<MResQueryCityEmploymentListData> list;
                    if (isLoadMore) {
                        // On load-more the new page goes after the rows already held; otherwise
                        // the response replaces them.
                        list = ViewUtil.mergeList(mAdapter.getDatas(), data);
                    } else {
                        list = data;
                    }
                    // After the data is set, the title layout is hidden when the list ends up
                    // empty and shown otherwise.
                    mAdapter.setDatas(list);

                    ((AQuery) mQuery.id(R.id.query_city_employment_title_layout)).visibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                }
            }
        }));
    }

    /**
     * Sends the ticked city ids as one comma-joined string with the flag "0"; with nothing ticked
     * the joined string is empty and no request is made.
     */
    private void requestCollectEmploymentCity(){
        String employmentCityIds = mAdapter.getChoosedIds();
        if (!TextUtils.isEmpty(employmentCityIds)){
            Request.getQueryCityCollectAddEmployment(employmentCityIds, "0", ListenerAdapter.createObjectListener(Object.class, new UsualDataBackListener<Object>(this) {
                @Override
                protected void onComplete(boolean isSuccess, Object data) {
                    if (isSuccess){
                        // 重新请求一遍
                        requestCityEmploymentCollectList(false);
                        // The selection is only cleared on success, so after a failure the same
                        // rows stay ticked for another attempt.
                        mAdapter.clearIds();
                    }
                }
            }));
        }
    }


    /**
     * Row adapter for the employment list; mChooseList comes from CollectHelpAdapter and holds the
     * ticked city ids as strings.
     */
    private class CityEmploymentAdapter extends CollectHelpAdapter<MResQueryCityEmploymentListData> {
        @Override
        protected int getLayoutRes(int type) {
            return R.layout.query_city_obtain_employment_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResQueryCityEmploymentListData data) {
            AQuery query = new AQuery(convertView);
            ((AQuery) query.id(R.id.query_city_employment_name)).text(data.getCityName());
            ((AQuery) query.id(R.id.query_city_employment_salary)).text(data.getSalary() + "元/月");

            final CheckBox hookCheck = query.id(R.id.query_city_employment_item_hook).getCheckBox();
            hookCheck.setVisibility(View.VISIBLE);
            // Row views are reused, so the tick state is recomputed from mChooseList for each row
            // instead of kept on the view.
            hookCheck.setChecked(mChooseList.contains(String.valueOf(data.getCityId())));
            hookCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckBox cBox = (CheckBox) v;
                    // The contains checks keep each city id in the list at most once, even if the
                    // click repeats a state already recorded.
                    if (cBox.isChecked() && !mChooseList.contains(String.valueOf(data.getCityId()))) {
                        mChooseList.add(String.valueOf(data.getCityId()));
                    } else if (!cBox.isChecked() && mChooseList.contains(String.valueOf(data.getCityId()))) {
                        mChooseList.remove(String.valueOf(data.getCityId()));
                    }
                }
            });

            // The tag lets the item click listener recover this row's data.
            convertView.setTag(data);
        }

        @Override
        public String getChoosedIds() {
            // Ids are joined with commas, so a selection of "3" and "7" becomes "3,7".
            return ArrayListUtil.join(mChooseList, ",");
        }

        @Override
        public void clearIds() {
            mChooseList.clear();
        }
    }

    @Override
    public void unCollect() {
        // The parent's unCollect hook is forwarded to the removal request for the ticked cities.
        requestCollectEmploymentCity();
    }
}
