/*
 * Holds a xlcc string, two MResQueryTextTableData tables, ksxx and ksxxpm, and the ksxxpmDataFrom
 * string, each with plain accessors and no checks.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 查询列表的数据
 */
public class MResQueryProfDetailListSchoolHomeData implements Serializable{
    private static final long serialVersionUID = 1L;
    
    private String xlcc;//本专业的学历层次
    /**
     * Both tables are held by reference and are null until set; the getters return those same
     * objects, so edits through them change this instance.
     */
    private MResQueryTextTableData ksxx;
    private MResQueryTextTableData ksxxpm;
    private String ksxxpmDataFrom;//通过本专业和本专业的学历层次，获取的考生心仪的大学的数据来源，下同

    public MResQueryTextTableData getKsxx() {
        return ksxx;
    }
    public void setKsxx(MResQueryTextTableData ksxx) {
        this.ksxx = ksxx;
    }
    public MResQueryTextTableData getKsxxpm() {
        return ksxxpm;
    }
    public void setKsxxpm(MResQueryTextTableData ksxxpm) {
        this.ksxxpm = ksxxpm;
    }
    public String getKsxxpmDataFrom() {
        return ksxxpmDataFrom;
    }
    public void setKsxxpmDataFrom(String ksxxpmDataFrom) {
        this.ksxxpmDataFrom = ksxxpmDataFrom;
    }
    public String getXlcc() {
        return xlcc;
    }
    public void setXlcc(String xlcc) {
        this.xlcc = xlcc;
    }
}
