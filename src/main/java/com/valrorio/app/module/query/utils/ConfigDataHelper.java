/*
 * Resolves a config entry by key, first from the list held in ApplicationData and, when that has
 * no entry, from ConfigService over the network. loadConfig probes the cache, then getFromCache
 * repeats the same lookup to deliver the hit, while getFromNet registers a listener on the shared
 * ConfigService before triggering the fetch. The callback may be null, in which case results are
 * dropped.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.framework.data.ApplicationData;
import com.valrorio.app.lib.net.NetData;
import com.valrorio.app.module.common.config.ConfigDataUtils;
import com.valrorio.app.module.common.config.ConfigService;
import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;

import java.util.List;

public class ConfigDataHelper implements ConfigData {
    private ConfigService mConfigService = ConfigService.getInstance();

    @Override
    public void loadConfig(String key, Callback mCallback) {
        MResCommonConfigData cached;
        try {
            // A NullPointerException anywhere in the lookup counts as a cache miss and falls back
            // to the network.
            cached = ConfigDataUtils.getConfigData(ApplicationData.getInstance().getConfigData(), key);
        } catch (NullPointerException e) {
            cached = null;
        }
        if (cached == null) {
            getFromNet(key, mCallback);
        } else {
            getFromCache(key, mCallback);
        }
    }

    private void getFromCache(String key, Callback mCallback) throws NullPointerException {
        List<MResCommonConfigData> cacheConfigData = ApplicationData.getInstance().getConfigData();
        MResCommonConfigData config = ConfigDataUtils.getConfigData(cacheConfigData, key);
        if (config == null) {
            // loadConfig calls this only after the same lookup returned non-null, so this throw is
            // reached only if the second lookup gives a different answer.
            throw new NullPointerException();
        } else {
            if (mCallback != null) {
                mCallback.callback(config);
            }
        }
    }

    private void getFromNet(final String key, final Callback mCallback) {
        // The listener is registered before getConfigData is called, so a response always finds a
        // handler.
        mConfigService.setGetListener(new ConfigService.OnGetConfigDatasListener() {
            @Override
            public void getData(List<MResCommonConfigData> datas) {
                // The key is searched in the freshly fetched list, and the callback gets that
                // result without a null check.
                MResCommonConfigData config = ConfigDataUtils.getConfigData(datas, key);
                if (mCallback != null) {
                    mCallback.callback(config);
                }

            }

            @Override
            public void error(NetData result) {
                if (mCallback != null) {
                    mCallback.error(result);
                }
            }
        });

        mConfigService.getConfigData();
    }
}
