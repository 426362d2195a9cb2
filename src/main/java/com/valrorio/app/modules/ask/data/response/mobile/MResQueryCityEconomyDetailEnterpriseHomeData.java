/*
 * Bundles two lists for a city economy detail: qysl as MResQueryTablePairWithIconTextData items
 * and qymdlb as MResQueryEnterpriseListData items. Both are null until set, and each getter
 * returns the same reference its setter received, with no copying or checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

/**
 * 企业首页
 */
public class MResQueryCityEconomyDetailEnterpriseHomeData implements Serializable{
    private static final long serialVersionUID = 1L;

    private List<MResQueryTablePairWithIconTextData> qysl;
    private List<MResQueryEnterpriseListData> qymdlb;

    public List<MResQueryTablePairWithIconTextData> getQysl() {
        return qysl;
    }

    public void setQysl(List<MResQueryTablePairWithIconTextData> qysl) {
        this.qysl = qysl;
    }

    public List<MResQueryEnterpriseListData> getQymdlb() {
        return qymdlb;
    }

    public void setQymdlb(List<MResQueryEnterpriseListData> qymdlb) {
        this.qymdlb = qymdlb;
    }
}
