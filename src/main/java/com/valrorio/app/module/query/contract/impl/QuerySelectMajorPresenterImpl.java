/*
 * Presenter that fetches majors suggested for a set of occupation ids and hands them to the view
 * as QueryMajorEntity items. loadSuggestMajorList builds the request and parseMajor converts each
 * id-name pair returned by the server. detach clears the view so late responses are ignored.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.query.contract.QuerySelectMajorContract;
import com.valrorio.app.module.query.entity.QueryMajorEntity;
import com.valrorio.app.modules.ask.data.request.mobile.MReqQueryVolu2AutoProfListByOccData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.util.request.Request;

import java.util.ArrayList;
import java.util.List;

public class QuerySelectMajorPresenterImpl implements QuerySelectMajorContract.Presenter {

    private QuerySelectMajorContract.View mContractView;

    public QuerySelectMajorPresenterImpl(QuerySelectMajorContract.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void loadSuggestMajorList(FragmentListener.UsualViewOperator operator, List<Long> occIds) {
        // The occupation ids are passed through as given, with no check for null or empty.
        MReqQueryVolu2AutoProfListByOccData param = new MReqQueryVolu2AutoProfListByOccData();
        param.setOccIds(occIds);
        Request.getQueryVolu2AutoProfListByOcc(param, ListenerAdapter.createArrayListener(MResQueryIdPairData.class, new UsualDataBackListener<List<MResQueryIdPairData>>(operator, true, true, true) {
            @Override
            protected void onComplete(boolean isSuccess, List<MResQueryIdPairData> data) {
                if (isSuccess && mContractView != null) {
                    // The server's id pairs are converted by parseMajor before reaching the view.
                    mContractView.setSelectMajorList(parseMajor(data));
                }
            }
        }));
    }

    /**
     * Each MResQueryIdPairData becomes a QueryMajorEntity with the same id and name, in the same
     * order; the initial capacity of 2 only sizes the list and does not limit it.
     */
    private List<QueryMajorEntity> parseMajor(List<MResQueryIdPairData> dataList) {
        List<QueryMajorEntity> result = new ArrayList<>(2);
        try {
            QueryMajorEntity tmp;
            for (MResQueryIdPairData major : dataList) {
                tmp = new QueryMajorEntity(major.getTheId(), major.getName());
                result.add(tmp);
            }
        } catch (Exception e) {
            // A null input list makes the loop throw; that is caught here, so an empty list is
            // returned instead, and an exception midway returns the majors converted so far.
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void detach() {
        mContractView = null;
    }
}
