/*
 * Loads score detail data asynchronously. Request.getQueryAchi2Detail sends the request,
 * ListenerAdapter.createObjectListener turns the response into MResQueryAchi2DetailData, and a
 * UsualDataBackListener built from the operator and flags receives it. onComplete passes the
 * outcome to the callback. onFailed handles the two login-related error codes by delivering the
 * locally stored detail data as if the request had succeeded, and hands every other failure to the
 * listener's default handling. A null callback is tolerated: results are then dropped.
 */
package com.valrorio.app.module.query.model.impl;

import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.model.AchiDetailModel;
import com.valrorio.app.module.query.utils.Achi2DetailDataMap;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;

/**
 * 一键查分(模式二.2)分数明细界面的数据Model的实现类
 */
public class AchiDetailModelImpl implements AchiDetailModel{

    @Override
    public void loadAchiDetailData(FragmentListener.UsualViewOperator operator, boolean tipError, boolean toLogin, boolean showLoading, final AchiDetailCallback l) {
        // The operator and the three flags go unchanged to UsualDataBackListener, which uses them
        // for its own view handling of errors and loading.
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class, new UsualDataBackListener<MResQueryAchi2DetailData>(operator, tipError, toLogin, showLoading) {

            @Override
            protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                // Success and failure reach l only when it is set. Error codes 100 and 101 are
                // answered below with the stored data instead.
                if(isSuccess && l != null) {
                    l.setAchiDetailData(data);
                } else if (l != null) {
                    l.loadAchiDataError();
                }
            }

            @Override
            public void onFailed(NetData result) {
                // A null result skips both the stored-data path and super.onFailed.
                if(result != null){
                    // 错误码100、101时改用本地保存的明细数据
                    if(result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN){
                        if(l != null){
                            // The stored data is mapped into the response type and delivered
                            // through the success method, so the callback cannot tell it from
                            // fresh server data. super.onFailed is skipped here, so the listener's
                            // default failure handling does not run for these codes.
                            l.setAchiDetailData(new Achi2DetailDataMap().map(StorageUtil.getAchiDetailData2()));
                        }
                    } else {
                        // For any other error code, the listener's default failure handling
                        // applies, using the flags passed in at construction.
                        super.onFailed(result);
                    }
                }
            }
        }));
    }
}
