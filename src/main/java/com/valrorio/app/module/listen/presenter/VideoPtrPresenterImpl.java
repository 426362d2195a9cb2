/*
 * Backs a pull-to-refresh video list. Refresh requests the first page from offset 0 and replaces
 * the view's list. Load more requests the next page, starting at the view's current item count,
 * and appends it. Both use the same page size. Payment calls are handed to a VideoPayPresenterImpl
 * built on the same view, so listing and paying share one view operator.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.listen.view.VideoPtrView;
import com.valrorio.app.module.manager.pay.IPayListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class VideoPtrPresenterImpl implements VideoPtrPresenter {

    private VideoPayPresenter mVideoPayPresenter;
    private VideoPtrView<MResMemberVideoListData> mView;

    /**
     * Page size sent as a string with every request. For example, with 40 items shown, load more
     * asks for offset "40" and count "20".
     */
    private int size = 20;

    public VideoPtrPresenterImpl(VideoPtrView<MResMemberVideoListData> view) {
        this.mView = view;
        // The view is passed as the pay presenter's operator, so it must also be a
        // UsualViewOperator.
        mVideoPayPresenter = new VideoPayPresenterImpl(view);
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onRefresh() {
        Request.getMemberVideoListVideos("0", String.valueOf(size)
                , ListenerAdapter.createArrayListener(MResMemberVideoListData.class
                , new UsualDataBackListener<List<MResMemberVideoListData>>(mView, true, false, false) {

                    @Override
                    protected void onComplete(boolean success, List<MResMemberVideoListData> data) {
                        // On failure the view's current list is left untouched.
                        if(success){
                            mView.setListDatas(data);
                        }
                    }
                }));
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onLoadMore() {
        // The offset is read from the view when the request is made, so it reflects only the items
        // already added.
        Request.getMemberVideoListVideos(String.valueOf(mView.getListSize()), String.valueOf(size)
                , ListenerAdapter.createArrayListener(MResMemberVideoListData.class
                        , new UsualDataBackListener<List<MResMemberVideoListData>>(mView, true, false, false) {

                    @Override
                    protected void onComplete(boolean success, List<MResMemberVideoListData> data) {
                        if(success){
                            // Appends to the existing list, unlike onRefresh, which replaces it.
                            mView.addListDatas(data);
                        }
                    }
                }));
    }

    @Override
    public void toPayVideo(long videoId, IPayListener l) {
        mVideoPayPresenter.toPayVideo(videoId, l);
    }

}
