/*
 * Shows one question's detail screen: the asker's block, a line with the create time and listen
 * count, the answerer's block with a follow button, and a list of recommended questions. The
 * question id from the intent is passed to the presenter by reloadData, and the presenter answers
 * through setQuestionDetailData and setSuggestQuestion, which fill the bound views and the list
 * adapter. The detail object last delivered is kept in a field for getData, and the click handlers
 * capture it. Subclasses choose the presenter through createQuestionDetailPresenter and can
 * override the title, showSubView and each fill step. Pull-to-refresh and login events reload the
 * same id.
 */
package com.valrorio.app.module.mine.ui.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valrorio.app.module.common.adapter.QuickAdapter;
import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.login.business.LoginModel;
import com.valrorio.app.module.login.data.UserLoginData;
import com.valrorio.app.module.manager.collect.ICollectListener;
import com.valrorio.app.module.mine.adapter.SuggestQuestionAdapter;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenter;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenterAskImpl;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenterEmpty;
import com.valrorio.app.module.mine.presenter.QuestionDetailPresenterImpl;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.module.mine.view.QuestionDetailView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.IntentUtil;
import com.valrorio.app.util.event.DataEvent;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 问题详情界面
 */

public abstract class QuestionDetailFragment extends BaseFragment implements QuestionDetailView<MResMemberQuestionDetailData> {
    /**
     * Intent extra key for the question id; handleIntentData reads it as a long.
     */
    public static final String DATA_QUESTION_ID = "questionId";
    @BindView(R.id.mine_ask_detail_scroll_view) PullToRefreshScrollView mPtrScrollV;
    @BindView(R.id.mine_adk_suggest_listen_list) ListView mLvSuggessListen;
    @BindView(R.id.mine_ask_detail_question_info) protected QuestionInfo<MResMemberQuestionDetailData> mQuestionView;

    /**
     * Drives loading for qid; it is built by createQuestionDetailPresenter in initData, and
     * reloadData does nothing while it is still null.
     */
    protected QuestionDetailPresenter mQuestionPresenter;

    @Override
    public final int getLayoutId() {
        return R.layout.mine_ask_detail_fragment;
    }

    @Override
    protected final boolean hasTitleView() {
        return true;
    }

    @Override
    protected void configTitleValues(TitleView title) {
        super.configTitleValues(title);
        title.setTitleText(getFragmentTitle());
    }

    protected String getFragmentTitle() {
        return "问题详情";
    }

    @Override
    protected TitleView initTitleView() {
        return (TitleView)getView().findViewById(R.id.common_title);
    }

    /**
     * Question id to load; it falls back to the default 0 passed to IntentUtil when the extra is
     * absent, and that 0 is still sent to the presenter.
     */
    long qid;

    @Override
    protected void handleIntentData(Intent intent) {
        super.handleIntentData(intent);
        qid  = new IntentUtil(intent).getLong(DATA_QUESTION_ID, 0);
    }

    @Override
    protected void initData() {
        // The main presenter comes from an overridable factory, while the follow action always
        // goes through a separate QuestionDetailPresenterAskImpl built with this view.
        mQuestionPresenter = createQuestionDetailPresenter();
        mQuestionPresetnerImpl = new QuestionDetailPresenterAskImpl(this);
        // initView attaches this adapter to the list, and setSuggestQuestion and the item click
        // handler read it, so all of them rely on it being set here.
        mAdapter = new SuggestQuestionAdapter();
        reloadData();
    }

    /**
     * The default factory returns QuestionDetailPresenterEmpty; subclasses override it to choose
     * the presenter that reloadData drives.
     */
    protected QuestionDetailPresenter createQuestionDetailPresenter() {
        return new QuestionDetailPresenterEmpty();
    }

    @Override
    protected void initView() {
        mLvSuggessListen.setAdapter(mAdapter);
        setViewText("推荐聆听", R.id.mine_ask_detail_suggest_question_header, R.id.common_header_tv_title);
    }

