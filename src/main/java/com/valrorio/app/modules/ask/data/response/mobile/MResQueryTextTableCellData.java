package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryTextTableCellData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String text;

    /**
     * Id carried with the cell, e.g. a school or city id.
     */
    private String extraVal;

    public String getText() {
        return text;
    }

    public String getExtraVal() {
        return extraVal;
    }
}
