/*
 * Shows a paged, searchable list of cities, each with a GDP figure, and opens a city's economy
 * detail when a row is tapped. onActivityCreated sets up the AQuery helper, title, adapter and
 * listeners, then loads the first page. A search action, a pull-down and a pull-up all call
 * requestCityEnconomicList, and the calls differ only in the start offset. Results either replace
 * or extend the adapter's rows. The page size mSize also decides whether pull-up paging stays
 * enabled, and the search key mKey plus the adapter's row count are the state the listeners and
 * the request share.
 */
package com.valrorio.app.module.query.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidquery.AQuery;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCityEconomyListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListViewUtils;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.valrorio.app.widget.view.TitleView;
import com.valrorio.app.widget.view.extptr.CustomPtrListView;
import com.wendianshi.app.ask.R;

import java.util.List;

public class QueryCityEconomicListFragment extends UsualFragment {

    /**
     * These fields are filled by the generated binding when onCreateView calls ButterKnife.bind,
     * so they are usable from onActivityCreated on.
     */
    @BindView(R.id.common_title)
    TitleView mTitleView;

    @BindView(R.id.query_city_economic_list)
    CustomPtrListView mCityEconomicListView;

    @BindView(R.id.query_city_enconomic_search_edit)
    EditText mSearchEdit;

    private AQuery mQuery;

    private CityEnconomicAdapter mAdapter;

    /**
     * Page size sent with every request, and also the threshold that tells a full page from the
     * last one.
     */
    private int mSize = 10;
    /**
     * Starts empty and is replaced only when a search is submitted; later pull-down and pull-up
     * requests keep sending it.
     */
    private String mKey = "";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.query_city_economic_list_fragment, container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initView needs mQuery from initData, setEvent needs the adapter and
        // views, and the first request's callback writes to mAdapter.
        initData();
        initView();
        setEvent();

        requestCityEnconomicList(false);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // getView() is the root returned by onCreateView, so all later mQuery lookups search this
        // fragment's layout.
        mQuery = new AQuery(getView());

    }

    /**
     * 初始化视图
     */
    private void initView() {
        ((AQuery) mQuery.id(R.id.common_title_left_btn_back)).visibility(View.VISIBLE);
        ((AQuery) mQuery.id(R.id.common_title_text)).text("城市经济");

        mCityEconomicListView = (CustomPtrListView) this.mQuery.id(R.id.query_city_economic_list).getView();

        mAdapter = new CityEnconomicAdapter();

        // Gives the inner ListView the shared empty view, shown while the adapter has no rows.
        ListViewUtils.setDefaultEmpty(mCityEconomicListView.getRefreshableView());

        mCityEconomicListView.setAdapter(mAdapter);
    }

    /**
     * 设置监听器
     */
    private void setEvent() {
        mTitleView.setOnLeftImageBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for other actions
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager)mSearchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 2);
                    // A null text becomes the empty key rather than the string "null".
                    mKey = mSearchEdit.getText() == null ? "" : mSearchEdit.getText().toString();
                    // A new search always restarts from offset 0 and replaces the rows.
                    requestCityEnconomicList(false);
                    return true;
                }
                return false;
            }
        });

        mCityEconomicListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestCityEnconomicList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up passes true, so the request continues from the current row count and
                // appends.
                requestCityEnconomicList(true);
            }
        });

        mCityEconomicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the tag that fillView sets on each row view, not from the
                // position argument.
                MResQueryCityEconomyListData info = (MResQueryCityEconomyListData) view.getTag();
                FragmentJumpUtil.toCityEconomic(getUsualFragment(), info.getCityId() + "");
            }
        });
    }

    /**
     * 请求城市经济列表
     * @param tag       上拉 加载更多， 下拉刷新
     */
    private void requestCityEnconomicList(final boolean tag) {
        // Load-more uses the rows already shown as the offset: with 20 rows it sends start "20"
        // and size "10". Refresh and search send "0".
        String start = (tag ? mAdapter.getCount() : 0 ) + "";

        String size = mSize + "";

        Request.getQueryCityEconomyList(mKey,
                start,size,ListenerAdapter.createArrayListener(MResQueryCityEconomyListData.class, new UsualDataBackListener<List<MResQueryCityEconomyListData>>(this) {
                    @Override
                    protected void onComplete(boolean isService, List<MResQueryCityEconomyListData> data) {
                        // Every completion ends the refresh indicator. Only a service result touches
                        // the list; other completions leave rows and mode as they were.
                        mCityEconomicListView.onRefreshComplete();
                        // Rows and mode change only for a service result; the refresh indicator
                        // above is ended in every case.
                        if (isService) {

                            // A short page ends paging: 7 rows with mSize 10 leaves only
                            // pull-down, while a full 10 keeps pull-up on for the next page.
                            mCityEconomicListView.setMode(data.size() < mSize ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);

                            // On load-more the new page is merged after the existing rows;
                            // otherwise the page replaces them.
                            List<MResQueryCityEconomyListData> infos = tag ? ViewUtil.mergeList(mAdapter.getDatas(), data) : data;

                            // The title row below is hidden when the resulting list has no rows.
                            mAdapter.setDatas(infos);

                            ((AQuery)mQuery.id(R.id.query_city_enconomic_item_title_layout)).visibility(mAdapter.getCount() == 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                }));
    }
    /**
     * 城市经济的包装类
     */
    private class CityEnconomicAdapter extends QuickAdapter<MResQueryCityEconomyListData> {

        @Override
        protected int getLayoutRes(int viewType) {
            return R.layout.query_city_economic_list_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, MResQueryCityEconomyListData data) {
            // A new AQuery wraps each row view so its lookups stay inside that row.
            AQuery aQuery = new AQuery(convertView);

            ((AQuery) aQuery.id(R.id.query_city_enconomic_item_name)).text(data.getCityName());

            ((AQuery) aQuery.id(R.id.query_city_enconomic_item_gdp)).text(data.getGdbAvg() + "/元");

            // Stores the row's item on its view; the item click listener reads it back from there.
            convertView.setTag(data);
        }
    }
}
