/*
 * Base for the panels shown inside the answer-detail screen. It holds the question detail data and
 * the parent detail fragment, and fills the asker and answerer header widgets from that data.
 * initView and setQuestionDetailData both go through refreshUIData, which fills the question block
 * and then the answerer block. Subclasses supply those widgets by overriding getQuestionInfo and
 * getResponserInfo; the defaults return null, so a block is skipped unless overridden. Adding
 * panels, reloading data and closing all go back through the parent fragment.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.valrorio.app.module.common.base.BaseFragment;
import com.valrorio.app.module.manager.player.IPlayerManager;
import com.valrorio.app.module.manager.player.PlayerManagerFactory;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.ui.widget.ResponserInfo;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;
import com.valrorio.app.util.FragmentJumpUtil;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.widget.view.TitleView;
import com.wendianshi.app.ask.R;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsAnswerSubFragment extends BaseFragment{
	/**
	 * Uses the runtime subclass's simple name, so log lines show which panel wrote them.
	 */
	protected String TAG = getClass().getSimpleName();
	
	protected MResMemberQuestionDetailMineData mQuestionDetailData;
	protected MineAnswerDetailFragment mDetailFragment;
	/**
	 * Owned list that is never reassigned; setSuggestQuestions copies into it rather than keeping
	 * the caller's list.
	 */
	protected List<MResMemberQuestionRecommendData> mSuggestQuestions = new ArrayList<MResMemberQuestionRecommendData>();
	
	IPlayerManager mPlayer;
	
	/**
	 * Both values are stored as given. If the data is null, refreshUIData draws nothing until
	 * setQuestionDetailData supplies it.
	 */
	public AbsAnswerSubFragment(MineAnswerDetailFragment detailFragment,
			MResMemberQuestionDetailMineData questionData){
		mDetailFragment = detailFragment;
		mQuestionDetailData = questionData;
	}
	
	public void setQuestionDetailData(MResMemberQuestionDetailMineData questionData){
		mQuestionDetailData = questionData;
		refreshUIData(mQuestionDetailData);
	}
	
	public void setSuggestQuestions(List<MResMemberQuestionRecommendData> question){
		// Clearing first means a null or empty argument leaves the list empty instead of keeping
		// the old suggestions.
		mSuggestQuestions.clear();
		if(!ListUtils.isEmpty(question)){
			mSuggestQuestions.addAll(question);
		}
	}
	
	@Override
	protected boolean hasTitleView() {
		// Panels draw no title bar of their own; the parent detail screen's title view stays in
		// charge.
		return false;
	}

	@Override
	protected TitleView initTitleView() {
		return null;
	}

	@Override
	protected void initData() {
		mPlayer = PlayerManagerFactory.getPlayerManager();
	}

	@Override
	protected void initView() {
		refreshUIData(mQuestionDetailData);
	}

	@Override
	protected void setEvent() {
	}
	
	@Override
	public void onStart() {
		super.onStart();
		Log.i(TAG, "onStart");
	}

	protected void refreshUIData(MResMemberQuestionDetailMineData data){
		// Null data skips both fills, so the views keep whatever they showed before.
		if(data != null){
			setQuestionInfo(data);
			setAnswerInfo(data);
		}
	}
	
	protected void setQuestionInfo(final MResMemberQuestionDetailMineData data){
		QuestionInfo<MResMemberQuestionDetailMineData> questionInfo = getQuestionInfo();
		if(questionInfo != null){
			// The getter turns the detail data into QuestionInfoData and returns null for null
			// data. The price goes through String.valueOf, and the open flag is true only when
			// getIsQuestionPublic is exactly 1.
			questionInfo.setData(data, new QuestionInfo.QuestionDataGetter<MResMemberQuestionDetailMineData>() {

				@Override
				public QuestionInfo.QuestionInfoData getQuestionData(
						MResMemberQuestionDetailMineData data) {
					QuestionInfo.QuestionInfoData quesData = null;
					//设置提问人名
					//设置提问内容
					if(data != null){
						quesData = new QuestionInfo.QuestionInfoData();
						quesData.setmImgUrl(data.getAskerUserHeadImgUrl());
						quesData.setmName(data.getAskerUserName());
						quesData.setmPrice(String.valueOf(data.getQuestionPrice()));
						quesData.setmQuestioin(data.getQuestion());
						quesData.setOpen(data.getIsQuestionPublic() == 1);
					}
					return quesData;
				}
				
			});
			// Tapping the asker's icon opens the adviser page only when the asker is flagged as an
			// expert (value 1); any other value shows a toast. The listener is set again on every
			// refresh, so it uses the latest data.
			questionInfo.setOnIconClickEvent(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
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
	 * Hook for subclasses; null here means no question block is filled.
	 */
	protected QuestionInfo<MResMemberQuestionDetailMineData> getQuestionInfo(){
		return null;
	}
	
	protected void setAnswerInfo(final MResMemberQuestionDetailMineData data){
		ResponserInfo<MResMemberQuestionDetailMineData> response = getResponserInfo(); 
		if(response != null){
			response.setData(data, new ResponserInfo.ResponseInfoDataGetter<MResMemberQuestionDetailMineData>() {

				@Override
				public ResponserInfo.ResponserInfoData getResponseData(
						MResMemberQuestionDetailMineData data) {
					// No null check is needed here: refreshUIData calls setAnswerInfo only with
					// non-null data.
					ResponserInfo.ResponserInfoData responserData = new ResponserInfo.ResponserInfoData();
					responserData.setmImgUrl(data.getAnswerUserHeadImgUrl());
					responserData.setmName(data.getAnswerUserName());
					responserData.setmLabel1(data.getAnswerUserTitle());
					// E.g. 12 followers and 3 answers give "12人关注.3条回答".
					responserData.setmLabel2(String.format("%d人关注.%d条回答",data.getAnswerUserConcernedCount(),data.getAnswerUserAnswerCount()));
					// The follow button is hidden in this header.
					responserData.setShowFollow(false);
					return responserData;
				}
			});
		}
	}
	
	protected ResponserInfo<MResMemberQuestionDetailMineData> getResponserInfo(){
		return null;
	}
	
	protected AbsAnswerSubFragment addSubFragment(Class<? extends AbsAnswerSubFragment> clazz){
		// The parent builds the new panel from the same parent and the current question data, so
		// it shows the same question.
		return mDetailFragment.addSubFragment(clazz, mDetailFragment, mQuestionDetailData);
	}
	
	protected final void reloadQuestionData(){
		if(mDetailFragment != null){
			// The parent may be null when it was passed that way to the constructor, so reload and
			// remove become no-ops then.
			mDetailFragment.loadQuestionData();
		}
	}
	
	protected void removeFragment(){
		if(mDetailFragment != null){
			mDetailFragment.removeFragment();
		}
	}
	
	protected final MineAnswerDetailFragment getAnswerDetailFragment(){
		return mDetailFragment;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}
}
