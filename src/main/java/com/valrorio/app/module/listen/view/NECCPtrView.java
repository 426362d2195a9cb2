/*
 * Screen contract that receives the list of question class entries to display.
 */
package com.valrorio.app.module.listen.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberQuestionListClassData;

import java.util.List;

/**
 * 分类信息操作
 */

public interface NECCPtrView extends FragmentListener.UsualViewOperator {
    /**
     * Receives the loaded list of question class data in one call.
     */
    void setQuestionClassData(List<MResMemberQuestionListClassData> data);
}
