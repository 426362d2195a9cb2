/*
 * Serializable group of a pro id and name with a list of MResQueryVoluDirData entries, read only
 * through getters.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryVoluListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long proId;

    private String proName;

    private List<MResQueryVoluDirData> dirDatas;

    public long getProId() {
        return proId;
    }

    public String getProName() {
        return proName;
    }

    /**
     * Returns the stored list reference itself, which is null if it was never filled.
     */
    public List<MResQueryVoluDirData> getDirDatas() {
        return dirDatas;
    }
}
