/*
 * Contract for a screen that shows a paged list of advisers. The presenter reads the
 * pull-to-refresh count and the current adapter items, delivers each page, reports a successful
 * follow, sets the refresh mode and stops refreshing.
 */
package com.valrorio.app.module.find.view;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;

import java.util.List;

public interface FindAdviserListView extends FragmentListener.UsualViewOperator {
    int getPtrCount();
    List<MResMemberExpertListData> getAdapterDatas();
    void onGetAdviserListSuccess(List<MResMemberExpertListData> datas, boolean clear);
    void onConcernSuccess();

    void setPtrMode(PullToRefreshBase.Mode mode);

    void stopRefresh();
}
