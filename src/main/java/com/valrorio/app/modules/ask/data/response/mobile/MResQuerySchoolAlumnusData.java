/*
 * Read-only alumnus entry holding a name and a des string, both null unless filled by
 * deserialization or reflection.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQuerySchoolAlumnusData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String des;

    public String getName() {
        return name;
    }

    public String getDes() {
        return des;
    }
}
