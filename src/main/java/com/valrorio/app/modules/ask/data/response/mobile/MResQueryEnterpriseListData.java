/*
 * Read-only group holding a type id, a name and the group's content as one MResQueryTextTableData
 * table in datas.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryEnterpriseListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long typeId;
    private String name;
    /**
     * Null when absent, so check it before reading the table.
     */
    private MResQueryTextTableData datas;

    public long getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public MResQueryTextTableData getDatas() {
        return datas;
    }
}
