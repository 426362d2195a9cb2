/*
 * Serializable pair of a dirName and a content string, read only through getters; both are null
 * until filled.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVoluCourseData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dirName;

    private String content;

    public String getDirName() {
        return dirName;
    }

    public String getContent() {
        return content;
    }
}
