/*
 * Shows paged college search results inside the inherited college contrast list. It hides the
 * original contrast button and shows a second one that opens the contrast list with argument 0. It
 * also replaces the list request with a college search for the stored keys, sent with a run of
 * fixed "0" arguments. The response stops the refresh indicator and then, on success, replaces or
 * appends the adapter data. The pull mode is set from the page size.
 */
package com.valrorio.app.module.query.ui.search_sub_ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.ui.contrast_sub_ui.QueryCollegeContrastListFragment;
import com.valrorio.app.modules.ask.data.response.mobile.MResQuerySchoolSearchData;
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
public class QueryCollegeSearchListFragment extends QueryCollegeContrastListFragment {

    private static final String STATE_SEARCH_KEYS = "searchKeys";

    /**
     * Empty unless set by the constructor or restored from saved state.
     */
    private String mSearchKeys = "";

    public QueryCollegeSearchListFragment() {
    }

    public QueryCollegeSearchListFragment(String searchKeys) {
        mSearchKeys = searchKeys;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only restored when the fragment is recreated; otherwise the constructor value stands.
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
                FragmentJumpUtil.toContrastList(getUsualFragment(), 0);
            }
        });
    }

    @Override
    protected void requestDataList(boolean isLoadMore) {
        requestSchoolSearch(isLoadMore);
    }

    private void requestSchoolSearch(final boolean isLoadMore) {
        // The offset is the current adapter row count when loading more, or "0" on refresh. For
        // example, 40 rows shown means the next page starts at "40".
        String start = isLoadMore ? "" + mCollegeAdapter.getCount() : "0";
        String size = "" + mSize;
        String keys = mSearchKeys;

        // The listener is built before the request so the long argument list below stays readable.
        // isLoadMore is final so this callback can read it.
        UsualDataBackListener listener = new UsualDataBackListener<List<MResQuerySchoolSearchData>>(this) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQuerySchoolSearchData> data) {
                // The refresh indicator stops on both success and failure.
                mScrollView.onRefreshComplete();
                if (isSuccess) {
                    // A page shorter than mSize turns off pull-up loading. With mSize 20 and 20
                    // results, both directions stay enabled.
                    Mode mode = data.size() < mSize ? Mode.PULL_FROM_START : Mode.BOTH;
                    mScrollView.setMode(mode);

                    // Loading more appends to the existing rows through ViewUtil.mergeList; a
                    // refresh replaces them.
                    List<MResQuerySchoolSearchData> list = isLoadMore ? ViewUtil.mergeList(mCollegeAdapter.getDatas(), data) : data;
                    mCollegeAdapter.setDatas(list);
                }
            }
        };

        Request.getQuerySchoolSearch(
                keys, "0", "0", "0", "0", "0",
                "0", "0", "0", "0", "0",
                "0", "0", start, size,
                ListenerAdapter.createArrayListener(MResQuerySchoolSearchData.class, listener));
    }

}
