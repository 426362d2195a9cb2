/*
 * Unanswered-question panel. It shows the question header and a description of the recording
 * rules. On the recorder's complete button, after a confirmation, it submits the recording through
 * the answer presenter and then has the parent reload the question data, so the screen moves to
 * its next state. Re-recording also asks for confirmation first. Submission goes through two
 * answerQuestion overloads, so subclasses can change where answers go while keeping this screen.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.view.View;

import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesAnswerPresenter;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesAnswerPresenterImpl;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.QuestionInfo;
import com.valrorio.app.module.mine.ui.widget.RecordView;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;
import com.valrorio.app.util.TimerFormatHelper;
import com.valrorio.app.widget.dialog.SelfAlertDialogHelper;
import com.wendianshi.app.ask.R;

/**
 * 专家详情(回答界面) 未回答
 */
@SuppressLint("ValidFragment")
public class SubAnswerFragment1 extends AbsAnswerSubFragment{
	private AnswerQuesAnswerPresenter mAnswerPresetner;

	public SubAnswerFragment1(MineAnswerDetailFragment detailFragment,
			MResMemberQuestionDetailMineData questionData) {
		super(detailFragment, questionData);

	}

	@Override
	protected void refreshUIData(MResMemberQuestionDetailMineData data) {
		super.refreshUIData(data);
		//设置录音界面
		setRecordDesc(data);
	}
	
	/**
	 * The public-question sentence is added only when getIsQuestionPublic is 1. The free-listen
	 * sentence is added only when the question is also public and getIsTimeFree is above zero. The
	 * three-minute limit is always added, so a private question shows just "最多可录制3分钟。".
	 */
	protected void setRecordDesc(MResMemberQuestionDetailMineData data){
		StringBuilder sBuilder = new StringBuilder();
		if(data.getIsQuestionPublic() == 1){
			sBuilder.append(
					String.format(
							"此问题是公开问题，别人每次偷听回答，您将获得￥%s。",
							data.getAnswerheardIncome()
					)
			);
			if(data.getIsTimeFree() > 0){
				sBuilder.append(
						String.format(
								"回答后%s分钟内，允许他人免费听。",
								TimerFormatHelper.getMinute(data.getExpertFreeTime())
						)
				);
			}
		}
		sBuilder.append("最多可录制3分钟。");
		setViewText(sBuilder.toString(), R.id.mine_answer_record_desc);
	}

	@Override
	public int getLayoutId() {
		return R.layout.mine_answer_detail_sub_wait;
	}
	
	@Override
	protected void initData() {
		super.initData();
		// Created after super.initData. answerQuestion depends on it, so this must happen before
		// any submission.
		mAnswerPresetner = new AnswerQuesAnswerPresenterImpl(this);
	}
	
	@Override
	protected void setEvent() {
		super.setEvent();
		final RecordView recordView = getRecordView();
		//设置录音按钮事件监听
		if(recordView != null){
			recordView.setRecordBtnClickListener(new RecordView.RecordBtnClickListener() {
				
				@Override
				public void onRerecordBtnClick(View v) {
					//当点击重录的时候，弹出对话框提示
					SelfAlertDialogHelper.showDialog(
							SubAnswerFragment1.this.getFragmentManager(),
							"确定要重录吗？",
							new View.OnClickListener(){													
								@Override
								public void onClick(View v) {
									recordView.rerecord();
								}
							}
					);
				}
				
				@Override
				public void onCompleteBtnClick(View v) {
					//当点击完成的时候，提交回答数据
					SelfAlertDialogHelper.showDialog(
							SubAnswerFragment1.this.getFragmentManager(),
							"确定已经答完了吗？再去检查一下吧!",
							"答完了",
							"去检查",
							new View.OnClickListener() {
								
								@Override
								public void onClick(View v) {
									// Length and file are read from the recorder when the user
									// confirms with "答完了". On failure nothing changes, and the
									// recording stays on screen.
									answerQuestion(
											recordView.getLength(), 
											recordView.getRecordFile(), 
											new OperatorListener() {
												@Override
												public void success() {
													//当回答成功后，刷新界面
													reloadQuestionData();
												}
												
												@Override
												public void failure() {
													
												}
									});
								}
					});
				}
			});
		}
	}
	
	/**
	 * Fills the question id from the current data. Subclasses override the four-argument form to
	 * send the answer elsewhere, as the re-answer panel does.
	 */
	protected void answerQuestion(long timeLong , String filePath , OperatorListener listener){
		answerQuestion(mQuestionDetailData.getQuestionId(), timeLong, filePath, listener);
	}
	
	protected void answerQuestion(long quesId , long timeLong , String filePath , OperatorListener listener){
		mAnswerPresetner.answerQuestion(quesId, timeLong, filePath, listener);
	}

	@Override
	protected QuestionInfo<MResMemberQuestionDetailMineData> getQuestionInfo() {
		// Unchecked cast: the view with this id must be a QuestionInfo, or a ClassCastException is
		// thrown.
		return (QuestionInfo<MResMemberQuestionDetailMineData>)mQuery.id(R.id.mine_answer_detail_question).getView();
	}
	
	protected RecordView getRecordView(){
		return (RecordView)mQuery.id(R.id.mine_answer_detail_recordview).getView();
	}
	
}
