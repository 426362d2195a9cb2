/*
 * Read-only search row of zyId, zyName and hyName, all as received. It has no setters, so the
 * fields keep their defaults unless they are deserialized.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfPairSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long zyId;
    private String zyName;
    private String hyName;

    public long getZyId() {
        return zyId;
    }

    public String getZyName() {
        return zyName;
    }

    public String getHyName() {
        return hyName;
    }
}
