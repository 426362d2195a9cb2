/*
 * Reuses the generic search-history screen, but reads, saves and clears the query module's own
 * stored history. A chosen keyword opens the query search result screen at the tab index this
 * screen was started with.
 */
package com.valrorio.app.module.query.ui;

import com.valrorio.app.module.find.data.SearchHistoryData;
import com.valrorio.app.module.find.ui.FindSearchHistoryFragment;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.StorageUtil;

import java.util.List;

public class QuerySearchHistoryFragment extends FindSearchHistoryFragment {

    private int mIndex;

    @Override
    protected void initData() {
        super.initData();
        IntentUtil intentUtil = new IntentUtil(getIntent());
        // Defaults to 0, the college tab, when the extra is absent; the value is passed on
        // unchanged in jumpToSearchResult.
        mIndex = intentUtil.getInt(QuerySearchResultFragment.DEFAULT_INDEX, 0);
    }

    @Override
    protected List<SearchHistoryData> getSearchListData() {
        return StorageUtil.getZybSearchHistoryDatas();
    }

    @Override
    protected void saveSearchListData(List<SearchHistoryData> datas) {
        StorageUtil.saveSearchZybHistory(datas);
    }

    @Override
    protected void clearSearchHistoryList() {
        // Clearing is done by saving null as the history list.
        StorageUtil.saveSearchZybHistory(null);
    }

    @Override
    protected void jumpToSearchResult(String keyWords) {
        FragmentJumpUtil.toQuerySearchResult(getUsualFragment(), keyWords, mIndex);
    }

}
