/*
 * Contract for fetching the question class list and handing it to a listener chosen by the caller
 * rather than to a view.
 */
package com.valrorio.app.module.listen.presenter;

import com.valrorio.app.module.manager.listener.UsualDataListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;

import java.util.List;

public interface QuestionClassPresenter
{
	/** 获取 问题分类信息*/
	public void getQuestionClassDatas(UsualDataListener<List<MResMemberQuestionListClassData>> aListener);
	
}
