/*
 * Shows a pull-to-refresh list of the user's own questions, with row content shaped by a
 * QuestionType set through setAskListType. initData creates a list presenter bound to this
 * fragment, pull gestures forward to it, and results come back through setListDatas, addListDatas
 * and onLoadComplete. A DataGetter in QuesListAdapter converts each response item into a row
 * showing the answerer, question, earlier question, price and status label. Row taps open the
 * question detail, and icon taps open the answerer's adviser page. The type must be set before the
 * adapter is created, since it is passed to the adapter's constructor.
 */
package com.valrorio.app.module.mine.ui.fragment;

import android.support.annotation.ColorRes;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.ptr.fragment.AbsPtrFragment;
import com.valrorio.app.module.common.ptr.presenter.PtrPresenter;
import com.valrorio.app.module.common.ptr.view.PtrView;
import com.valrorio.app.module.mine.adapter.OnItemIconClickEvent;
import com.valrorio.app.module.mine.presenter.PtrPresenterImplAskList;
import com.valrorio.app.module.mine.ui.QuesListAdapter;
import com.valrorio.app.module.mine.ui.question.QuestionStatus;
import com.valrorio.app.module.mine.ui.question.QuestionType;
import com.valrorio.app.module.mine.ui.widget.DataGetter;
import com.valrorio.app.module.mine.util.RefreshHelper;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListOfMineData;
import com.valrorio.app.util.FragmentJumpUtil;

import java.util.List;

/**
 * 需要设置 Type
 */
public class AskListFragment extends AbsPtrFragment<MResMemberQuestionListOfMineData> implements PtrView<MResMemberQuestionListOfMineData> {

    private int count = 0;
    /**
     * Defaults to kAsk; read once by the adapter at creation and again by getType on each call.
     */
    private QuestionType mType = QuestionType.kAsk;
    /**
     * Stays null until initData, so the pull handlers guard against gestures that arrive earlier.
     */
    private PtrPresenter mPresenter;

    /**
     * Returns this so the type can be set in a chain right after construction.
     */
    public AskListFragment setAskListType(QuestionType type){
        mType = type;
        return this;
    }

    @Override
    protected QuickAdapter<MResMemberQuestionListOfMineData> createListViewAdapter() {
        // Converts a response item into row data, and a null item yields a null row. Unlike the
        // answer list, price visibility is never changed here.
        return new QuesListAdapter<MResMemberQuestionListOfMineData>(mType)
                .setDataGetter(new DataGetter<MResMemberQuestionListOfMineData, QuesListAdapter.QuesListData>() {
                    @Override
                    public QuesListAdapter.QuesListData getData(MResMemberQuestionListOfMineData resQuesData) {
                        QuesListAdapter.QuesListData result = null;

                        if(resQuesData == null){
                            return null;
                        }
                        result = new QuesListAdapter.QuesListData();
                        result.setmImgUrl(resQuesData.getAnswerHeadImgUrl());
                        result.setmName(resQuesData.getAnswerUserName());
                        result.setQuesDesc(resQuesData.getQuestion());
                        result.setmPreQues(resQuesData.getMoreQuestion());
                        result.setmPrice(resQuesData.getPrice());
                        result.setmStatus(QuestionStatus.getQuestionStatus(resQuesData));


                        StringBuilder sBuilder = new StringBuilder();
                        // The label always begins with the creation-time description. Only status
                        // 1 adds the heard count, for example a count of 7 ending in 7; all other
                        // statuses show the time alone.
                        sBuilder.append(resQuesData.getQuestionCreateTimeDesc());
                        if((result.getmStatus() == 1)){
                            // 状态1显示聆听人数
                            sBuilder.append(String.format("　聆听%d", resQuesData.getHeardCount()));
                        }
                        result.setmLabel(sBuilder.toString());

                        return result;
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Uses the clicked position minus one, so row 1 maps to item 0, and skips navigation when
        // no item is found.
        MResMemberQuestionListOfMineData item = getItem(position-1);
        if(item != null){
            FragmentJumpUtil.toMineAskQuestionDetailFragment(
                    this,
                    item.getQuestionId()
            );
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter = new PtrPresenterImplAskList(this);
    }

    @Override
    protected void setEvent() {
        super.setEvent();

        QuickAdapter<MResMemberQuestionListOfMineData> adapter = getAdpater();
        // The icon handler is installed only on a QuesListAdapter. It always opens the adviser
        // detail for the answering user, with no expert check.
        if(adapter instanceof QuesListAdapter){
            QuesListAdapter<MResMemberQuestionListOfMineData> quesListAdpater = (QuesListAdapter)adapter;
            quesListAdpater.setOnItemIconClickListener(new OnItemIconClickEvent<MResMemberQuestionListOfMineData>() {
                @Override
                public void onIconClickEvent(View view, int pos, MResMemberQuestionListOfMineData data) {
                    FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), data.getAnswerUserId());
                }
            });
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

    /**
     * Resolves a color resource id through this fragment's Resources.
     */
    public int getColor(@ColorRes int res){
        return getResources().getColor(res);
    }

    @Override
    public String getType() {
        // Returns the configured type's string value for the PtrView contract.
        return mType.getVlaue();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void setListDatas(List<MResMemberQuestionListOfMineData> datas) {
        // Presenter callback that hands the received list to the base fragment's setDatas.
        setDatas(datas);
    }

    @Override
    public void addListDatas(List<MResMemberQuestionListOfMineData> datas) {
        // Presenter callback that hands a further page to the base fragment's addDatas.
        addDatas(datas);
    }

    @Override
    public void onLoadComplete() {
        // Stops the refresh indicator when the presenter reports that loading has ended.
        onRefreshComplete();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes whenever the fragment becomes visible, but only once the pull-to-refresh list
        // view exists; a visibility change before the view is built does nothing.
        if(isVisibleToUser){
            if(getPtrListView() != null){
                new RefreshHelper(this).pullDownToRefresh();
            }
        }
    }
}
