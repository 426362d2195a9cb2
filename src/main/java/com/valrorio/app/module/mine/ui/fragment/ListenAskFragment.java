/*
 * Lists the questions the user has listened to in a pull-to-refresh list, using a private adapter
 * whose rows support praise and collect actions. initData creates the list presenter, pull
 * gestures call its refresh and load-more methods, and it returns data through setListDatas,
 * addListDatas and onLoadComplete. The inner adapter owns a separate ListenAskPresenter, built
 * from this fragment, that sends praise and collect requests. On success those requests update
 * both the row's button and the bound data item, so the state survives rebinding. Making the
 * fragment visible triggers a refresh once the list view exists.
 */
package com.valrorio.app.module.mine.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.mine.presenter.ListenAskPresenter;
import com.valrorio.app.module.mine.presenter.ListenAskPresenterImpl;
import com.valrorio.app.module.mine.presenter.PtrPresenterImplListen;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.CollectBtn;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberHeardQuestionListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 我倾听的问题列表
 *
 */
public class ListenAskFragment extends AbsPtrFragment<MResMemberHeardQuestionListData> implements PtrView<MResMemberHeardQuestionListData> {

    /**
     * List-loading presenter, null until initData, which is why the pull handlers check it.
     */
    private PtrPresenter mPresenter;

