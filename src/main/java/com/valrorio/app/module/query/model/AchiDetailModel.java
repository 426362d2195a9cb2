/*
 * Contract for loading score detail data. Callers pass view-handling flags and get back either the
 * data or an error signal through AchiDetailCallback.
 */
package com.valrorio.app.module.query.model;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;

/**
 * 一键查分(模式二.2)分数明细界面的数据Model
 */
public interface AchiDetailModel {

    /**
     * The boolean flags control error tips, leaving the screen and the loading indicator. The
     * result arrives asynchronously through the callback.
     */
    void loadAchiDetailData(FragmentListener.UsualViewOperator viewOperator, boolean tipError, boolean toFinish, boolean showLoading, AchiDetailCallback l);

    public interface AchiDetailCallback{

        void loadAchiDataError();

        void setAchiDetailData(MResQueryAchi2DetailData data);
    }
}
