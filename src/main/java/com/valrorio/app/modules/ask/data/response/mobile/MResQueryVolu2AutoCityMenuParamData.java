/*
 * Read-only menu parameter entry: a proId with its proName, a display name, and an int type whose
 * values have no stated meaning here.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVolu2AutoCityMenuParamData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long proId;

    private String name;

    private int type;

    private String proName;

    public long getProId() {
        return proId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getProName() {
        return proName;
    }
}
