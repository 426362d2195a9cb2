package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * Serializable type record with a long typeId, a name and a remark, read only through getters;
 * typeId reads 0 and the strings are null until filled.
 */
public class MResQueryVoluScoreTypeData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long typeId;

    private String name;

    private String remark;

    public long getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }
}
