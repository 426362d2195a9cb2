/*
 * Course-list view: a presenter passes the expert class records to show; nothing else is added
 * beyond the inherited operations.
 */
package com.valrorio.app.module.mine.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;

import java.util.List;

/**
 * @description 我的课程
 */
public interface MineClassView extends FragmentListener.UsualViewOperator {
    void setClassDatas(List<MResExpertClassData> datas);
}