    @Override
    protected QuickAdapter<MResMemberHeardQuestionListData> createListViewAdapter() {
        // Passes this fragment as the view operator the adapter's own praise/collect presenter is
        // built from.
        return new AskAdviserAdapter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new PtrPresenterImplListen(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the adapter item one before the clicked position, so row 1 maps to item 0, and
        // opens that question's detail when found.
        MResMemberHeardQuestionListData itemData = (MResMemberHeardQuestionListData) getAdpater().getItem(position-1);
        if(itemData != null){
            FragmentJumpUtil.toAskQuestionDetailFragment(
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
    public void onStart() {
        super.onStart();
    }

    @Override
    public String getType() {
        // Returns null, so no list type is supplied through the PtrView contract.
        return null;
    }

    @Override
    public void setListDatas(List<MResMemberHeardQuestionListData> datas) {
        // Presenter callback forwarding the list to the base fragment's setDatas.
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResMemberHeardQuestionListData> datas) {
        // Presenter callback forwarding a further page to the base fragment's addDatas.
        addDatas(datas);
    }

    @Override
    public void onLoadComplete() {
        // Ends the refresh indicator after the presenter finishes a load.
        onRefreshComplete();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on becoming visible, but only once the pull-to-refresh list view has been
        // created.
        if(isVisibleToUser){
            if(getPtrListView() != null){
                new RefreshHelper(this).pullDownToRefresh();
            }

        }
    }

    /**
     * Binds every row with the same layout: question text, answerer info, a praise button, the
     * creation time and a collect button.
     */
    private class AskAdviserAdapter extends QuickAdapter<MResMemberHeardQuestionListData>{

        /**
         * Separate presenter used only for praise and collect requests; it shares its name with,
         * but is distinct from, the fragment's list presenter.
         */
        private ListenAskPresenter mPresenter;

        public AskAdviserAdapter(FragmentListener.UsualViewOperator operator){
            mPresenter = new ListenAskPresenterImpl(operator);
        }

        @Override
        protected int getLayoutRes(int type) {
            // Ignores the view type and always returns the same item layout.
            return R.layout.mine_listen_listen_item;
        }

        @Override
        protected void fillView(int position, View convertView, ViewGroup parent, final MResMemberHeardQuestionListData data) {
            // Caches the ViewHolder in the view's tag, so the view lookups and the creation of the
            // option buttons happen only the first time a row view is bound.
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if(holder == null){
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }

            // Both aliases point to the same holder. They exist because holder is reassigned above
            // and the anonymous listeners can only capture final variables.
            final ViewHolder praiseHolder = holder;
            final ViewHolder collectHolder = holder;

            // 问题描述
            holder.mTvQuesDesc.setText(
                    data.getQuestion()
            );

            // 回答人信息
            holder.mResponser.setBottomLineVisiable(false);
            // Maps the item to answerer head image, name and title; a null item yields null info.
            holder.mResponser.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberHeardQuestionListData>() {
                @Override
                public ResponserInfo.ResponserInfoData getResponseData(MResMemberHeardQuestionListData detailData) {
                    ResponserInfo.ResponserInfoData result = null;

                    if (detailData != null) {
                        result = new ResponserInfo.ResponserInfoData();
                        result.setmImgUrl(detailData.getAnswerHeadImgUrl());
                        result.setmName(detailData.getAnswerUserName());
                        result.setmLabel1(detailData.getAnswerUserTitle());
                    }

                    return result;
                }
            });


            // 点赞
            if(holder.mPraiseBtn != null){
                holder.mPraiseBtn.setPraisedCount(data.getPraiseCount());
                holder.mPraiseBtn.isPraised( data.getIsPraised() == 1 );
                holder.mPraiseBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Always requests a praise, never an unpraise. On success the bound item's
                        // count rises, for example from 5 to 6, and its flag becomes 1, so a
                        // recycled row rebinds with the new state. Failure changes nothing.
                        mPresenter.doPraise(data.getQuestionId(), true, new IPraiseListener() {
                            @Override
                            public void success() {
                                data.setPraiseCount(data.getPraiseCount() + 1);
                                data.setIsPraised(1);
                                praiseHolder.mPraiseBtn.praise();
                            }

                            @Override
                            public void failure() {

                            }
                        });
                    }
                });
            }

            // The option bar's text shows the creation-time description.
            holder.mOpts.setText(
                    data.getQuestionCreateTimeDesc()
            );


            if(holder.mImgCollect != null){
                holder.mImgCollect.setCollected(data.getIsCollected() == 1);
                holder.mImgCollect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Requests the opposite of the button's current state. If the item is
                        // collected, it sends false; on success the button switches and the item's
                        // flag is written back as 0. Failure leaves both unchanged.
                        mPresenter.doCollect(
                                data.getQuestionId(),
                                !collectHolder.mImgCollect.isCollected(),
                                new ICollectListener() {
                                    @Override
                                    public void success() {
                                        collectHolder.mImgCollect.switchCollectStatus();
                                        data.setIsCollected( collectHolder.mImgCollect.isCollected() ? 1 : 0 );
                                    }

                                    @Override
                                    public void failure() {

                                    }
                                }
                        );
                    }
                });
            }
        }


        /**
         * Holds one row's views. The praise and collect buttons are not in the layout but are
         * created in code inside the option bar.
         */
        private class ViewHolder {
            TextView mTvQuesDesc;
            ResponserInfo<MResMemberHeardQuestionListData> mResponser;

            OptPraiseBtn mPraiseBtn;
            AskDetailOpt mOpts;
            CollectBtn mImgCollect;

            public ViewHolder (View view){
                mTvQuesDesc = (TextView) view.findViewById(R.id.mine_listen_listen_item_ques_desc);
                mResponser = (ResponserInfo) view.findViewById(R.id.mine_listen_listen_item_responer);
                mOpts = (AskDetailOpt) view.findViewById(R.id.mine_listen_listen_item_opts);

                initOpts();
            }

            /**
             * Adds the praise button first and the collect button second to the right side of the
             * option bar. Both stay null if the bar is not found.
             */
            private void initOpts() {
                if (mOpts != null) {
                    mPraiseBtn = AskDetailOptUtils.addRightQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<OptPraiseBtn>() {
                        @Override
                        public OptPraiseBtn getView() {
                            return new OptPraiseBtn(mOpts.getContext());
                        }
                    });

                    mImgCollect = AskDetailOptUtils.addRightQuestionOpts(mOpts, new AskDetailOptUtils.ViewGetter<CollectBtn>() {
                        @Override
                        public CollectBtn getView() {
                            return new CollectBtn(mOpts.getContext());
                        }
                    });

                }
            }
        }

    }

}
