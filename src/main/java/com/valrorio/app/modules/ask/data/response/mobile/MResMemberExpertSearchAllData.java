/*
 * Groups expert-name search results into two lists, matching experts and matching questions, each
 * null until set and returned by its getter as the same list object that was stored.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 专家名称搜索
 */
public class MResMemberExpertSearchAllData implements Serializable 
{
	private static final long serialVersionUID = 1L;
	
	private List<MResMemberExpertListData> experts;
	private List<MResMemberQuestionListData> questions;
	
	public List<MResMemberExpertListData> getExperts() {
		return experts;
	}
	public void setExperts(List<MResMemberExpertListData> experts) {
		this.experts = experts;
	}
	
	public List<MResMemberQuestionListData> getQuestions() {
		return questions;
	}
	public void setQuestions(List<MResMemberQuestionListData> questions) {
		this.questions = questions;
	}
}
