package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.answer.intf.PraiseClickListener;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionAnswerAudioData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMoreAskListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an answered question with its follow-up question and the audio answers to that follow-up,
 * plus a praise option on the question.
 */
@SuppressLint("ValidFragment")
public class    SubAppendAnsweredFragment extends SubAnswerFragment2 {

    IPraiseManager mPraiseManager;

    public SubAppendAnsweredFragment(MineAnswerDetailFragment detailFragment,
                                     MResMemberQuestionDetailMineData questionData) {
        super(detailFragment, questionData);
    }

    @Override
    protected void initData() {
        super.initData();

        // The praise manager is bound to question-type praise for this fragment.
        mPraiseManager = IPraiseManagerFactory.getPraiseManager(this, PraiseType.kQuestion);
    }

    @Override
    protected void refreshUIData(MResMemberQuestionDetailMineData data) {
        super.refreshUIData(data);
    }

    @Override
    protected void setDetailOptions(MResMemberQuestionDetailMineData data) {
        super.setDetailOptions(data);

        AskDetailOpt options = getAskDetailOptions();
        // The options are cleared before the praise button is added, so a refresh never shows two
        // praise buttons.
        options.clearAllOpt();

        // Only an isQuestionPraised value of 1 counts as praised; any other value shows as not
        // praised.
        AskDetailOptUtils.addOptPraiseBtn(getContext(),
                options,
                data.getQuestionPraisedCount(),
                data.getIsQuestionPraised() == 1,
                new PraiseClickListener(this, data)
        );

    }

    @Override
    protected ViewGroup getAnswerRootGroup() {
        return (ViewGroup) mQuery.id(R.id.mine_ask_detail_layout_answer).getView();
    }

    @Override
    protected ViewGroup getAppendAnswerRootLayout() {
        return (ViewGroup) mQuery.id(R.id.mine_ask_detail_layout_append_answer).getView();
    }

    @Override
    protected void setAnswerItermParams(List<AnswerItem<MResMemberQuestionDetailMineData>> items) {
        super.setAnswerItermParams(items);

        // The first item shows the avatar icon, and each later item gets top padding instead. For
        // example, three items show the icon once and get padding on items 2 and 3.
        if (!ListUtils.isEmpty(items)) {
            final int count = items.size();
            for (int i=0; i<count; i++) {
                AnswerItem<MResMemberQuestionDetailMineData> item = items.get(i);
                if (i == 0) {
                    item.showImgIcon(true);
                } else {
                    item.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
                }
            }
        }
    }

    @Override
    protected void setMoreAsk(MResMemberQuestionMoreAskListData moreAskData) {
        super.setMoreAsk(moreAskData);

        // 设置追问信息
        setAppendAnswerInfo(moreAskData);
        // 设置追问回答
        addAppendAnswerItems(moreAskData);
    }

    private void setAppendAnswerInfo(MResMemberQuestionMoreAskListData askData) {
        // If either view is missing from the layout, nothing changes. Otherwise the views are made
        // visible and then hidden again only when askData is null.
        final ViewGroup rootGroup = getAppendQuestionView();
        if (rootGroup != null) {
            rootGroup.setVisibility(View.VISIBLE);
            final QuestionAppendInfo<MResMemberQuestionMoreAskListData> appendQues = getAppendQuestionInfoView();
            if (appendQues != null) {
                appendQues.setVisibility(View.VISIBLE);
                if (askData == null) {
                    rootGroup.setVisibility(View.GONE);
                    appendQues.setVisibility(View.GONE);
                } else {
                    appendQues.setDatas(askData, new QuestionAppendInfo.QuesAppendDataGetter<MResMemberQuestionMoreAskListData>() {
                        @Override
                        public QuestionAppendInfo.QuestionAppendInfoData getQuesAppendData(MResMemberQuestionMoreAskListData moreAskData) {
                            QuestionAppendInfo.QuestionAppendInfoData result = null;
                            if (moreAskData != null) {
                                result = new QuestionAppendInfo.QuestionAppendInfoData();
                                result.setStrQuesDesc(moreAskData.getQuestion());
                                // The public flag comes from the main question, not from the
                                // follow-up.
                                result.setPublick(mQuestionDetailData.getIsQuestionPublic() == 1);
                            }

                            return result;
                        }
                    });

                    AskDetailOpt opts = (AskDetailOpt) getViews(R.id.mine_ask_detail_append_options);
                    opts.setText(askData.getQuestionCreateTimeDesc());
                }
            }
        }
    }

