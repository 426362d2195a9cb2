/*
 * Shows the user's video list in a pull-to-refresh list with ChildVideoListAdapter rows, and opens
 * the video detail when a row is tapped. initData creates the video list presenter, pull gestures
 * call its refresh and load-more methods, and it returns data through setListDatas, addListDatas
 * and onLoadComplete. Becoming visible triggers a refresh once the list view exists.
 */
package com.valrorio.app.module.mine.ui.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.listen.adapter.ChildVideoListAdapter;
import com.valrorio.app.module.mine.presenter.PtrPresenterImplVideo;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberVideoListData;
import com.valrorio.app.util.FragmentJumpUtil;

import java.util.List;

public class ListenVideoFragment extends AbsPtrFragment<MResMemberVideoListData> implements PtrView<MResMemberVideoListData> {

    /**
     * Null until initData, so the pull handlers ignore gestures that arrive before it is set.
     */
    private PtrPresenter mPtrPresenter;
    @Override
    protected QuickAdapter<MResMemberVideoListData> createListViewAdapter() {
        // The adapter is built with the usual fragment operator, which it receives at
        // construction.
        return new ChildVideoListAdapter(
                getUsualFragment()
        );
    }

    @Override
    protected void initData() {
        super.initData();
        mPtrPresenter = new PtrPresenterImplVideo(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Takes the adapter item one before the clicked position, so row 1 maps to item 0, and
        // navigates by that item's video id.
        MResMemberVideoListData itemData = (MResMemberVideoListData) getAdpater().getItem(position-1);
        if(itemData != null){
            FragmentJumpUtil.toVideoDetialFragment(
                    getUsualFragment(),
                    itemData.getVideoId()
            );
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(mPtrPresenter != null){
            mPtrPresenter.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(mPtrPresenter != null){
            mPtrPresenter.onLoadMore();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getType() {
        // Returns null, so no list type is supplied.
        return null;
    }


    @Override
    public void setListDatas(List<MResMemberVideoListData> datas) {
        // Forwards the presenter's list to the base fragment's setDatas.
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResMemberVideoListData> datas) {
        // Forwards a further page to the base fragment's addDatas.
        addDatas(datas);
    }

    @Override
    public void onLoadComplete() {
        onRefreshComplete();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts a pull-down refresh each time the fragment becomes visible, once the list view
        // exists.
        if(isVisibleToUser){
            if(getPtrListView() != null){
                new RefreshHelper(this).pullDownToRefresh();
            }

        }
    }

}
