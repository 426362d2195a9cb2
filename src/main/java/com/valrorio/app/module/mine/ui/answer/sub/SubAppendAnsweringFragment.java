package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.view.View;

import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMoreAskListData;
import com.valrorio.app.util.ListUtils;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 问题在回答中
 *
 */
@SuppressLint("ValidFragment")
public class SubAppendAnsweringFragment extends SubAnswerFragment1 {

    /**
     * The latest follow-up shown. It stays null until one is set, and answerQuestion uses it to
     * choose which question id to answer.
     */
    private MResMemberQuestionMoreAskListData mMoreAskData;

    public SubAppendAnsweringFragment(MineAnswerDetailFragment detailFragment,
                                      MResMemberQuestionDetailMineData questionData) {
        super(detailFragment, questionData);
    }

    @Override
    protected void initView() {
        super.initView();

        // Visible by default; it is hidden only when the latest follow-up is null.
        getMoreAskRootLayout().setVisibility(View.VISIBLE);
        // The record hint is hidden here, although setRecordDesc still fills in its text.
        setViewVisiable(false, R.id.mine_answer_record_desc);
    }

    @Override
    protected void refreshUIData(MResMemberQuestionDetailMineData data) {
        super.refreshUIData(data);

        // The right arrow is drawn after the refresh because tapping the question opens the
        // follow-up answer screen.
        setMoreAskList(data.getMoreAskList());

        getQuestionInfo().drawRightArrow();
    }

    @Override
    protected void setRecordDesc(MResMemberQuestionDetailMineData data) {
        StringBuilder sBuilder = new StringBuilder();
        // This fixed text replaces the base description, and the data is not used.
        sBuilder.append("最多可录制3分钟。");
        setViewText(sBuilder.toString(), new int[] {
                R.id.mine_answer_record_desc,
        });
    }

    private void setMoreAskList(List<MResMemberQuestionMoreAskListData> moreAskList) {
        if (!ListUtils.isEmpty(moreAskList)) {
            // Only the last follow-up in the list is shown. A null or empty list leaves the layout
            // unchanged.
            final MResMemberQuestionMoreAskListData moreAskData = moreAskList.get(moreAskList.size()-1);
            setMoreAskQuestion(moreAskData);
        }
    }

    private void setMoreAskQuestion(MResMemberQuestionMoreAskListData askData) {
        if (askData == null) {
            getMoreAskRootLayout().setVisibility(View.GONE);
        } else {
            mMoreAskData = askData;

            final QuestionAppendInfo<MResMemberQuestionMoreAskListData> appendInfo = getQuestionAppendView();
            appendInfo.setDatas(askData, new QuestionAppendInfo.QuesAppendDataGetter<MResMemberQuestionMoreAskListData>() {
                @Override
                public QuestionAppendInfo.QuestionAppendInfoData getQuesAppendData(MResMemberQuestionMoreAskListData moreAskData) {
                    QuestionAppendInfo.QuestionAppendInfoData result = null;
                    if (moreAskData != null) {
                        result = new QuestionAppendInfo.QuestionAppendInfoData();
                        result.setStrQuesDesc(moreAskData.getQuestion());
                        result.setPublick(mQuestionDetailData.getIsQuestionPublic() == 1);
                    }

                    return result;
                }
            });

            AskDetailOpt opts = (AskDetailOpt) getViews(R.id.mine_ask_detail_append_options);
            opts.setText(askData.getQuestionCreateTimeDesc());
        }
    }


    private View getMoreAskRootLayout() {
        return mQuery.id(R.id.mine_ask_detail_layout_ask_again_detail).getView();
    }

    private QuestionAppendInfo<MResMemberQuestionMoreAskListData> getQuestionAppendView() {
        return (QuestionAppendInfo) mQuery.id(R.id.mine_ask_append_question_info).getView();
    }

    @Override
    protected void setEvent() {
        super.setEvent();

        getQuestionInfo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回答追问信息
                AbsAnswerSubFragment fragment = addSubFragment(SubAppendWaitFragment.class);
                // The new sub-fragment receives the same suggested questions as this one.
                fragment.setSuggestQuestions(mSuggestQuestions);
            }
        });
    }

    @Override
    protected void answerQuestion(long timeLong, String filePath, OperatorListener l) {
        long quesId = mQuestionDetailData.getQuestionId();
        // An answer goes to the follow-up's question id when a follow-up was loaded, and otherwise
        // to the main question.
        if (mMoreAskData != null) {
            quesId = mMoreAskData.getQuestionId();
        }
        answerQuestion(quesId, timeLong, filePath, l);
    }

}
