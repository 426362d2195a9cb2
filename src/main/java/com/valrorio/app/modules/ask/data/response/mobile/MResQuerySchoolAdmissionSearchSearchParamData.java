/*
 * Read-only search-parameter choices: a zyList of MResQueryIdPairData options and a list of years.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQuerySchoolAdmissionSearchSearchParamData implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<MResQueryIdPairData> zyList;

    /**
     * Years are boxed Integers, so an element may be null, and unboxing a null element throws
     * NullPointerException.
     */
    private List<Integer> years;

    public List<MResQueryIdPairData> getZyList() {
        return zyList;
    }

    public List<Integer> getYears() {
        return years;
    }
}
