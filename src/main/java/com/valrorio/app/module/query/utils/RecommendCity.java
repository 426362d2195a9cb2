/*
 * Contract for loading the recommendation city parameters: loadCity delivers them to a Callback,
 * possibly later, and onDestroy releases whatever backs the loading.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;

public interface RecommendCity {

    /**
     * 加载城市列表
     */
    void loadCity(Callback callback);

    /**
     * 销毁
     */
    void onDestroy();

    /**
     * 数据接收回调
     */
    interface Callback {
        void setResult(MResQueryVolu2AutoCityParamData cityParam);
    }
}
