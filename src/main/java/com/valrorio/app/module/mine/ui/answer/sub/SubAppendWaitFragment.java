/*
 * Shows the "waiting for answer" state of a follow-up question inside the answer detail screen,
 * building on the parent's layout, data and shared fields such as mQuery, mAdapter and
 * mQuestionDetailData. The answer button swaps in the answering sub-screen, and the settings
 * button opens the profile screen. When the parent delivers follow-up data through setMoreAsk,
 * setAppendAnswerInfo fills the follow-up block, or hides it when that data is null. The class
 * also adjusts the spacing of the answer items and replaces the detail options with a single
 * praise button.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.androidquery.AQuery;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.answer.intf.PraiseClickListener;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.module.mine.ui.widget.QuestionAppendInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionMoreAskListData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.TimerFormatHelper;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 我的回答 - 追问 - 待回答
 */
@SuppressLint("ValidFragment")
public class SubAppendWaitFragment extends SubAnswerFragment2 {

	/**
	 * Both arguments go to the parent unchanged; the parent holds the host detail fragment and the
	 * question data.
	 */
	public SubAppendWaitFragment(MineAnswerDetailFragment answerDetailFragment, MResMemberQuestionDetailMineData userQuestionDetailData) {
		super(answerDetailFragment, userQuestionDetailData);
	}

	@Override
	protected void initView() {
		super.initView();

		// These two visibility calls run after super.initView(), so they take precedence over
		// anything the parent set for the same views.
		setViewVisiable(true, R.id.mine_answer_detail_sub_layout_refused);
		setViewVisiable(true, R.id.mine_answer_detail_layout_answer);
	}

	@Override
    protected void refreshUIData(MResMemberQuestionDetailMineData userQuestionDetailData) {
        // The parent refresh runs first, and only then is the bottom suggestion list reloaded from
        // mSuggestQuestions, which is read after super returns.
        super.refreshUIData(userQuestionDetailData);
        
        // 更新底部建议
        mAdapter.setDatas(mSuggestQuestions);
    }

