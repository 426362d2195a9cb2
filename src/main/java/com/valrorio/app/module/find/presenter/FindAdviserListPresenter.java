/*
 * Presenter for a paged list of advisers, which can be fetched by class, by collection or by rank
 * type, and which can also follow (concern) an adviser. Each fetch passes its request to the model
 * together with a DataBackListenerHelper callback. That helper is built with the isLoadMore flag
 * and gets the view as its second argument. When a page arrives, the callback sets the
 * pull-to-refresh mode, ends the refresh animation and hands the rows to the view. The view field
 * is set once in the constructor, and every callback reads it.
 */
package com.valrorio.app.module.find.presenter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.find.model.FindAdviserListModel;
import com.valrorio.app.module.find.model.impl.FindAdviserListModelImpl;
import com.valrorio.app.module.find.view.FindAdviserListView;
import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByClassData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByCollectionData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByRankData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;
import com.valrorio.app.util.DataBackListenerHelper;
import com.valrorio.app.util.ViewUtil;

import java.util.List;

/**
 * 包名： com.valrorio.app.module.find.presenter
 * 描述： 发现列表 -> 顾问列表 P层
 */
public class FindAdviserListPresenter {

    /**
     * The screen being driven. Set once in the constructor and used by every callback below.
     */
    private FindAdviserListView mFindAdviserListView;
    /**
     * Always the FindAdviserListModelImpl built in the constructor, so no other model can be
     * supplied.
     */
    private FindAdviserListModel mFindAdviserListModel;

    public FindAdviserListPresenter(FindAdviserListView findAdviserListView) {
        this.mFindAdviserListView = findAdviserListView;
        this.mFindAdviserListModel = new FindAdviserListModelImpl();
    }

    /** 根据分类ID获取顾问列表 */
    public void requestAdviserList(final MReqMemberExpertListByClassData reqData, final boolean isLoadMore) {
        // The anonymous listener captures reqData and isLoadMore. That is why both are declared
        // final in the signature.
        mFindAdviserListModel.requestAdviserList(reqData, new DataBackListenerHelper(new DataBackListenerHelper.OnListDataBackListener<List<MResMemberExpertListData>>() {
            @Override
            public void onRefreshData(List<MResMemberExpertListData> data) {
                // A short page means there is nothing more to load, so pull-up is turned off. For
                // example, with getSize() of 10, a page of 7 rows gives PULL_FROM_START only,
                // while a page of exactly 10 keeps BOTH so the user can pull up for the next page.
                PullToRefreshBase.Mode ptrMode  = (data.size() < reqData.getSize()) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                mFindAdviserListView.setPtrMode(ptrMode);
                mFindAdviserListView.stopRefresh();
                mFindAdviserListView.onGetAdviserListSuccess(data, isLoadMore);
            }

            @Override
            public void onLoadMoreData(List<MResMemberExpertListData> data) {
                PullToRefreshBase.Mode ptrMode  = (data.size() < reqData.getSize()) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                mFindAdviserListView.setPtrMode(ptrMode);
                mFindAdviserListView.stopRefresh();
                // The new rows are merged into the adapter's backing list before the view is told
                // about them.
                ViewUtil.mergeList(mFindAdviserListView.getAdapterDatas(), data);
                mFindAdviserListView.onGetAdviserListSuccess(data, isLoadMore);
            }
        }).createOnListDataBackListener(isLoadMore), mFindAdviserListView);
    }

    /** 根据合集ID获取顾问列表 */
    public void requestAdviserList(final MReqMemberExpertListByCollectionData reqData, final boolean isLoadMore) {
        // Same flow as the by-class overload. Only the request type sent to the model differs.
        mFindAdviserListModel.requestAdviserList(reqData, new DataBackListenerHelper(new DataBackListenerHelper.OnListDataBackListener<List<MResMemberExpertListData>>() {
            @Override
            public void onRefreshData(List<MResMemberExpertListData> data) {
                // Same page-size test as above: fewer rows than requested disables pull-up.
                PullToRefreshBase.Mode ptrMode  = (data.size() < reqData.getSize()) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                mFindAdviserListView.setPtrMode(ptrMode);
                mFindAdviserListView.stopRefresh();
                mFindAdviserListView.onGetAdviserListSuccess(data, isLoadMore);
            }

            @Override
            public void onLoadMoreData(List<MResMemberExpertListData> data) {
                PullToRefreshBase.Mode ptrMode  = (data.size() < reqData.getSize()) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                mFindAdviserListView.setPtrMode(ptrMode);
                mFindAdviserListView.stopRefresh();
                ViewUtil.mergeList(mFindAdviserListView.getAdapterDatas(), data);
                mFindAdviserListView.onGetAdviserListSuccess(data, isLoadMore);
            }
        }).createOnListDataBackListener(isLoadMore), mFindAdviserListView);
    }

    /** 根据排行榜类型ID获取顾问列表 */
    public void requestAdviserList(final MReqMemberExpertListByRankData reqData, final boolean isLoadMore) {
        // Same flow again, this time keyed by rank type.
        mFindAdviserListModel.requestAdviserList(reqData, new DataBackListenerHelper(new DataBackListenerHelper.OnListDataBackListener<List<MResMemberExpertListData>>() {
            @Override
            public void onRefreshData(List<MResMemberExpertListData> data) {
                // Same page-size test as above: fewer rows than requested disables pull-up.
                PullToRefreshBase.Mode ptrMode  = (data.size() < reqData.getSize()) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                mFindAdviserListView.setPtrMode(ptrMode);
                mFindAdviserListView.stopRefresh();
                mFindAdviserListView.onGetAdviserListSuccess(data, isLoadMore);
            }

            @Override
            public void onLoadMoreData(List<MResMemberExpertListData> data) {
                PullToRefreshBase.Mode ptrMode  = (data.size() < reqData.getSize()) ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH;
                mFindAdviserListView.setPtrMode(ptrMode);
                mFindAdviserListView.stopRefresh();
                ViewUtil.mergeList(mFindAdviserListView.getAdapterDatas(), data);
                mFindAdviserListView.onGetAdviserListSuccess(data, isLoadMore);
            }
        }).createOnListDataBackListener(isLoadMore), mFindAdviserListView);
    }

    /** 关注 */
    public void concernAdviser(final MReqMemberExpertConcernData reqData, final OperatorListener l) {
        // The callback ignores the payload. Only the success signal is used.
        mFindAdviserListModel.requestConcernAdviser(reqData, new DataBackListenerHelper<>(new DataBackListenerHelper.OnObjectDataBackListener() {
            @Override
            public void onSuccess(Object data) {
                // The caller's listener is optional. When it is null, the view is still notified.
                if (l != null) {
                    l.success();
                }

                // Runs after the caller's listener, on every success.
                mFindAdviserListView.onConcernSuccess();
            }
        }).createOnObjectDataBackListener(), mFindAdviserListView);
    }
}
