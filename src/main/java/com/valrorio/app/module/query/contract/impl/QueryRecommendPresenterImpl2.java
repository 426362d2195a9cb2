/*
 * Presenter that decides where the recommendation entry points lead. For the undergraduate route
 * it fetches the home data and sends the view to the recommendation screen or to payment depending
 * on the returned status; the junior route goes straight to its screen without a request. Both
 * methods require a non-null parent fragment, and detach clears the view so late responses are
 * ignored.
 */
package com.valrorio.app.module.query.contract.impl;

import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener2;
import com.valrorio.app.module.query.contract.QueryRecommendContract2;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryHome2Data;
import com.valrorio.app.util.request.Request;

public class QueryRecommendPresenterImpl2 implements QueryRecommendContract2.Presenter {

    private QueryRecommendContract2.View mContractView;

    public QueryRecommendPresenterImpl2(QueryRecommendContract2.View mContractView) {
        this.mContractView = mContractView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void detach() {
        mContractView = null;
    }

    @Override
    public void handleRecommendUnderGraduate(UsualFragment parent) {
        // A null parent is rejected with IllegalStateException before any request is sent.
        if (parent ==null){
            throw new IllegalStateException("UsualFragment must not be null!");
        }
        // The parent fragment itself is given to UsualDataBackListener2, instead of a view
        // operator.
        Request.getQueryHome2HomeData(ListenerAdapter.createObjectListener(MResQueryHome2Data.class, new UsualDataBackListener2<MResQueryHome2Data>(parent, true, true, true) {
            @Override
            public void onComplete(boolean isSuccess, MResQueryHome2Data data) {
                if (isSuccess && mContractView != null && data != null) {
                    // A voluStatus of exactly 1 opens the undergraduate recommendation; any other
                    // value, such as 0, sends the view to payment with the price from the same
                    // response.
                    if (data.getVoluStatus() == 1) {
                        mContractView.toRecommendUnderGraduate();
                    } else {
                        mContractView.toRecommendPay(data.getVoluPrice());
                    }
                }
            }
        }));
    }

    @Override
    public void handleRecommendJunior(UsualFragment parent) {
        if (parent ==null){
            throw new IllegalStateException("UsualFragment must not be null!");
        }
        // Needs no server data: once the parent check passes, the view navigates directly while it
        // is attached.
        if (mContractView != null)
            mContractView.toRecommendJunior();
    }
}
