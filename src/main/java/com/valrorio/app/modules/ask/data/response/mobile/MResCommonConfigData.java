/*
 * Serializable record of three strings, key, name and strVal, each with a getter and setter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResCommonConfigData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;

    private String name;

    /**
     * The value is kept as a string; reading it as a number or flag is up to the caller.
     */
    private String strVal;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStrVal() {
        return strVal;
    }

    public void setStrVal(String strVal) {
        this.strVal = strVal;
    }
}
