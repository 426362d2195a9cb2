/*
 * Answered-question panel. On each refresh it shows a countdown tip while free-listen time
 * remains, rebuilds the options bar with just a praise button, and sets up the answer items. The
 * first item gets a re-answer button while re-answer time remains; later items get top padding.
 * When the countdown ends, it asks the parent to reload the question data, which redraws the
 * panel. The timer is cancelled on every refresh and in onDestroyView, so at most one countdown
 * runs.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.answer.intf.PraiseClickListener;
import com.valrorio.app.module.mine.ui.widget.AnswerItem;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.module.mine.ui.widget.AskDetailOptUtils;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.util.ListUtils;
import com.valrorio.app.util.TimerFormatHelper;
import com.wendianshi.app.ask.R;

import java.util.List;

/**
 * 专家详情(回答界面)(已回答界面)
 */
@SuppressLint("ValidFragment")
public class SubAnswerAnsweredFragment extends SubAnswerFragment2{

	/**
	 * The single active free-listen countdown, or null when none is running.
	 */
	private CountDownTimer mFreeTimer;

	public SubAnswerAnsweredFragment(MineAnswerDetailFragment detailFragment,
			MResMemberQuestionDetailMineData questionData) {
		super(detailFragment, questionData);
	}
	
	@Override
	protected void initView() {
		super.initView();
	}
	
	@Override
	protected void initData() {
		super.initData();
	}
	
	@Override
	protected void refreshUIData(MResMemberQuestionDetailMineData data) {
		super.refreshUIData(data);
		setFreeTips(data);
	}
	
	private void setFreeTips(MResMemberQuestionDetailMineData data){
		// The tip area is visible only while free rest time is above zero.
		setViewVisiable(data.getFreeRestTime() > 0,R.id.mine_answer_detail_layout_tip);
		// The previous countdown is cancelled before a new one starts, so repeated refreshes don't
		// stack timers that write the same text.
		if(mFreeTimer != null){
			mFreeTimer.cancel();
			mFreeTimer = null;
		}
		if(data.getFreeRestTime() > 0){
			//有免费时间时显示免费提示信息，否则不显示
			mFreeTimer = new CountDownTimer(1000 * data.getFreeRestTime(), 500){

				@Override
				public void onFinish() {
					//当免费听完成后 刷新界面
					reloadQuestionData();
				}

				@Override
				public void onTick(long millisUntilFinished) {
					long timeSec = millisUntilFinished / 1000;
					long min = TimerFormatHelper.getRemaindMinute(timeSec);
					long hour = TimerFormatHelper.getHour(timeSec);
					timeSec = TimerFormatHelper.getRemindSecond(timeSec);
					StringBuilder sBuilder = new StringBuilder();
					sBuilder.append("邀请好友免费听，还剩");
					// Hour and minute parts are added only when above zero; seconds are always
					// shown. %2d pads to width two, so with 45 seconds left the text ends "还剩45秒",
					// and with 5 seconds left it ends "还剩 5秒".
					if(hour > 0){
						sBuilder.append(String.format("%2d小时",hour));
					}
					if(min > 0){
						sBuilder.append(String.format("%2d分",min));
					}
					sBuilder.append(String.format("%2d秒",timeSec));
					setViewText(
							sBuilder.toString(), 
							R.id.mine_answer_detail_tv_tip
					);
				}
			}.start();
		}
	}

	@Override
	public void onDestroyView() {
		// Cancelled before the view goes away, so no tick writes into a destroyed view and
		// onFinish doesn't trigger a reload afterwards.
		if(mFreeTimer != null){
			mFreeTimer.cancel();
			mFreeTimer = null;
		}
		super.onDestroyView();
	}

	@Override
	protected void setDetailOptions(MResMemberQuestionDetailMineData data) {
		super.setDetailOptions(data);
		AskDetailOpt options = getAskDetailOptions();
		// Drops whatever the inherited setup added, leaving the praise button as the only option.
		options.clearAllOpt();
		
		AskDetailOptUtils.addOptPraiseBtn(
				getContext(), 
				options, 
				data.getQuestionPraisedCount(), 
				data.getIsQuestionPraised()==1, 
				new PraiseClickListener(this, data));
	}
	
	@Override
	protected ViewGroup getAnswerRootGroup() {
		return (ViewGroup)mQuery.id(R.id.mine_ask_detail_layout_answer).getView();
	}

	@Override
	protected void setAnswerItermParams(
			List<AnswerItem<MResMemberQuestionDetailMineData>> items) {
		super.setAnswerItermParams(items);
		if(!ListUtils.isEmpty(items)){
			int count = items.size();
			AnswerItem<MResMemberQuestionDetailMineData> item;
			// Only the first item can carry the re-answer button, and only while its re-answer
			// rest time is above zero. Tapping it opens SubAnswerAgainFragment over the same
			// question data.
			for(int i = 0 ; i < count ; i++){
				item = items.get(i);
				if(i == 0){
					if(item.getDatas().getReAnswerRestTime() > 0){
						item.setAttachBtn("重答", new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								addSubFragment(SubAnswerAgainFragment.class);
							}
						});
						
					}
					item.showImgIcon(true);
				}else{
					// Items after the first get top padding equal to the view_padding dimension,
					// which separates them from the item above.
					item.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.view_padding), 0, 0);
				}
			}
		}
	}
}
