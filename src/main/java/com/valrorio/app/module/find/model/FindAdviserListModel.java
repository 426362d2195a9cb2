package com.valrorio.app.module.find.model;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.OnDataBackListener;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertConcernData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByClassData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByCollectionData;
import com.valrorio.app.modules.ask.data.request.mobile.MReqMemberExpertListByRankData;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertListData;

import java.util.List;

/**
 * 和网络交互信息的接口
 *
 */
public interface FindAdviserListModel
{
    /**
     * 获取专家列表
     * @param requestData
     * @param listener
     */
    public void requestAdviserList(MReqMemberExpertListByClassData requestData, OnDataBackListener<List<MResMemberExpertListData>> listener, FragmentListener.UsualViewOperator viewOperator);

    /**
     * 获取专家列表
     * @param requestData
     * @param listener
     * @param viewOperator
     */
    public void requestAdviserList(MReqMemberExpertListByCollectionData requestData, OnDataBackListener<List<MResMemberExpertListData>> listener, FragmentListener.UsualViewOperator viewOperator);

    /**
     * 获取专家列表
     * @param requestData
     * @param listener
     * @param viewOperator
     */
    public void requestAdviserList(MReqMemberExpertListByRankData requestData, OnDataBackListener<List<MResMemberExpertListData>> listener, FragmentListener.UsualViewOperator viewOperator);

    /**
     * 关注别人 或 取消关注
     * @param requestData
     * @param listener
     */
    public void requestConcernAdviser(MReqMemberExpertConcernData requestData, OnDataBackListener listener, FragmentListener.UsualViewOperator viewOperator);
}