    @Override
    protected void setEvent() {
    	super.setEvent();

    	// The AQuery is built on the fragment's root view, so setEvent must run after the view
    	// exists.
    	AQuery aQuery = new AQuery(getView());

    	((AQuery)aQuery.id(R.id.mine_answer_detail_btn_answer)).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The answering sub-screen is added by class, replacing this waiting state as the
				// visible step.
				addSubFragment(SubAppendAnsweringFragment.class);
			}
		});

    	((AQuery)aQuery.id(R.id.mine_answer_detail_btn_append_setting)).clicked(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// The profile screen is opened from getUsualFragment(), the host fragment used for
				// navigation.
				FragmentJumpUtil.toMineProfileFragment(getUsualFragment());
			}
		});
    }

	@Override
	protected void setMoreAsk(MResMemberQuestionMoreAskListData moreData) {
		super.setMoreAsk(moreData);

		// The parent handles the follow-up data first; the same object then drives the follow-up
		// block, including the null case that hides it.
		setAppendAnswerInfo(moreData);
	}

	/**
	 * Both the container and the info view are looked up, and nothing more happens when either is
	 * missing. Both are made visible first and then hidden for null data, so a null from a later
	 * load hides a block that an earlier load had shown.
	 */
	private void setAppendAnswerInfo(MResMemberQuestionMoreAskListData moreDetailData) {
		ViewGroup appendQuestionView = getAppendQuestionView();

		if (appendQuestionView != null) {
				appendQuestionView.setVisibility(View.VISIBLE);
				QuestionAppendInfo<MResMemberQuestionMoreAskListData> questionAppendInfoView = getAppendQuestionInfoView();

			if (questionAppendInfoView != null) {
				questionAppendInfoView.setVisibility(View.VISIBLE);

				if (moreDetailData == null) {
					appendQuestionView.setVisibility(View.GONE);
					questionAppendInfoView.setVisibility(View.GONE);
				} else {
					// The getter turns the follow-up into display data: question text from the
					// follow-up, and the public flag from the parent question; a null input gives
					// null.
					questionAppendInfoView.setDatas(
							moreDetailData,
							new QuestionAppendInfo.QuesAppendDataGetter<MResMemberQuestionMoreAskListData>() {

								@Override
								public QuestionAppendInfo.QuestionAppendInfoData getQuesAppendData(
										MResMemberQuestionMoreAskListData moreDetailData) {
									QuestionAppendInfo.QuestionAppendInfoData appendInfoData = null;

									if (moreDetailData != null) {
										appendInfoData = new QuestionAppendInfo.QuestionAppendInfoData();
										appendInfoData.setStrQuesDesc(moreDetailData.getQuestion());
										// The public flag comes from the main question, not the
										// follow-up; 1 means public and any other value means not
										// public.
										appendInfoData.setPublick(mQuestionDetailData.getIsQuestionPublic() == 1);
									}
									return appendInfoData;
								}
							});

					AskDetailOpt askDetailOpt = (AskDetailOpt) getViews(R.id.mine_ask_detail_append_options);

					// When the server sends no time description, a relative time is built from the
					// raw create time, for example a getMinute result of 5 gives "5分前".
					if (TextUtils.isEmpty(moreDetailData
							.getQuestionCreateTimeDesc())) {
						askDetailOpt.setText(String.format(
								"%d分前",
								TimerFormatHelper.getMinute(moreDetailData
										.getQuestionCreateTimeFrom())));
					} else {
						askDetailOpt.setText(moreDetailData
								.getQuestionCreateTimeDesc());
					}
				}
			}
		}

	}

    /**
     * Lookup of the follow-up container; setAppendAnswerInfo checks the result for null before
     * use.
     */
    private ViewGroup getAppendQuestionView() {
		return (ViewGroup) mQuery.id(R.id.mine_ask_detail_layout_ask_again_detail).getView();
	}

	/**
     * 追问问题
     */
    @SuppressWarnings("unchecked")
    private QuestionAppendInfo<MResMemberQuestionMoreAskListData> getAppendQuestionInfoView() {
    	// The unchecked cast assumes the view at this id was declared as a QuestionAppendInfo over
    	// follow-up data.
    	return (QuestionAppendInfo<MResMemberQuestionMoreAskListData>) mQuery.id(R.id.mine_ask_append_question_info).getView();
	}

	@Override
	protected ViewGroup getAnswerRootGroup() {
		// Points the parent's answer rendering at this screen's answer container.
		return (ViewGroup) mQuery.id(R.id.mine_ask_detail_layout_answer).getView();
	}

	@Override
	protected void setAnswerItermParams(List<AnswerItem<MResMemberQuestionDetailMineData>> items) {
		// After the parent setup, the first item shows its icon and each later item gets a top
		// padding of view_padding. With three items, item 0 shows the icon and items 1 and 2 are
		// spaced. The padding call also sets the other three sides to 0.
		super.setAnswerItermParams(items);

		if (!ListUtils.isEmpty(items)) {
			int size = items.size();
			for (int i = 0; i < size; i++) {
				AnswerItem<MResMemberQuestionDetailMineData> item = items.get(i);

				if (i != 0) {
					item.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
				} else {
					item.showImgIcon(true);
                }
            }
        }
    }

    @Override
    protected void setDetailOptions(MResMemberQuestionDetailMineData userQuestionDetailData) {
        // Options from the parent, or from an earlier refresh, are cleared so the only option left
        // is praise. Its count and state come from the data, where a praised value of 1 means
        // praised, and the click listener is bound to this fragment and the data.
        super.setDetailOptions(userQuestionDetailData);

        AskDetailOpt userQuesDetailOpt = getAskDetailOptions();
		userQuesDetailOpt.clearAllOpt();

        // 赞
    	AskDetailOptUtils.addOptPraiseBtn(getContext(), userQuesDetailOpt, userQuestionDetailData.getQuestionPraisedCount(), userQuestionDetailData.getIsQuestionPraised() == 1, new PraiseClickListener(SubAppendWaitFragment.this, userQuestionDetailData));
    }
}
