/*
 * Fetches the user's app money data and passes the reply unchanged to the caller's callback. The
 * view operator held by AbsBasePresenter is bound to the reply listener, so the callback only
 * decides what to do with the result.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.module.common.listener.ListenerAdapter;
import com.valrorio.app.module.common.listener.UsualDataBackListener;
import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.module.mine.presenter.AbsBasePresenter;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberAppMoneyData;
import com.valrorio.app.util.request.Request;

/**
 * 知识币
 */
public class CoinPresenterImpl extends AbsBasePresenter implements CoinPresenter {

    public CoinPresenterImpl(FragmentListener.UsualViewOperator usualViewOperator) {
        super(usualViewOperator);
    }

    @Override
    public void getCoin(final Callback<MResMemberAppMoneyData> callback) {
        Request.getMemberUserGetAppMoney(ListenerAdapter.createObjectListener(MResMemberAppMoneyData.class,
                new UsualDataBackListener<MResMemberAppMoneyData>(getUsualOperator()) {
                    @Override
                    protected void onComplete(boolean response, MResMemberAppMoneyData datas) {
                        // Successful and failed replies are both passed on with their flag, so the
                        // caller must check it. A null callback drops the reply.
                        if (callback != null) {
                            callback.callback(response, datas);
                        }
                    }
                }));
    }
}