    @Override
    protected void setEvent() {
        // Pulling the scroll view reloads the same qid; setSubViewData calls onRefreshComplete
        // when data arrives, which ends the refresh indicator.
        mPtrScrollV.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                reloadData();
            }
        });
        mLvSuggessListen.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item is skipped; otherwise the tapped recommendation opens another detail
                // screen for its own question id.
                MResMemberQuestionRecommendData qData = mAdapter.getItem(position);
                if (qData != null) {
                    toQuestionDetail(qData.getQuestionId());
                }
            }
        });
    }

    /**
     * Answerer block; getResponseView and getQuestionView let subclasses reach the bound widgets.
     */
    @BindView(R.id.mine_ask_detail_response_info) protected ResponserInfo<MResMemberQuestionDetailData> mResponseView;

    protected ResponserInfo<MResMemberQuestionDetailData> getResponseView() {
        return mResponseView;
    }

    protected QuestionInfo<MResMemberQuestionDetailData> getQuestionView() {
        return mQuestionView;
    }

    /**
     * Called from initData, from pull-to-refresh and from both login events, always with the same
     * qid.
     */
    protected void reloadData() {
        if (null != mQuestionPresenter) {
            mQuestionPresenter.loadData(qid);
        }
    }

    /**
     * Last detail data from the presenter, stored by setSubViewData and returned by getData.
     */
    MResMemberQuestionDetailData t;

    @Override
    public final  void setQuestionDetailData(MResMemberQuestionDetailData t) {
        showSubView(t);
        setSubViewData(t);
    }

    protected void showSubView(MResMemberQuestionDetailData t) {}

    protected void setSubViewData(MResMemberQuestionDetailData t) {
        // Stops the pull-to-refresh indicator on every delivery, including the first load.
        mPtrScrollV.onRefreshComplete();
        this.t = t;
        setQuestionData(t);
        setQuestionViewEvent(t);
        setQuestionOptions(t, mQuesOpts);
        setResponserData(t);
    }

    protected void setQuestionData(final MResMemberQuestionDetailData t) {
        // The getter converts the detail object through parseToQuestionData, so a subclass changes
        // what the question block shows by overriding that method.
        mQuestionView.setData(t, new QuestionInfo.QuestionDataGetter<MResMemberQuestionDetailData>() {
            @Override
            public QuestionInfo.QuestionInfoData getQuestionData(MResMemberQuestionDetailData detailData) {
                return parseToQuestionData(detailData);
            }
        });
    }

    protected QuestionInfo.QuestionInfoData parseToQuestionData(MResMemberQuestionDetailData detailData) {
        QuestionInfo.QuestionInfoData quesData = new QuestionInfo.QuestionInfoData();
        quesData.setmImgUrl(detailData.getAskerUserHeadImgUrl());
        quesData.setmName(detailData.getAskerUserName());
        // The price is shown as its plain String.valueOf text, with no currency formatting added
        // here.
        quesData.setmPrice(String.valueOf(detailData.getQuestionPrice()));
        quesData.setmQuestioin(detailData.getQuestion());
        return quesData;
    }

    protected void setQuestionViewEvent(final MResMemberQuestionDetailData t) {
        mQuestionView.setOnIconClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the asker's icon opens the adviser page only when the expert flag equals
                // 1; any other value shows a toast instead.
                if (t.getIsAskUserExpert() == 1) {
                    toAdviserDetail(t.getAskerUserId());
                } else {
                    showToast(getString(R.string.member_is_not_expert));
                }
            }
        });
    }

    @BindView(R.id.mine_ask_detail_options) AskDetailOpt mQuesOpts;

    protected void setQuestionOptions(MResMemberQuestionDetailData t, AskDetailOpt opt) {
        addQuestionOptionLabel(t, mQuesOpts);
    }

    protected void addQuestionOptionLabel(MResMemberQuestionDetailData detailData, AskDetailOpt mQuesOpts) {
        // The options widget is cleared first, so each delivery starts from an empty widget.
        mQuesOpts.clearAllOpt();
        StringBuilder sBuilder = new StringBuilder();
        // Joins the create-time description and the heard count with a tab; with a count of 12 the
        // text ends in a tab followed by "12听过".
        sBuilder.append(detailData.getQuestionCreateTimeDesc()).append("\t")
                .append(String.format("%d听过", detailData.getQuestionHeardCount()));
        mQuesOpts.setText(sBuilder.toString());
    }

    /**
     * Adapter for the recommended questions; the click handler reads items back from it by list
     * position.
     */
    QuickAdapter<MResMemberQuestionRecommendData> mAdapter;
    protected void setResponserData(final MResMemberQuestionDetailData t) {
        mResponseView.setData(t, new ResponserInfo.ResponseInfoDataGetter<MResMemberQuestionDetailData>() {
            @Override
            public ResponserInfo.ResponserInfoData getResponseData(MResMemberQuestionDetailData detailData) {
                ResponserInfo.ResponserInfoData responserData = new ResponserInfo.ResponserInfoData();
                responserData.setmImgUrl(detailData.getAnswerUserHeadImgUrl());
                responserData.setmName(detailData.getAnswerUserName());
                responserData.setmLabel1(detailData.getAnswerUserTitle());
                // The second label combines follower and answer counts, e.g. 30 followers and 8
                // answers give "30人关注.8条回答".
                responserData.setmLabel2(String.format("%d人关注.%d条回答", detailData.getAnswerUserConcernedCount(), detailData.getAnswerUserAnswerCount()));

                // 回答者是当前用户时不显示关注按钮
                UserLoginData userData = LoginModel.getInstance().getUserLogin();
                // The current user's id is compared with the answerer's user id. When no user is
                // logged in, the else branch applies.
                if (userData != null && userData.getUserId() == detailData.getAnswerUserId()) {
                    responserData.setShowFollow(false);
                } else {
                    // For any other user, or with no login, the follow button shows only while the
                    // concern flag is not 1, and followed is true only when it is 1.
                    responserData.setFollowed(detailData.getIsConcernAnswerUser() == 1);
                    responserData.setShowFollow(detailData.getIsConcernAnswerUser() != 1);
                }
                return responserData;
            }
        });

        // Handlers are attached after the data is set, and they capture this same detail object.
        setResponseViewEvent(mResponseView, t);
    }

    protected void setResponseViewEvent(ResponserInfo<MResMemberQuestionDetailData> response, final MResMemberQuestionDetailData t) {
        // With no view or no data, no listeners are attached.
        if (response == null || t == null) {
            return;
        }

        mResponseView.setOnFollowClickListener(new ResponserInfo.OnFollowClickListener() {
            @Override
            public void onFollowClickListener(boolean followed) {
                //关注
                mQuestionPresetnerImpl.doCollectExpert(t.getAnswerUserId(), true, new ICollectListener() {
                    @Override
                    public void success() {
                        mResponseView.switchFollowStatus();
                        mResponseView.getFollowBtn().setVisibility(View.GONE);
                    }

                    @Override
                    public void failure() {

                    }
                });
            }
        });
        // Tapping anywhere on the answerer block opens that answerer's adviser page.
        mResponseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (t != null) {
                    toAdviserDetail(t.getAnswerUserId());
                }
            }
        });
    }

    public MResMemberQuestionDetailData getData() {
        return t;
    }

    @Override
    public void setSuggestQuestion(List<MResMemberQuestionRecommendData> questions) {
        // Replaces the recommended list with the presenter's results.
        mAdapter.setDatas(questions);
    }

    protected QuestionDetailPresenterImpl mQuestionPresetnerImpl;

    /**
     * Reloads on login, so per-user fields such as the follow state and the hidden button on one's
     * own answer are computed again.
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginEvent event) {
        reloadData();
    }

    /**
     * A login-invalid event also reloads, so the screen shows the data for the logged-out state.
     */
    @Subscribe
    public void onEvent(DataEvent.OnLoginInvaildEvent event) {
        reloadData();
    }

    /**
     * Navigation goes through FragmentJumpUtil with the fragment from getUsualFragment; subclasses
     * may override either target.
     */
    protected void toAdviserDetail(long id) {
        FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), id);
    }

    protected void toQuestionDetail(long questionId) {
        FragmentJumpUtil.toAskQuestionDetailFragment(getUsualFragment(), questionId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
