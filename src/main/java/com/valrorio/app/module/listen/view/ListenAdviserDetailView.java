package com.valrorio.app.module.listen.view;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberExpertDetailData;

/**
 * 视听专家信息操作
 */

public interface ListenAdviserDetailView extends FragmentListener.UsualViewOperator {
    /**
     * 设置数据
     *
     * @param data
     */
    void setDatas(MResMemberExpertDetailData data);

    /**
     * 加载专家信息失败
     */
    void loadAdviserDataError();
}
