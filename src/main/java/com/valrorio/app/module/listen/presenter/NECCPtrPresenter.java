/*
 * Contract for fetching the question class list.
 */
package com.valrorio.app.module.listen.presenter;

public interface NECCPtrPresenter
{ 
	/** 获取 问题分类数据*/
	public void getQuestionClassData();
}
