/*
 * Read-only per-year admission row, holding the year as an int and the values pc, lqrs, lqzdf and
 * mch, all kept as unparsed strings.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQuerySchoolAdmissionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int year;

    private String pc;

    private String lqrs;

    private String lqzdf;

    private String mch;

    public int getYear() {
        return year;
    }

    public String getPc() {
        return pc;
    }

    public String getLqrs() {
        return lqrs;
    }

    public String getLqzdf() {
        return lqzdf;
    }

    public String getMch() {
        return mch;
    }
}
