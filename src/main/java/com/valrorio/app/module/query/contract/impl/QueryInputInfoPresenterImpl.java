/*
 * Presenter for the score-entry screen: it loads the saved score detail, the grade list and the
 * subject list from the server, and saves edited score detail both to local storage and to the
 * server. Local storage is shared between the save and load paths: saveAchiData writes the detail
 * through StorageUtil before uploading, and loadAchiDetail falls back to
 * StorageUtil.getAchiDetailData2 when the server answers with one of the two login error codes.
 * Each request reports back through an anonymous UsualDataBackListener, and each callback touches
 * the view only on success and only while mContractView is non-null.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.data.Constants;
import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QueryInputInfoContract;
import com.valrorio.app.module.query.entity.QueryInputInfoDetailData;
import com.valrorio.app.module.query.utils.QueryInputInfoDetailDataMap;
import com.valrorio.app.module.query.utils.map.RequestSaveAchiDataMap;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2DetailData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2GradeData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryAchi2SubjectData;
import com.valrorio.app.util.StorageUtil;
import com.valrorio.app.util.request.Request;

import java.util.List;

public class QueryInputInfoPresenterImpl implements QueryInputInfoContract.Presenter {

    /**
     * View that receives every result; each callback checks it for null before use.
     */
    private QueryInputInfoContract.View mContractView;

    /**
     * Only stores the view; unlike the other presenters here it does not call setPresenter on it.
     */
    public QueryInputInfoPresenterImpl(QueryInputInfoContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadAchiDetail() {
        // mContractView.getUsualViewOperator() is read when the request is built, so the view must
        // be set at call time even though the callbacks check for null.
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class,
                new UsualDataBackListener<MResQueryAchi2DetailData>(mContractView.getUsualViewOperator(), false, false, true) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                        // One response feeds two view calls: the raw data sets whether the scores
                        // may still be modified, and QueryInputInfoDetailDataMap converts the same
                        // data into the detail the form shows.
                        if (isSuccess && mContractView != null) {
                            mContractView.setLoadAchiCanModifyResult(data);
                            mContractView.setAchiDetailResult(new QueryInputInfoDetailDataMap().map(data));
                        }
                    }

                    @Override
                    public void onFailed(NetData result) {
                        // super.onFailed runs first so the listener's usual failure handling still
                        // happens before the local fallback.
                        super.onFailed(result);
                        if (result != null) {
                            // For the need-login and other-login codes the view is filled from the
                            // locally stored detail, which is what saveAchiData last wrote,
                            // instead of being left empty.
                            if (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN) {
                                if (mContractView != null)
                                    mContractView.setAchiDetailResult(StorageUtil.getAchiDetailData2());
                            }
                        }
                    }
                }

        ));
    }

    @Override
    public void refreshAchiCanModify() {
        // Sends the same detail request as loadAchiDetail but only refreshes the can-modify
        // result, leaving the displayed detail untouched.
        Request.getQueryAchi2Detail(ListenerAdapter.createObjectListener(MResQueryAchi2DetailData.class,
                new UsualDataBackListener<MResQueryAchi2DetailData>(mContractView.getUsualViewOperator(), false, false, true) {
                    @Override
                    protected void onComplete(boolean isSuccess, MResQueryAchi2DetailData data) {
                        if (isSuccess && mContractView != null) {
                            mContractView.setLoadAchiCanModifyResult(data);
                        }
                    }
                }

        ));
    }

    @Override
    public void loadAchiGradeList() {
        // createArrayListener hands the callback a List of MResQueryAchi2GradeData, which is
        // passed to the view as is.
        Request.getQueryAchi2ListGrade(ListenerAdapter.createArrayListener(MResQueryAchi2GradeData.class,
                new UsualDataBackListener<List<MResQueryAchi2GradeData>>(mContractView.getUsualViewOperator(), true, false, true) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryAchi2GradeData> data) {
                        if (isSuccess && mContractView != null) {
                            mContractView.setAchiGradeList(data);
                        }
                    }
                }
        ));
    }

    /**
     * The detail is written locally before the upload starts, so the local copy is present whether
     * or not the upload succeeds; mOperator comes from the caller rather than from the view.
     */
    @Override
    public void saveAchiData(final QueryInputInfoDetailData detailData, FragmentListener.UsualViewOperator mOperator) {
        //保存本地
        StorageUtil.saveAchiDetailData2(detailData);
        /*
        上传给服务器
         */
        Request.getQueryAchi2SaveAchi(new RequestSaveAchiDataMap(detailData).getRequest(), ListenerAdapter.createObjectListener(String.class, new UsualDataBackListener<String>(mOperator) {
            @Override
            protected void onComplete(boolean isSuccess, String data) {
                if (isSuccess && mContractView != null) {
                    mContractView.saveAchiSuccess();
                }
            }


            @Override
            public void onFailed(NetData result) {
                super.onFailed(result);
                if (result != null) {
                    // On a login error the upload is treated as done: the detail is stored locally
                    // again and the view is told the save succeeded, so local storage holds the
                    // data that loadAchiDetail's fallback will read.
                    if (result.getErrCode() == Constants.POST_RESULT_CODE_NEED_LOGIN || result.getErrCode() == Constants.POST_RESULT_CODE_OTHER_LOGIN) {
                        StorageUtil.saveAchiDetailData2(detailData);
                        mContractView.saveAchiSuccess();
                    }
                }
            }
        }));

    }

    @Override
    public void loadSubjectList(FragmentListener.UsualViewOperator operator) {
        // Uses the operator passed in by the caller rather than the view's own.
        Request.getQueryAchi2ListSubject(ListenerAdapter.createArrayListener(MResQueryAchi2SubjectData.class,
                new UsualDataBackListener<List<MResQueryAchi2SubjectData>>(operator) {
                    @Override
                    protected void onComplete(boolean isSuccess, List<MResQueryAchi2SubjectData> data) {
                        if (isSuccess && mContractView != null) {
                            mContractView.setSubjectList(data);
                        }
                    }
                }
        ));
    }

    @Override
    public void detach() {

    }
}
