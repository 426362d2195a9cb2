/*
 * Read-only search row of a major's employment figures: its id, name, class name, employment rate
 * and salary text.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryProfEmploymentSearchData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long profId;
    private String profName;
    private String className;
    /**
     * A fraction, for example 0.85 for 85%.
     */
    private double employRate;
    private String salary;

    public long getProfId() {
        return profId;
    }

    public String getProfName() {
        return profName;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The rate is a fraction, so 0.85 × 100 gives 85 for display. Salary stays as text and is not
     * parsed.
     */
    public double getEmployRate() {
        return employRate;
    }

    public String getSalary() {
        return salary;
    }
}
