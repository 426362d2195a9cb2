package com.valrorio.app.module.find.model;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResExpertClassData;

import java.util.List;

/**
 * 和网络交互信息的接口
 *
 */
public interface FindAllCategoryModel
{
    /**
     * 获取所有分类信息
     * @param listener
     * @param viewOperator
     */
    public void requestAllCategorys(OnDataBackListener<List<MResExpertClassData>> listener, FragmentListener.UsualViewOperator viewOperator);
}
