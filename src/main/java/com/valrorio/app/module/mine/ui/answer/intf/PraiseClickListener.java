/*
 * Handles a tap on a question's praise button. It asks a question-type praise manager to register
 * the praise for the question id. When the manager reports success, it raises the praised count in
 * the shared data object, marks the question as praised and switches the button to its praised
 * look. Taps on views that are not an OptPraiseBtn do nothing.
 */
package com.valrorio.app.module.mine.ui.answer.intf;

import android.view.View;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.manager.praise.IPraiseListener;
import com.valrorio.app.module.manager.praise.IPraiseManager;
import com.valrorio.app.module.manager.praise.IPraiseManagerFactory;
import com.valrorio.app.module.manager.praise.PraiseType;
import com.valrorio.app.module.mine.ui.widget.OptPraiseBtn;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionDetailData;

public class PraiseClickListener implements View.OnClickListener{
	MResMemberQuestionDetailData data;
	IPraiseManager mPraiseManager;
	
	public PraiseClickListener(FragmentListener.UsualViewOperator operator,
			MResMemberQuestionDetailData data) {
		super();
		// Each listener gets its own manager from the operator passed in, tied to
		// PraiseType.kQuestion so the praise targets a question rather than another item type.
		mPraiseManager = IPraiseManagerFactory.getPraiseManager(operator, PraiseType.kQuestion);
		this.data = data;
	}


	@Override
	public void onClick(final View v) {
		if(v instanceof OptPraiseBtn){
			mPraiseManager.doPraise(data.getQuestionId(), true, new IPraiseListener() {
				
				@Override
				public void success() {
					// Writes into the same data object the button was built from, so a later
					// redraw shows the new count, e.g. 4 becomes 5. On failure the count and the
					// button are left unchanged.
					data.setQuestionPraisedCount(data.getQuestionPraisedCount()+1);
					data.setIsQuestionPraised(1);
					((OptPraiseBtn)v).praise();
				}
				
				@Override
				public void failure() {
				}
			});
		}
	}
	
}
