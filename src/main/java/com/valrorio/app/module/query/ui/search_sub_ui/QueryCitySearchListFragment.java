/*
 * Shows paged city search results inside the inherited city contrast list. It hides the original
 * contrast button and shows a second one that opens the contrast list with argument 2. It also
 * routes every list request to a city search for the stored keys. Each response stops the refresh
 * indicator. On success it either replaces or appends the adapter data, and it sets the pull mode
 * so that pulling up is only offered while full pages keep coming.
 */
package com.valrorio.app.module.query.ui.search_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.contrast_sub_ui.QueryCityContrastListFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryCitySearchData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ViewUtil;
import com.valrorio.app.util.request.Request;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * Lint check suppressed because the search keys come in through a constructor argument. They are
 * kept in the saved state, so a copy the system restores searches for the same keys.
 */
@SuppressLint("ValidFragment")
public class QueryCitySearchListFragment extends QueryCityContrastListFragment {

    private static final String STATE_SEARCH_KEYS = "searchKeys";

    /**
     * Stays empty when the no-argument constructor is used and there is no saved state.
     */
    private String mSearchKeys = "";

    public QueryCitySearchListFragment() {
    }

    public QueryCitySearchListFragment(String searchKeys) {
        mSearchKeys = searchKeys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state exists only when the fragment is recreated; a new instance keeps the value
        // from its constructor.
        if (savedInstanceState != null) {
            mSearchKeys = savedInstanceState.getString(STATE_SEARCH_KEYS, "");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SEARCH_KEYS, mSearchKeys);
    }

    @Override
    protected void initView() {
        super.initView();
        mQuery.id(R.id.query_contrast_list_contrast_btn).gone();

        mQuery.id(R.id.query_contrast_list_contrast_btn2).visible().clicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentJumpUtil.toContrastList(getUsualFragment(), 2);
            }
        });
    }

    @Override
    protected void requestDataList(boolean isLoadMore) {
        requestCitySearch(isLoadMore);
    }

    private void requestCitySearch(final boolean isLoadMore) {
        // The paging offset is the number of rows already shown. With 20 rows loaded, loading more
        // requests start "20", while a refresh starts at "0".
        String start = isLoadMore ? "" + mCityAdapter.getCount() : "0";
        String size = "" + mSize;
        Request.getQueryCitySearch(mSearchKeys, "0", "0", "0", "0", start, size, ListenerAdapter.createArrayListener(MResQueryCitySearchData.class, new UsualDataBackListener<List<MResQueryCitySearchData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryCitySearchData> data) {
                // The pull-to-refresh indicator is stopped whether or not the request succeeded.
                mScrollView.onRefreshComplete();
                if (isSuccess) {
                    // A short page means there is nothing more to load. With mSize 20 and 7
                    // results, only pull-from-start remains, so pulling up to load more is
                    // disabled.
                    Mode mode = data.size() < mSize ? Mode.PULL_FROM_START : Mode.BOTH;
                    mScrollView.setMode(mode);
                    // Loading more merges the new page after the existing rows through
                    // ViewUtil.mergeList; a refresh replaces them outright.
                    List<MResQueryCitySearchData> list = isLoadMore ? ViewUtil.mergeList(mCityAdapter.getDatas(), data) : data;
                    mCityAdapter.setDatas(list);
                    // The city title is hidden when the search returned no rows.
                    mQuery.id(R.id.query_common_contrast_city_title).visibility(mCityAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                }
            }
        }));
    }

}
