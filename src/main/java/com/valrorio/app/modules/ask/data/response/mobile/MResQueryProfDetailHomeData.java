/*
 * Read-only header data for a major: its name, its code as a string, and isCollected, an int flag
 * that stays 0 when absent.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfDetailHomeData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String profName;
    private String profCode;
    private int isCollected;

    public String getProfName() {
        return profName;
    }

    public String getProfCode() {
        return profCode;
    }

    public int getIsCollected() {
        return isCollected;
    }
}
