/*
 * Generic question-detail view: T is the detail payload each screen chooses, while suggested
 * questions arrive as recommendation records.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionRecommendData;

import java.util.List;

/**
 * @description 我的问题详情Fragment View
 */

public interface QuestionDetailView<T> extends FragmentListener.UsualViewOperator {

    void setQuestionDetailData(T data);

    void setSuggestQuestion(List<MResMemberQuestionRecommendData> datas);
}
