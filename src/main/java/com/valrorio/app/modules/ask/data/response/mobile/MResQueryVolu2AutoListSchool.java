/*
 * Read-only summary of the list identified by voluId, holding a school count, the school names and
 * tip strings.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;
import java.util.List;

public class MResQueryVolu2AutoListSchool implements Serializable {

    private static final long serialVersionUID = 1L;

    private long voluId;

    /**
     * The count is stored separately, so nothing here makes it match schoolNames.size().
     */
    private int schoolCount;

    private List<String> schoolNames;

    private List<String> tips;

    public long getVoluId() {
        return voluId;
    }

    public int getSchoolCount() {
        return schoolCount;
    }

    public List<String> getSchoolNames() {
        return schoolNames;
    }

    public List<String> getTips() {
        return tips;
    }
}
