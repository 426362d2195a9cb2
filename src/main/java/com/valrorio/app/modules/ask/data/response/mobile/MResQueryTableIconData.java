/*
 * Read-only table entry of an icon URL, a value string and a name, each returned exactly as
 * stored.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryTableIconData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String iconUrl;

    private String val;

    private String name;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getVal() {
        return val;
    }

    public String getName() {
        return name;
    }
}
