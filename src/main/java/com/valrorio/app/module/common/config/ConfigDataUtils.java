/*
 * Finds the first config entry whose key equals the given key. It returns null when the list is
 * null or empty, or when no entry matches.
 */
package com.valrorio.app.module.common.config;

import android.support.annotation.Nullable;

import com.valrorio.app.modules.ask.data.response.mobile.MResCommonConfigData;
import com.valrorio.app.util.ListUtils;

import java.util.List;

public class ConfigDataUtils {

    @Nullable
    public static MResCommonConfigData getConfigData(List<MResCommonConfigData> datas, String key){
        if(!ListUtils.isEmpty(datas)){
            for(MResCommonConfigData data : datas){
                if(data.getKey().equals(key)){
                    return data;
                }
            }
        }
        return null;
    }

}
