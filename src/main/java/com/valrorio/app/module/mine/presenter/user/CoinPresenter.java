/*
 * Declares fetching the user's coin balance and passing it to a caller-supplied callback.
 */
package com.valrorio.app.module.mine.presenter.user;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberAppMoneyData;

/**
 * 知识币
 */
public interface CoinPresenter {

    void getCoin(Callback<MResMemberAppMoneyData> callback);
}
