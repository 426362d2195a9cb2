/*
 * Shows a pull-to-refresh list of answered-question rows whose look depends on a QuestionType
 * chosen through setType. initData creates a list presenter bound to this fragment, and the
 * pull-down and pull-up gestures forward to it. The presenter then hands results back through
 * setListDatas, addListDatas and onLoadComplete, which feed the base fragment's list and end the
 * refresh. Each response item is turned into row data by a DataGetter in the adapter. setType
 * should run before the adapter is built, because the adapter receives mType when it is
 * constructed.
 */
package com.valrorio.app.module.mine.ui.fragment;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.module.mine.presenter.PtrPresenterImplAnswerList;
import com.valrorio.app.module.mine.ui.QuesListAdapter;
import com.valrorio.app.module.mine.ui.question.QuestionStatus;
import com.valrorio.app.module.mine.ui.question.QuestionType;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertListAnsweredData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 需要设置Type
 *
 */
public class AnswerListFragment extends AbsPtrFragment<MResExpertListAnsweredData> implements PtrView<MResExpertListAnsweredData>{

    /**
     * Defaults to kAsk when setType is never called; the adapter and getType both read this value.
     */
    private QuestionType mType = QuestionType.kAsk;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public AnswerListFragment setType(QuestionType type){
        mType = type;
        return this;
    }

    /**
     * Stays null until initData runs, so the pull handlers check for null and do nothing before
     * then.
     */
    private PtrPresenter mPresenter;
    @Override
    protected void initData() {
        super.initData();
        mPresenter = new PtrPresenterImplAnswerList(this);
    }

    @Override
    protected QuickAdapter<MResExpertListAnsweredData> createListViewAdapter() {
        // The DataGetter maps one response item to row data, and a null item yields a null row.
        // The label always starts with the item's creation-time description.
        return new QuesListAdapter<MResExpertListAnsweredData>(mType).setDataGetter(new DataGetter<MResExpertListAnsweredData, QuesListAdapter.QuesListData>() {
            @Nullable
            @Override
            public QuesListAdapter.QuesListData getData(MResExpertListAnsweredData detailData) {
                QuesListAdapter.QuesListData result = null;
                if(detailData != null){
                    result = new QuesListAdapter.QuesListData();
                    result.setmImgUrl(detailData.getAskerHeadImgUrl());
                    result.setmName(detailData.getAskerUserName());
                    result.setQuesDesc(detailData.getQuestion());
                    result.setmPrice(detailData.getPrice());
                    result.setmStatus(QuestionStatus.getQuestionStatus(detailData));

                    // Price is hidden for every row in a kAppen list, and for rows whose status is
                    // 4 or 5 in any list type. For example, a kAsk row with status 5 shows no
                    // price.
                    if(mType == QuestionType.kAppen || ((result.getmStatus() == 4) || result.getmStatus() == 5)){
                        // 追问列表及状态4、5不显示价格
                        result.setPriceVisiable(false);
                    }

                    // Status decides the suffix after a full-width space. With status 1 or 3 and a
                    // heard count of 12, the heard-count text ending in 12 is appended. Status 4
                    // appends a fixed text, and every other status keeps the time only.
                    StringBuilder sBuilder = new StringBuilder(detailData.getQuestionCreateTimeDesc());
                    if((result.getmStatus() == 1) || (result.getmStatus() == 3) ){
                        // 状态1、3显示聆听人数
                        sBuilder.append(String.format("　聆听%d", detailData.getHeardCount()));
                    }else if(result.getmStatus() == 4){
                        sBuilder.append("　可免费回答");
                    }
                    result.setmLabel(sBuilder.toString());
                }
                return result;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Looks up the item one position before the clicked row, so row 1 reads item 0. A null
        // item opens nothing.
        MResExpertListAnsweredData itemData = getItem(position-1);
        if(itemData != null){
            FragmentJumpUtil.toAnswerDetailFragment(
                    getUsualFragment(),
                    itemData.getQuestionId()
            );
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(mPresenter != null){
            mPresenter.onRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if(mPresenter != null){
            mPresenter.onLoadMore();
        }
    }

    @Override
    protected void setEvent() {
        super.setEvent();
        // The icon listener is attached only when the adapter is a QuesListAdapter. An asker whose
        // expert flag is 1 opens the adviser detail for that asker's id; any other value shows a
        // toast instead.
        QuickAdapter<MResExpertListAnsweredData> adapter = getAdpater();
        if(adapter instanceof QuesListAdapter) {
            QuesListAdapter<MResExpertListAnsweredData> adpter = ((QuesListAdapter<MResExpertListAnsweredData>) adapter);
            adpter.setOnItemIconClickListener(new OnItemIconClickEvent<MResExpertListAnsweredData>() {
                @Override
                public void onIconClickEvent(View view, int pos, MResExpertListAnsweredData data) {
                    if(data.getIsAskUserExpert() == 1){
                        FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAskerUserId());

                    }else{
                        showToast(getString(R.string.member_is_not_expert));
                    }
                }
            });
        }
    }

    /**
     * Exposes the configured type's string value through the PtrView contract.
     */
    @Override
    public String getType() {
        return mType.getVlaue();
    }

    /**
     * Presenter callback that passes the received list to the base fragment's setDatas.
     */
    @Override
    public void setListDatas(List<MResExpertListAnsweredData> datas) {
        setDatas(datas);
    }

    /**
     * Presenter callback that passes a further page to the base fragment's addDatas.
     */
    @Override
    public void addListDatas(List<MResExpertListAnsweredData> datas) {
        addDatas(datas);
    }

    /**
     * Ends the pull-to-refresh indicator once the presenter has finished a load.
     */
    @Override
    public void onLoadComplete() {
        onRefreshComplete();
    }
    /**
     * Each time the fragment becomes visible to the user, RefreshHelper starts a pull-down
     * refresh, so the list reloads on every tab switch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser){
            new RefreshHelper(this).pullDownToRefresh();
        }
    }
}
