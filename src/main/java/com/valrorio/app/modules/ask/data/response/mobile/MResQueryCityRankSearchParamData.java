/*
 * Holds a city ranking search's options as a single tspm list of
 * MResQueryCityRankSearchIdPairData, null until set and returned as the same reference.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 城市排行搜索的数据
 */
public class MResQueryCityRankSearchParamData implements Serializable{

    private static final long serialVersionUID = 1L;
    private List<MResQueryCityRankSearchIdPairData> tspm;

    public List<MResQueryCityRankSearchIdPairData> getTspm() {
        return tspm;
    }

    public void setTspm(List<MResQueryCityRankSearchIdPairData> tspm) {
        this.tspm = tspm;
    }
    

}
