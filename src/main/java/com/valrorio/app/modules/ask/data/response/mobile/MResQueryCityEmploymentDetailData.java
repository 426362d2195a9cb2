/*
 * Extends MResQueryCityDetailHomeData with employment fields: the jysj list with its jysjDataFrom
 * string and the pjyx list of MResQueryKeyNumberData. As a subclass it inherits the parent's
 * members, adds only these three fields with plain accessors, and declares its own
 * serialVersionUID.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 就业详细信息
 */
public class MResQueryCityEmploymentDetailData extends MResQueryCityDetailHomeData implements Serializable{
    private static final long serialVersionUID = 1L;

    private List<MResQueryTablePairWithIconTextData> jysj;
    private String jysjDataFrom;

    private List<MResQueryKeyNumberData> pjyx;

    public List<MResQueryTablePairWithIconTextData> getJysj() {
        return jysj;
    }

    public void setJysj(List<MResQueryTablePairWithIconTextData> jysj) {
        this.jysj = jysj;
    }

    public String getJysjDataFrom() {
        return jysjDataFrom;
    }

    public void setJysjDataFrom(String jysjDataFrom) {
        this.jysjDataFrom = jysjDataFrom;
    }

    public List<MResQueryKeyNumberData> getPjyx() {
        return pjyx;
    }

    public void setPjyx(List<MResQueryKeyNumberData> pjyx) {
        this.pjyx = pjyx;
    }
}
