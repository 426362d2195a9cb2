package com.valrorio.app.module.find.model;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;

/**
 * 和网络交互信息的接口
 *
 */
public interface FindMainModel
{
    /**
     * 获取首页所有数据
     * @param listener
     */
    public void requestFindIndexData(OnDataBackListener listener, FragmentListener.UsualViewOperator viewOperator);

    /**
     * 关注别人
     * @param requestData
     * @param listener
     * @param viewOperator
     */
    public void requestConcernAdviser(MReqMemberExpertConcernData requestData, OnDataBackListener listener, FragmentListener.UsualViewOperator viewOperator);
}
