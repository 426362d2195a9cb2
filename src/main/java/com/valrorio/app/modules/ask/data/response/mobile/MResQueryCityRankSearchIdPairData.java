/*
 * Read-only id and name pair like MResQueryIdPairData, but it adds a showTitle string and has no
 * children, level or selection state.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryCityRankSearchIdPairData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long theId;
    private String name;
    private String showTitle;

    public long getTheId() {
        return theId;
    }

    public String getName() {
        return name;
    }

    public String getShowTitle() {
        return showTitle;
    }
}
