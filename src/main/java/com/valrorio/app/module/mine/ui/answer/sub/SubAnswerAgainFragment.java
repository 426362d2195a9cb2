/*
 * Re-answer panel. It reuses the inherited wait-panel screen, but shows the options bar with one
 * time line. While this panel is shown, it takes over the parent screen's title back button and
 * key handling so that back closes only this panel. A successful re-answer also closes it.
 * removeFragment restores the parent's back button and clears the key listener before the parent
 * removes the panel.
 */
package com.valrorio.app.module.mine.ui.answer.sub;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;

import com.valrorio.app.module.manager.collect.OperatorListener;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesAnswerPresenter;
import com.valrorio.app.module.mine.presenter.answer.AnswerQuesReAnswerPresetnerImpl;
import com.valrorio.app.module.mine.ui.answer.MineAnswerDetailFragment;
import com.valrorio.app.module.mine.ui.widget.AskDetailOpt;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailMineData;

/**
 * 重答界面<br />
 * 界面结构和未回答界面一样，但有些地方需要重设一下<br />
 * @see SubAnswerWaitFragment
 * @see SubAnswerAnsweredFragment
 */
@SuppressLint("ValidFragment")
public class SubAnswerAgainFragment extends SubAnswerWaitFragment{
	/**
	 * A separate re-answer presenter; the answerQuestion override sends submissions through it
	 * instead of the inherited answer path.
	 */
	private AnswerQuesAnswerPresenter mReAnswerPresetner;
	
	public SubAnswerAgainFragment(MineAnswerDetailFragment detailFragment,
			MResMemberQuestionDetailMineData questionData) {
		super(detailFragment, questionData);
	}

	@Override
	protected void setAskDetailOptionsInfo(MResMemberQuestionDetailMineData data) {
		AskDetailOpt opts = getAskDetailOpts();
		// The options bar is forced visible and carries only this time text.
		opts.setVisibility(View.VISIBLE);
		opts.setText("提问时间："+data.getAnswerTimeDesc());
	}

	@Override
	protected void initData() {
		super.initData();
		mReAnswerPresetner = new AnswerQuesReAnswerPresetnerImpl(this);
		//替换返回按钮事件
		if(getAnswerDetailFragment() != null && getAnswerDetailFragment().getTitleView() != null){
			getAnswerDetailFragment().getTitleView().setOnLeftImageBtnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					removeFragment();
				}
			});
			getAnswerDetailFragment().setOnKeyDownListener(new MineAnswerDetailFragment.OnKeyDownListener() {
				
				@Override
				public void onKeyDown(int keyCode, KeyEvent event) {
					// Forwards the parent's key events to this panel, so the back key reaches the
					// override below and closes the panel.
					SubAnswerAgainFragment.this.onKeyDown(keyCode, event);
				}
			});
		}
	}
	
	@Override
	protected void answerQuestion(long quesId, long timeLong, String filePath, final OperatorListener listener) {
		mReAnswerPresetner.answerQuestion(quesId, timeLong, filePath, new OperatorListener() {
			
			@Override
			public void success() {
				//重答成功，退出当前界面
				removeFragment();
				if(listener !=null) listener.success();
			}
			@Override
			public void failure() {
				if(listener !=null) listener.failure();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is reported as handled after the panel closes; other keys fall through to
		// the inherited handling.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			removeFragment();
        }else{
        	ret = super.onKeyDown(keyCode, event);
        }
		return ret;
	}
	@Override
	protected void removeFragment() {
		// The back button and key listener are restored first, so the parent stops sending events
		// to this panel before it is removed.
		resetTitleBackBtnEvent();
		getAnswerDetailFragment().setOnKeyDownListener(null);
		super.removeFragment();
	}
	
	private void resetTitleBackBtnEvent(){
		//恢复返回按钮事件
		if(getAnswerDetailFragment() != null && getAnswerDetailFragment().getTitleView() != null){
			getAnswerDetailFragment().resetBackBtnEvent();
		}
	}
}
