/*
 * Serializable pair of a long dirId and a dirName, read only through getters; the id is 0 until
 * set.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVoluDirData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long dirId;

    private String dirName;

    public long getDirId() {
        return dirId;
    }

    public String getDirName() {
        return dirName;
    }
}
