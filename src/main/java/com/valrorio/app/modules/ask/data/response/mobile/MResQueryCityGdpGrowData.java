/*
 * Read-only point in a yearly series, holding the year as an int and the growth rate as a double.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryCityGdpGrowData implements Serializable {

    private static final long serialVersionUID = 1L;

    private int year;
    /**
     * A fraction, for example 0.0756 for 7.56%.
     */
    private double growRate;

    public int getYear() {
        return year;
    }

    /**
     * For a percentage, multiply by 100; for example, 0.12 × 100 gives 12.
     */
    public double getGrowRate() {
        return growRate;
    }
}
