/*
 * Thin wrapper over the city parameter response that exposes its menu list, hot city list and full
 * province list as iterators for FilterRegionDataHelper. Each getter calls iterator() directly on
 * the response's list, so a null list throws at the call.
 */
package com.valrorio.app.module.query.utils;

import com.valrorio.app.modules.ask.data.response.mobile.MResQueryIdPairData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityHotParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityMenuParamData;
import com.valrorio.app.modules.ask.data.response.mobile.MResQueryVolu2AutoCityParamData;

import java.util.Iterator;

public class VoluAutoCityParam {
    /**
     * Holds the response passed in.
     */
    private MResQueryVolu2AutoCityParamData cityParam;

    public VoluAutoCityParam(MResQueryVolu2AutoCityParamData params){
        this.cityParam = params;
    }

    public Iterator<MResQueryVolu2AutoCityMenuParamData> getFastSelectMenu(){
        return cityParam.getMenuList().iterator();
    }


    public Iterator<MResQueryVolu2AutoCityHotParamData> getHotCitys(){
        return cityParam.getHotCityList().iterator();
    }

    public Iterator<MResQueryIdPairData> getAllProvinces(){
        return cityParam.getAllProList().iterator();
    }
}