    private ViewGroup getAppendQuestionView() {
        return (ViewGroup) mQuery.id(R.id.mine_ask_detail_layout_ask_again_detail).getView();
    }

    private QuestionAppendInfo<MResMemberQuestionMoreAskListData> getAppendQuestionInfoView() {
        return (QuestionAppendInfo<MResMemberQuestionMoreAskListData>) mQuery.id(R.id.mine_ask_append_question_info).getView();
    }

    private void addAppendAnswerItems(MResMemberQuestionMoreAskListData moreAskData) {
        final ViewGroup answerRoot = getAppendAnswerRootLayout();
        if (answerRoot != null) {
            answerRoot.setVisibility(View.VISIBLE);
            // Old items are removed before new ones are built, so refreshing does not duplicate
            // the audio answers.
            answerRoot.removeAllViews();

            // The section stays hidden when there is no follow-up or it has no audio answers.
            if (moreAskData == null || ListUtils.isEmpty(moreAskData.getAnswerAudioes())) {
                answerRoot.setVisibility(View.GONE);
            } else {
                final List<AnswerItem<MResMemberQuestionMoreAskListData>> appendAnswerItems = createAppendAnswerItems(answerRoot, moreAskData, new View.OnClickListener() {
                    @Override // 音频播放的按钮点击事件
                    public void onClick(View v) {
                        if (v instanceof AnswerItem) {
                            mCurrentItem = (AnswerItem<MResMemberQuestionDetailMineData>) v;
                            onAnswerItemClick(mCurrentItem.getAnswerItemData().getAnswerId(), mCurrentItem);
                        }
                    }
                });

                setAppendAnswerItermParams(appendAnswerItems);
            }
        }
    }

    /**
     * 创建追问回答的 items
     * @param group
     * @param moreAskData
     * @param listener
     */
    final protected List<AnswerItem<MResMemberQuestionMoreAskListData>> createAppendAnswerItems(ViewGroup group,
                                                                                                final MResMemberQuestionMoreAskListData moreAskData,
                                                                                                final View.OnClickListener listener) {
        // Builds one AnswerItem per audio, adds each to group and returns them in the same order.
        // moreAskData and its audio list must be non-null, which the caller checks.
        List<AnswerItem<MResMemberQuestionMoreAskListData>> result = new ArrayList<>();

        List<MResMemberQuestionAnswerAudioData> audios = moreAskData.getAnswerAudioes();
        final int count = audios.size();
        for (int i=0; i<count; i++) {
            final MResMemberQuestionAnswerAudioData audio = audios.get(i);

            final AnswerItem<MResMemberQuestionMoreAskListData> item = new AnswerItem<>(getContext());
            item.setDatas(moreAskData, new AnswerItem.AnswerItemDataGetter<MResMemberQuestionMoreAskListData>() {
                @Override
                public AnswerItem.AnswerItemData getAnswerItemData(MResMemberQuestionMoreAskListData data) {
                    AnswerItem.AnswerItemData result = new AnswerItem.AnswerItemData();
                    // Every item shares the follow-up's answer id, while the audio id and duration
                    // come from that item's own audio.
                    result.setAnswerId(moreAskData.getAnswerId());
                    result.setmAudioId(audio.getAudioId());
                    // The avatar is that of the main question's answerer.
                    result.setmImgUrl(mQuestionDetailData.getAnswerUserHeadImgUrl());
                    result.setmAnswerDuration(audio.getTimeLong());
                    return result;
                }
            });
            item.setPlayBtnClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is passed instead of the play button, so the caller's instanceof
                    // AnswerItem check matches.
                    listener.onClick(item);
                }
            });
            item.setOnIconClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the icon opens the profile of the main question's answerer.
                    FragmentJumpUtil.toAdviserDetailFragment(getUsualFragment(), mQuestionDetailData.getAnswerUserId());
                }
            });

            group.addView(item);

            result.add(item);
        }

        return result;
    }

    /**
     * 配置追问的 item 参数
     *
     * @param items
     */
    protected void setAppendAnswerItermParams(List<AnswerItem<MResMemberQuestionMoreAskListData>> items) {
        // Uses the same first-icon and then-padding rule as the main answer items.
        if (!ListUtils.isEmpty(items)) {
            final int count = items.size();
            for (int i=0; i<count; i++) {
                AnswerItem<MResMemberQuestionMoreAskListData> item = items.get(i);
                if (i == 0) {
                    item.showImgIcon(true);
                } else {
                    item.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
                }
            }
        }
    }

}
