/*
 * Contract for fetching member count records, which are delivered asynchronously to a Callback.
 */
package com.valrorio.app.module.mine.model.count;

import com.valrorio.app.module.mine.model.Callback;
import com.valrorio.app.modules.ask.data.response.mobile.MResMemberCountData;

import java.util.List;

/**
 * 功能：获取数量的接口
 */
public interface RequestCountManager {
    void getCount(Callback<List<MResMemberCountData>> listener);
}
