/*
 * Loads the recommendation city parameters once and serves later requests from a cache. loadCity
 * remembers the callback and either answers at once from mCacheCityParam or asks the presenter to
 * load. The presenter reports back through setCityData, which fills the cache and forwards the
 * data to the last remembered callback.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.framework.fragment.FragmentListener;
import com.valrorio.app.framework.fragment.UsualFragment;
import com.valrorio.app.module.query.contract.RecommendCityContract;
import com.valrorio.app.module.query.contract.impl.RecommondCityPresenterImpl;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;

/**
 *
 * 填报推荐的城市接口调用
 */

public class RecommendCityHelper implements RecommendCityContract.View, RecommendCity {

    private UsualFragment mUsualFragment;

    private RecommendCityContract.Presenter mPresenter;

    /**
     * Null until the first setCityData; once set, loadCity never asks the presenter again.
     */
    private MResQueryVolu2AutoCityParamData mCacheCityParam = null;

    public RecommendCityHelper(UsualFragment fragment) {
        if (fragment == null) {
            throw new IllegalStateException("UsualFragment must not be null!");
        }
        mPresenter = new RecommondCityPresenterImpl(this);
        mUsualFragment = fragment;
    }

    private RecommendCity.Callback mCallback;
    @Override
    public void setCityData(MResQueryVolu2AutoCityParamData cityParam) {
        // 缓存数据
        mCacheCityParam = cityParam;
        if (mCallback != null) {
            // Only the most recent callback passed to loadCity is told; an earlier pending one has
            // been replaced.
            mCallback.setResult(cityParam);
        }
    }

    @Override
    public void setPresenter(RecommendCityContract.Presenter presenter) {

    }

    @Override
    public FragmentListener.UsualViewOperator getUsualViewOperator() {
        return null;
    }

    @Override
    public void onDestroy() {
        mPresenter.detach();
        // After this, loadCity can only be answered from the cache, so onDestroy should be the
        // last call.
        mPresenter = null;
    }

    @Override
    public void loadCity(RecommendCity.Callback callback) {
        this.mCallback = callback;
        if (mCacheCityParam != null) {
            if (callback != null) {
                callback.setResult(mCacheCityParam);
            }
        } else {
            mPresenter.loadCityParamData(mUsualFragment);
        }
    }
}
