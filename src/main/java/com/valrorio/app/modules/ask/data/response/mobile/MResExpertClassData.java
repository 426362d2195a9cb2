/*
 * Read-only record of a class id, name, icon string and isOpen flag, exposed through getters only.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResExpertClassData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long classId;

    private String name;

    private String icon;

    /**
     * 1 when the class is open.
     */
    private int isOpen;

    public long getClassId() {
        return classId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Returns the raw int; an instance never filled returns 0.
     */
    public int getIsOpen() {
        return isOpen;
    }
}
