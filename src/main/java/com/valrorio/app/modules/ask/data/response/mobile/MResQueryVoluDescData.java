/*
 * Serializable wrapper around one desc string, exposed only by a getter.
 */
package com.valrorio.app.modules.ask.data.response.mobile;

import java.io.Serializable;

public class MResQueryVoluDescData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String desc;

    public String getDesc() {
        return desc;
    }
}
