/*
 * Read-only foreign-language option holding an id, a name and the isEnglish int flag. It has no
 * setters, so its values come only from deserialization or reflection.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryAchi2ForeignData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long foreignId;
    private String name;
    private int isEnglish;

    public long getForeignId() {
        return foreignId;
    }

    public String getName() {
        return name;
    }

    public int getIsEnglish() {
        return isEnglish;
    }
}
