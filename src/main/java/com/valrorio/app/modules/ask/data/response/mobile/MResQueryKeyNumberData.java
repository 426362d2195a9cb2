/*
 * Read-only pair of a name and a double value; a missing value reads as 0.0.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryKeyNumberData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private double val;

    public String getName() {
        return name;
    }

    public double getVal() {
        return val;
    }
}
