/*
 * Describes one admission method with its name, a count and a rate, as a plain serializable bean.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

/**
 * 录取方式
 */
public class MResQueryEntranceData implements Serializable{
    private static final long serialVersionUID = 1L;

    private String name;
    private int admissionCount;
    /**
     * The rate is a double stored apart from the count; nothing here derives it from
     * admissionCount or limits its range.
     */
    private double admissionRate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAdmissionCount() {
        return admissionCount;
    }

    public void setAdmissionCount(int admissionCount) {
        this.admissionCount = admissionCount;
    }

    public double getAdmissionRate() {
        return admissionRate;
    }

    public void setAdmissionRate(double admissionRate) {
        this.admissionRate = admissionRate;
    }
}
