/*
 * Holds four lists of MResQueryIdPairData, jjnj, xzjb, dlqh and tslb, that make up the city search
 * parameters. Each list is set and read independently and stored by reference without copying or
 * null checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 城市查询参数
 */
public class MResQueryCitySearchParamData implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * A group never set leaves its getter returning null rather than an empty list.
     */
    private List<MResQueryIdPairData> jjnj;
    private List<MResQueryIdPairData> xzjb;
    private List<MResQueryIdPairData> dlqh;
    private List<MResQueryIdPairData> tslb;
    
    public List<MResQueryIdPairData> getJjnj() {
        return jjnj;
    }
    public void setJjnj(List<MResQueryIdPairData> jjnj) {
        this.jjnj = jjnj;
    }
    public List<MResQueryIdPairData> getXzjb() {
        return xzjb;
    }
    public void setXzjb(List<MResQueryIdPairData> xzjb) {
        this.xzjb = xzjb;
    }
    public List<MResQueryIdPairData> getDlqh() {
        return dlqh;
    }
    public void setDlqh(List<MResQueryIdPairData> dlqh) {
        this.dlqh = dlqh;
    }
    public List<MResQueryIdPairData> getTslb() {
        return tslb;
    }
    public void setTslb(List<MResQueryIdPairData> tslb) {
        this.tslb = tslb;
    }
}
