/*
 * Shows paged major search results inside the inherited major contrast list. It hides the original
 * contrast button and shows a second one that opens the contrast list with argument 1. It also
 * replaces the list request with a major search for the stored keys and the paging values. Each
 * response stops the refresh indicator. On success it replaces or appends the adapter rows, and it
 * leaves pull-up loading on only after a full page.
 */
package com.valrorio.app.module.query.ui.search_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.contrast_sub_ui.QueryMajorContrastListFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryProfData;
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
public class QueryMajorSearchListFragment extends QueryMajorContrastListFragment {

    private static final String STATE_SEARCH_KEYS = "searchKeys";

    /**
     * Empty unless supplied by the constructor or restored on recreation.
     */
    private String mSearchKeys = "";

    public QueryMajorSearchListFragment() {
    }

    public QueryMajorSearchListFragment(String searchKeys) {
        mSearchKeys = searchKeys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored only when the system recreates the fragment; a new instance keeps its
        // constructor value.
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
                FragmentJumpUtil.toContrastList(getUsualFragment(), 1);
            }
        });
    }

    @Override
    protected void requestDataList(boolean isLoadMore) {
        requestProfSearch(isLoadMore);
    }

    private void requestProfSearch(final boolean isLoadMore) {
        // The next page starts after the rows already loaded. With 10 shown, loading more sends
        // start "10"; a refresh sends "0".
        String start = isLoadMore ? "" + mMajorAdapter.getCount() : "0";
        String size = "" + mSize;

        Request.getQueryProfSearch(mSearchKeys, start, size, ListenerAdapter.createArrayListener(MResQueryProfData.class, new UsualDataBackListener<List<MResQueryProfData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryProfData> data) {
                // The indicator is stopped before the result is checked, so a failed request does
                // not leave it spinning.
                mScrollView.onRefreshComplete();
                if (isSuccess) {
                    // Fewer than mSize results means the last page has arrived, so only
                    // pull-from-start stays enabled.
                    Mode mode = data.size() < mSize ? Mode.PULL_FROM_START : Mode.BOTH;
                    mScrollView.setMode(mode);

                    // Loading more merges the new page into the current list through
                    // ViewUtil.mergeList; a refresh shows only the new page.
                    List<MResQueryProfData> list = isLoadMore ? ViewUtil.mergeList(mMajorAdapter.getDatas(), data) : data;
                    mMajorAdapter.setDatas(list);
                }
            }
        }));
    }

}
