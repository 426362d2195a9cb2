/*
 * Read-only pairing of a major id with its name and nothing else; the two read 0 and null when
 * absent.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfPairOccListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long profId;
    private String profName;

    public long getProfId() {
        return profId;
    }

    public String getProfName() {
        return profName;
    }
}
