/*
 * Name and url strings with getters only; nothing here assigns them, so a freshly built instance
 * returns null from both.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResCommonHelpListData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
